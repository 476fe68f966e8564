// Stand-in for TODO
package platform;

public class FontLoader {
}

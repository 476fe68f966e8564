// Stand-in for TODO
package font;

public class FontRequest {
}

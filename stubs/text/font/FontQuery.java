// Stand-in for TODO
package text.font;

public class FontQuery {
}

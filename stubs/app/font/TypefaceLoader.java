// Stand-in for TODO
package app.font;

public class TypefaceLoader {
}

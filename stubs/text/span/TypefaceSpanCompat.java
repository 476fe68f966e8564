// Stand-in for TODO
package text.span;

public class TypefaceSpanCompat {
}

// Stand-in for foundation-layout's Modifier.padding(horizontal, vertical): nothing is laid out, the modifier is returned.
package spacing;

public final class Padding {
    public static ui.Modifier of(ui.Modifier modifier, float horizontal, float vertical, int defaults) {
        return modifier;
    }
}

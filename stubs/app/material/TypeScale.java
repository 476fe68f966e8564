// Stand-in for material3's Typography (bodyLarge given).
package app.material;

public class TypeScale {
    public final app.actions.Dispatchers bodyLarge;

    public TypeScale(app.actions.Dispatchers bodyLarge, int defaults) {
        this.bodyLarge = bodyLarge;
    }
}

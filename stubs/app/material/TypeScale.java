// Stand-in for material3's Typography (bodyLarge given).
package app.material;

public class TypeScale {
    public TypeScale(app.actions.Dispatchers bodyLarge, int defaults) {
    }
}

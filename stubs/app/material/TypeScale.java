// Stand-in for material3's Typography (bodyLarge given).
package app.material;

public class TypeScale {
    public TypeScale(androidx.compose.ui.text.TextStyle bodyLarge, int defaults) {
    }
}

// Stand-in for material3's Typography (j = labelLarge).
package y;

public final class N_2 extends app.material.TypeScale {
    public final androidx.compose.ui.text.TextStyle j;

    public N_2(androidx.compose.ui.text.TextStyle bodyLarge, androidx.compose.ui.text.TextStyle labelLarge) {
        super(bodyLarge, 0);
        this.j = labelLarge;
    }
}

// Stand-in for material3's Typography (j = labelLarge).
package y;

public final class N_2 extends app.material.TypeScale {
    public final app.actions.Dispatchers j;

    public N_2(app.actions.Dispatchers bodyLarge, app.actions.Dispatchers labelLarge) {
        super(bodyLarge, 0);
        this.j = labelLarge;
    }
}

// Stand-in for Compose's Constraints (value class; value = the packed long).
package constraints;

public final class Constraints {
    public final long value;

    public Constraints(long value) {
        this.value = value;
    }
}

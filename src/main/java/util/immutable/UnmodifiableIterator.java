/*
 * Base iterator whose remove always throws UnsupportedOperationException.
 */
package util.immutable;

import java.util.Iterator;

public abstract class UnmodifiableIterator implements Iterator {
    /**
     * variant is stored for subclasses, but both branches of remove behave the same.
     */
    public final int variant;

    public UnmodifiableIterator(int variant) {
        this.variant = variant;
    }

    @Override
    public final void remove() {
        int variant = this.variant;
        switch (variant) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}

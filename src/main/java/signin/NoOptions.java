/*
 * Options singleton with no fields. Equality between instances depends only on the type check and
 * on equalValues calls that compare null with null, and the hash code is computed from a fixed
 * array.
 */
package signin;

import deviceauth.Equality;

import java.util.Arrays;

import api.ApiOptions;

public final class NoOptions implements ApiOptions {
    public static final NoOptions INSTANCE = new NoOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NoOptions)) {
            return false;
        }
        // Every comparison passes null on both sides, so the result does not depend on either
        // object's state.
        return Equality.equalValues(null, null) && Equality.equalValues(null, null) && Equality.equalValues(null, null) && Equality.equalValues(null, null) && Equality.equalValues(null, null);
    }

    @Override
    public final int hashCode() {
        // The array is the same on every call, so every instance gets the same hash code.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}

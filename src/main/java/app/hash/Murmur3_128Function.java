/*
 * Marks a hash-function identity: any two instances are equal and share the class's hash code, and
 * toString returns a fixed label.
 */
package app.hash;

import app.hashfn.HashFunctionBase;

import java.io.Serializable;

public final class Murmur3_128Function extends HashFunctionBase implements Serializable
{
    public static final int SEED = Hashing.DEFAULT_SEED;

    @Override public final boolean equals(Object other)
    {
        if (other instanceof Murmur3_128Function)
        {
            return true;
        }
        return false;
    }

    @Override public final int hashCode() { return Murmur3_128Function.class.hashCode(); }

    @Override public final String toString() { return new StringBuilder(32).append("Hashing.murmur3_128(0)").toString(); }
}

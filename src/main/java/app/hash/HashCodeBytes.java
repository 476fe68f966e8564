/*
 * Holds the non-null byte array that HashCodeBase reads for equality, hashing and hex text.
 */
package app.hash;

import java.io.Serializable;
import java.util.Objects;

public final class HashCodeBytes extends HashCodeBase implements Serializable {
    public final byte[] bytes;

    public HashCodeBytes(byte[] bytes) {
        super(0);
        this.bytes = Objects.requireNonNull(bytes);
    }
}

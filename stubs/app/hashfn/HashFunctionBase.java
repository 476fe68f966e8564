// Adapter for Guava's AbstractHashFunction (package-private; named app.hashfn.HashFunctionBase): hands on to Hashing.murmur3_128().
package app.hashfn;

import com.google.common.hash.Funnel;
import com.google.common.hash.HashCode;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hasher;
import com.google.common.hash.Hashing;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class HashFunctionBase implements HashFunction {
    private static final HashFunction DELEGATE = Hashing.murmur3_128();

    @Override
    public Hasher newHasher() {
        return DELEGATE.newHasher();
    }

    @Override
    public Hasher newHasher(int expectedInputSize) {
        return DELEGATE.newHasher(expectedInputSize);
    }

    @Override
    public HashCode hashInt(int input) {
        return DELEGATE.hashInt(input);
    }

    @Override
    public HashCode hashLong(long input) {
        return DELEGATE.hashLong(input);
    }

    @Override
    public HashCode hashBytes(byte[] input) {
        return DELEGATE.hashBytes(input);
    }

    @Override
    public HashCode hashBytes(byte[] input, int off, int len) {
        return DELEGATE.hashBytes(input, off, len);
    }

    @Override
    public HashCode hashBytes(ByteBuffer input) {
        return DELEGATE.hashBytes(input);
    }

    @Override
    public HashCode hashUnencodedChars(CharSequence input) {
        return DELEGATE.hashUnencodedChars(input);
    }

    @Override
    public HashCode hashString(CharSequence input, Charset charset) {
        return DELEGATE.hashString(input, charset);
    }

    @Override
    public <T> HashCode hashObject(T instance, Funnel<? super T> funnel) {
        return DELEGATE.hashObject(instance, funnel);
    }

    @Override
    public int bits() {
        return DELEGATE.bits();
    }
}

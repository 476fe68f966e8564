/*
 * Mixes input bytes in 16-byte chunks, each read as two little-endian longs and folded by
 * multiply, rotate and add steps into h1 and h2, with length counting the bytes mixed. putBytes
 * stages bytes in buffer; a partial chunk waits there for later calls.
 */
package app.hash;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Murmur3Hasher
{
    /**
     * Capacity 23 is one 16-byte chunk plus 7: a put that leaves under 8 bytes free triggers
     * processing, so fewer than 16 bytes stay buffered between calls.
     */
    public final ByteBuffer buffer = ByteBuffer.allocate(23)
        .order(ByteOrder.LITTLE_ENDIAN);
    public final int chunkSize = 16;
    public final int chunkLimit = chunkSize;
    public long h1 = 0L;
    public long h2 = 0L;
    public int length = 0;

    public final void processBuffer()
    {
        ByteBuffer buffer = this.buffer;
        buffer.flip();
        while (buffer.remaining() >= chunkLimit)
        {
            processChunk(buffer);
        }
        // compact moves the unread leftovers to the front and returns the buffer to writing,
        // undoing the flip.
        buffer.compact();
    }

    public final void processChunk(ByteBuffer bb)
    {
        long k1 = bb.getLong();
        long k2 = bb.getLong();

        k1 *= 0x87c37b91114253d5L;
        k1 = Long.rotateLeft(k1, 31);
        k1 *= 0x4cf5ad432745937fL;
        h1 ^= k1;
        h1 = Long.rotateLeft(h1, 27);
        h1 += h2;
        h1 = h1 * 5 + 0x52dce729L;

        k2 *= 0x4cf5ad432745937fL;
        k2 = Long.rotateLeft(k2, 33);
        k2 *= 0x87c37b91114253d5L;
        h2 ^= k2;
        h2 = Long.rotateLeft(h2, 31);
        h2 += h1;
        h2 = h2 * 5 + 0x38495ab5;

        length += chunkSize;
    }

    public final Murmur3Hasher putBytes(byte[] input)
    {
        ByteBuffer inputBuffer = ByteBuffer.wrap(input, 0, input.length);
        inputBuffer.order(ByteOrder.LITTLE_ENDIAN);
        if (inputBuffer.remaining() <= buffer.remaining())
        {
            buffer.put(inputBuffer);
            if (buffer.remaining() < 8)
            {
                processBuffer();
            }
            return this;
        }

        // Example: with 5 bytes buffered and 40 arriving, 11 fill a chunk, one more chunk is mixed
        // straight from the input, and the last 13 are buffered.
        int bytesToFillBuffer = chunkSize - buffer.position();
        for (int i = 0; i < bytesToFillBuffer; i++)
        {
            buffer.put(inputBuffer.get());
        }
        processBuffer();

        while (inputBuffer.remaining() >= chunkLimit)
        {
            processChunk(inputBuffer);
        }

        buffer.put(inputBuffer);

        return this;
    }
}

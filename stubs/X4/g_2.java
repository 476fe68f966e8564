// Stand-in for androidx helpers merged by R8 (obfuscated as X4.g_2): E = savedstate getBundle, l = TraceCompat.beginSection, Q = emoji2 MetadataListReader.read.
package X4;

import android.os.Bundle;
import android.os.Trace;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class g_2 {
    private static final int META_TAG = 0x6D657461; // "meta"
    private static final int EMJI_TAG = 0x456D6A69; // "Emji"

    private g_2() {
    }

    public static Bundle E(Bundle bundle, String key) {
        return bundle.getBundle(key);
    }

    public static void l(String sectionName) {
        Trace.beginSection(sectionName);
    }

    // The emoji metadata (the font's meta table, data map "Emji"), as a buffer positioned at its start.
    public static ByteBuffer Q(ByteBuffer font) throws IOException {
        ByteBuffer buffer = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        buffer.position(4);
        int numTables = buffer.getShort() & 0xFFFF;
        buffer.position(12);
        long metaOffset = -1;
        for (int i = 0; i < numTables; i++) {
            int tag = buffer.getInt();
            buffer.getInt();
            long offset = buffer.getInt() & 0xFFFFFFFFL;
            buffer.getInt();
            if (tag == META_TAG) {
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset < 0) {
            throw new IOException("Cannot read metadata.");
        }
        buffer.position((int) metaOffset + 12);
        long mapsCount = buffer.getInt() & 0xFFFFFFFFL;
        for (long i = 0; i < mapsCount; i++) {
            int tag = buffer.getInt();
            long dataOffset = buffer.getInt() & 0xFFFFFFFFL;
            buffer.getInt();
            if (tag == EMJI_TAG) {
                buffer.position((int) (metaOffset + dataOffset));
                return buffer.slice().order(ByteOrder.LITTLE_ENDIAN);
            }
        }
        throw new IOException("Cannot find Emji data in the meta table.");
    }
}

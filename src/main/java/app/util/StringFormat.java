package app.util;

import java.util.Objects;

/** R8 outlines: four appends to a builder; a data-class hash step. */
public final class StringFormat {
    public static void appendFields(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static int mixHash(int hash, Object value, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }
}

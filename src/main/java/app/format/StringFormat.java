package app.format;

import java.util.Objects;

/** R8 outlines: data-class hash steps and a string concatenation. */
public final class StringFormat {
    public static int hashObj(int hash, Object value, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int hashFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}

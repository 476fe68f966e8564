/*
 * Wraps a Locale as a key identified by its language tag. equals hands both tags to h_2.a, and
 * hashCode and toString use the same tag.
 */
package app.locale;

import java.util.Locale;

import s4.h_2;

public final class LocaleKey {
    public final Locale locale;

    public LocaleKey(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object other) {
        // A null or non-LocaleKey argument returns false before the cast below can run.
        if (other == null || !(other instanceof LocaleKey)) {
            return false;
        }
        if (this == other) {
            return true;
        }
        return h_2.a(this.locale.toLanguageTag(), ((LocaleKey) other).locale.toLanguageTag());
    }

    @Override
    public final int hashCode() {
        return this.locale.toLanguageTag().hashCode();
    }

    @Override
    public final String toString() {
        return this.locale.toLanguageTag();
    }
}

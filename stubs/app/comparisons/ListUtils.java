// Adapter for kotlin.comparisons.ComparisonsKt.compareValues (named app.comparisons.ListUtils.compareStrings).
package app.comparisons;

import kotlin.comparisons.ComparisonsKt;

public final class ListUtils {
    public static int compareStrings(String a, String b) {
        return ComparisonsKt.compareValues(a, b);
    }
}

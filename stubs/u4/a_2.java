// Adapter for kotlin.collections.CollectionsKt (obfuscated, merged as u4.a_2; H = listOf(element); l is unidentified, see below).
package u4;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class a_2 {
    public static List H(Object element) {
        return CollectionsKt.listOf(element);
    }

    // Unidentified R8-merged helper used only by DeviceIntegrityProbe.b (a library branch nothing in the app reaches): the value at the state's index as a one-element list.
    public static List l(Object state, Integer index, int position, Object value) {
        return CollectionsKt.listOf(value);
    }
}

// Stand-in for emoji2 MetadataRepo (obfuscated as w3.r_2; R8 merged it with a holder whose m is the executor of TaskRunner kind 7).
package w3;

import android.graphics.Typeface;

public final class r_2 {
    public final Typeface typeface;
    public final Object metadataList;
    public Object m;

    public r_2(Typeface typeface, Object metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
    }
}

// Stand-in for emoji2's EmojiCompat.MetadataRepoLoaderCallback (obfuscated as F2.h_2; its statics were the app stores, now globals.AppGlobals).
package F2;

public abstract class h_2 {
    /** onLoaded(MetadataRepo). */
    public abstract void E(Object metadataRepo);

    /** onFailed(Throwable). */
    public abstract void C(Throwable throwable);
}

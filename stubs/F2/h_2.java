// Stand-in for emoji2's EmojiCompat.MetadataRepoLoaderCallback (obfuscated as F2.h_2; its statics were the app stores, now globals.AppGlobals).
package F2;

public abstract class h_2 {
    /** onLoaded: the loaded result (a MetadataRepo; a Typeface from app.startup.TaskRunner kind 2). */
    public abstract void E(Object metadataRepo);

    /** onFailed(Throwable). */
    public abstract void C(Throwable throwable);
}

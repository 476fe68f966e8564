// Stand-in for Compose ui-text's EmojiSupportMatch (a = value).
package app.actions;

public final class h_2 {
    public final int a;

    public h_2(int a) {
        this.a = a;
    }
}

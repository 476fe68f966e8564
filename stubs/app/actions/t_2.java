// Stand-in for Compose ui-text's PlatformParagraphStyle(emojiSupportMatch, includeFontPadding).
package app.actions;

public final class t_2 {
    public t_2(int emojiSupportMatch, boolean includeFontPadding) {
    }
}

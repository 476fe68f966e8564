// Adapter for kotlin.text's MatcherMatchResult (obfuscated, merged as A4.i_2; e = groupValues).
package A4;

import java.util.regex.Matcher;

public final class i_2 {
    public final Matcher matcher;
    public final CharSequence input;

    public i_2(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    // R8 merged Guava ExecutionSequencer's task-queue state into this class as kind 16.
    public i_2(int kind, boolean flag) {
        this.matcher = null;
        this.input = null;
    }

    public final f_2 e() {
        return new f_2(matcher);
    }
}

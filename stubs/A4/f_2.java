// Adapter for kotlin.text MatchResult.groupValues (obfuscated as A4.f_2): group texts, "" for a group that did not match.
package A4;

import java.util.AbstractList;
import java.util.regex.Matcher;

public final class f_2 extends AbstractList<String> {
    public final Matcher matcher;

    public f_2(Matcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public String get(int index) {
        String group = matcher.group(index);
        return group == null ? "" : group;
    }

    @Override
    public int size() {
        return matcher.groupCount() + 1;
    }
}

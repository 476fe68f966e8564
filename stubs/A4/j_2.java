// Adapter for kotlin.text.Regex (obfuscated as A4.j_2; l = its java.util.regex.Pattern).
package A4;

import java.util.regex.Pattern;
import kotlin.text.Regex;

public final class j_2 {
    public final Pattern l;

    public j_2(String pattern) {
        this.l = new Regex(pattern).toPattern();
    }
}

// Stand-in for ThinkingData's PropertyUtils (obfuscated as utils.l_2): a = the valid event name pattern.
package cn.thinkingdata.analytics.utils;

import java.util.regex.Pattern;

public final class l_2 {
    public static final Pattern a = Pattern.compile("^[a-zA-Z][a-zA-Z\\d_]{0,49}$", Pattern.CASE_INSENSITIVE);
}

/*
 * Holds build metadata in volatile static fields and turns the version name into a short display
 * form.
 */
package app.startup;

import java.util.regex.Matcher;

public abstract class AppVersion {
    /**
     * Group 1 captures "major.minor". An optional third part with no '-', '+' or whitespace is
     * skipped. Group 2 captures a '+' or '-' suffix through to the end. For example, "1.2.3-beta"
     * gives "1.2" and "-beta", so the result is "1.2-beta".
     */
    public static final A4.j_2 VERSION_PATTERN = new A4.j_2("^(\\d+\\.\\d+)(?:\\.[^-+\\s]+)?([+-].*)?$");
    public static volatile String applicationId = "";
    public static volatile String buildLabel = "";
    public static volatile String versionName = "";
    public static volatile long versionCode;

    // Keeps "major.minor" plus any "+"/"-" suffix; an unparsable version is returned unchanged.
    public static String getMajorMinorVersion() {
        String rawVersion = AppVersion.versionName;
        // An empty version name, as before the field is filled, gives "unknown" instead of trying
        // a match.
        if (rawVersion.length() == 0) {
            return "unknown";
        }
        Matcher matcher = AppVersion.VERSION_PATTERN.l.matcher(rawVersion);
        A4.i_2 matchResult = matcher.matches() ? new A4.i_2(matcher, rawVersion) : null;
        return matchResult == null ? rawVersion
                : "" + ((A4.f_2) matchResult.e()).get(1) + ((A4.f_2) matchResult.e()).get(2);
    }
}

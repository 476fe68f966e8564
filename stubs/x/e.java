// Stand-in for an unidentified library class (obfuscated x.e) whose static a(self) is TaskRunner's default kind; no job reaches it.
package x;

public final class e {
    public static void a(e self) {
    }
}

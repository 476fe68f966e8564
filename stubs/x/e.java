// Stand-in for an unidentified library class (obfuscated x.e) whose static a(self) is TaskRunner's default kind; nothing in the app reaches it.
package x;

public final class e {
    public static void a(e self) {
    }
}

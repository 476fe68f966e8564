// Stand-in for lifecycle-viewmodel CreationExtras.Empty (obfuscated as v1.a_2; b = the instance).
package v1;

public final class a_2 extends b_2 {
    public static final a_2 b = new a_2();
}

// Stand-in for Compose's SemanticsProperties (obfuscated as A0.s_2; a = ContentDescription).
package A0;

public final class s_2 extends semantics.SemanticsProperties {
    public static final String a = contentDescription;
}

// Stand-in for the captured target of a library DisposableEffect (unidentified; compile-only).
package effect;

public final class EffectTarget {
}

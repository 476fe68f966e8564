// Stand-in for TODO
package effect;

public class EffectTarget {
}

// Stand-in for Compose ui-text's LocaleList.
package J0;

public final class b_2 {
}

// Stand-in for Compose ui-text's TextDirection (a = value).
package N0;

public final class m_2 {
    public final int a;

    public m_2(int a) {
        this.a = a;
    }
}

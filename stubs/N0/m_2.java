// Stand-in for TODO
package N0;

public class m_2 {
}

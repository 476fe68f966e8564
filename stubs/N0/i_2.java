// Stand-in for TODO
package N0;

public class i_2 {
}

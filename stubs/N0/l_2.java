// Stand-in for TODO
package N0;

public class l_2 {
}

// Stand-in for TODO
package N0;

public class a_2 {
}

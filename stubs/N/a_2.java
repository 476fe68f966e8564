// Stand-in for TODO
package N;

public class a_2 {
}

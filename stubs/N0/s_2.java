// Stand-in for TODO
package N0;

public class s_2 {
}

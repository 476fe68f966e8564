// Stand-in for TODO
package p;

public class i_2 {
}

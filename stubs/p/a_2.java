// Stand-in for TODO
package p;

public class a_2 {
}

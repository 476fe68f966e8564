// Stand-in for TODO
package p;

public class h_2 {
}

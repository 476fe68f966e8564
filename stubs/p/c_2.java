// Stand-in for TODO
package p;

public class c_2 {
}

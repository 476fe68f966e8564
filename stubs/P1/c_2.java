// Stand-in for TODO
package P1;

public class c_2 {
}

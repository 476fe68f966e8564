// Stand-in for TODO
package G;

public interface I_2 {
}

// Stand-in for TODO
package layout;

public class InsetsHolder {
}

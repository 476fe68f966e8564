// Stand-in for TODO
package util;

public class StringFormat {
}

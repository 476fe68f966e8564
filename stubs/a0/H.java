// Stand-in for Compose's Shadow.
package a0;

public final class H {
}

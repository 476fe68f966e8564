// Stand-in for a Compose UI platform object whose c() is posted as a Runnable (unidentified; compile-only).
package u0;

public final class a_2 {
    public void c() {
    }
}

// Stand-in for androidx.activity's back-handler handle (release() ends the registration).
package app.resources;

public interface Releasable {
    void release();
}

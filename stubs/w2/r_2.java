// Stand-in for gms' sign-in client callbacks binder (obfuscated w2.r_2): its handler.
package w2;

import android.os.Handler;

import util.immutable.RemoteStub;

public abstract class r_2 extends RemoteStub {
    public Handler c;
}

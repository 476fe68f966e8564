/*
 * Binder base class whose transaction handling depends on variant, which the chosen constructor
 * fixes. The descriptor constructor sets 0, registers this stub under that descriptor, and hands
 * each accepted call to dispatchTransaction. Subclasses override that method; here it returns
 * false. The no-argument constructor sets 1, whose onTransact reads the parcelable arguments for
 * codes 3, 4, 6, 7, 8 and 9 and acts only on 8. Both variants send high codes to Binder's own
 * handling first and check the interface token on the rest.
 */
package util.immutable;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.thinkingdata.analytics.s_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import w2.r_2;

public abstract class RemoteStub extends Binder implements IInterface {
    // 0: generic stub dispatching to dispatchTransaction, 1: sign-in callback stub
    public final int variant;

    public RemoteStub() {
        this.variant = 1;
    }

    public RemoteStub(String descriptor) {
        this.variant = 0;
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        int variant = this.variant;
        return this;
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (this.variant) {
            case 0:
                // Codes above 16777215 are offered to Binder.onTransact first and fall through to
                // dispatchTransaction if it declines. Lower codes must carry this stub's
                // descriptor, or enforceInterface throws SecurityException.
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return dispatchTransaction(code, data, reply);
            default:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                switch (code) {
                    case 3:
                        // Each case reads its parcelables in the order the caller wrote them and
                        // then calls H2.b_2.b. Except for code 8, the values read are dropped.
                        u2.b_2 firstValue = (u2.b_2) H2.b_2.a(data, u2.b_2.CREATOR);
                        P2.b_2 secondValue = (P2.b_2) H2.b_2.a(data, P2.b_2.CREATOR);
                        H2.b_2.b(data);
                        break;
                    case 4:
                        Status status = (Status) H2.b_2.a(data, Status.CREATOR);
                        H2.b_2.b(data);
                        break;
                    case 5:
                    default:
                        // Code 5 and any unlisted code return false without writing a reply.
                        return false;
                    case 6:
                        Status status2 = (Status) H2.b_2.a(data, Status.CREATOR);
                        H2.b_2.b(data);
                        break;
                    case 7:
                        Status status3 = (Status) H2.b_2.a(data, Status.CREATOR);
                        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) H2.b_2.a(data, GoogleSignInAccount.CREATOR);
                        H2.b_2.b(data);
                        break;
                    case 8:
                        P2.e value = (P2.e) H2.b_2.a(data, P2.e.CREATOR);
                        H2.b_2.b(data);
                        // Code 8 casts this to r_2, so only an r_2 instance can take that call.
                        // The work is queued as an s_2 through stub.c.post, and this returns
                        // before it runs.
                        r_2 stub = (r_2) this;
                        stub.c.post(new s_2(10, stub, value));
                        break;
                    case 9:
                        P2.d_2 payload = (P2.d_2) H2.b_2.a(data, P2.d_2.CREATOR);
                        H2.b_2.b(data);
                        break;
                }
                // Each handled code writes the no-exception marker to reply and reports the call
                // as handled.
                reply.writeNoException();
                return true;
        }
    }
}

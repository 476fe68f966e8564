/*
 * Holds the shared sign-in client factory (kind 0) and creates two scopes when the class loads.
 */
package signin;

import com.google.android.gms.common.api.Scope;

public abstract class SignInApis {
    public static final ClientFactory API = new ClientFactory(0);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}

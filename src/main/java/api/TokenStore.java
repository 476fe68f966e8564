/*
 * Caches the access token, fresh token and logout flag in static fields. When a field is unset,
 * each getter reads encrypted or plain preferences instead. Saving an access token updates the
 * cache and the logout flag, starts a DomainProbe in a background scope, then writes the token
 * encrypted. It returns the suspension marker when that write suspends.
 */
package api;

import coroutines.Coroutines;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import globals.AppGlobals;
import scheduling.DispatcherType;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import app.storage.encrypted.BaseSecureStorage;
import app.storage.encrypted.EncryptedPreferenceStore;
import app.storage.encrypted.KeyValueStore;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.bridge2.DomainProbe;

public abstract class TokenStore {
    /**
     * Read by getAccessToken and written by saveAccessToken, both while holding the class lock.
     */
    public static String accessToken;
    public static final CoroutineScope sessionScope;
    public static AuthState authState;
    public static String freshToken;
    public static Boolean logoutFlag;

    static {
        // Read only for its class initialisation.
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // Scope on the default dispatcher with its own job. saveAccessToken launches into it
        // without waiting.
        sessionScope = Coroutines.createScope(AppGlobals.combineContext(DispatcherType.Default, Coroutines.createJob()));
        authState = AuthState.Unknown;
    }

    public static synchronized String getAccessToken() {
        String token = TokenStore.accessToken;
        if (token == null) {
            EncryptedPreferenceStore store = AppGlobals.secureStore;
            // Throws NullPointerException if secure storage has not been set up before the first
            // read.
            if (store == null) throw null;
            token = store.getDecryptedString("access_token", null);
        }
        // A stored null is cached as null, so each later call reads storage again until a token
        // exists.
        TokenStore.accessToken = token;
        return token;
    }

    /**
     * Unlike the access token, the value read from storage is not cached here, and the method is
     * not synchronized.
     */
    public static String getFreshToken() {
        String token = TokenStore.freshToken;
        if (token == null) {
            EncryptedPreferenceStore store = AppGlobals.secureStore;
            if (store == null) throw null;
            token = store.getDecryptedString("fresh_token", null);
        }
        return token;
    }

    public static Boolean isLogout() {
        Boolean isLogout = logoutFlag;
        if (isLogout == null) {
            KeyValueStore store = AppGlobals.store;
            if (store == null) throw null;
            // Defaults to false when the preference is absent. The value read is not written back
            // to logoutFlag.
            isLogout = store.preferences().getBoolean("UserStore_isLogout", false);
        }
        return isLogout;
    }

    public static Object saveAccessToken(String token, Continuation continuation) {
        boolean logout;
        android.util.Log.d("webCheck", "saveAccessToken hasToken=" + (token.length() > 0));
        // An empty token means logout: the flag becomes true, and the probe launched next receives
        // that value.
        logout = token.length() == 0;
        logoutFlag = logout;
        Coroutines.launch(sessionScope, null, new DomainProbe(logout, null, 3),3);
        synchronized (TokenStore.class) {
            accessToken = token;
        }
        BaseSecureStorage store = AppGlobals.secureStore;
        if (store == null) throw null;
        Object put = store.putEncrypted("access_token", token, continuation);
        // Passes the coroutine suspension marker up so the caller suspends until the encrypted
        // write resumes it.
        if (put == CoroutineSingletons.COROUTINE_SUSPENDED) return put;
        return Unit.INSTANCE;
    }
}

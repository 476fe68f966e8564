/*
 * Picks which API client to build from the integer kind given at construction, across two entry
 * points of ClientFactoryBase. buildClient handles kinds 0 to 2 and buildClientWithListeners
 * handles kinds 3 and 4. Any other kind in either method falls through to the base implementation;
 * SignInApis uses kind 0.
 */
package signin;

import signinclient.SignInClient;

import factory.ClientFactoryBase;

import settings.ClientSettings;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import client.ClientOptions;

import app.telemetry.ClientNotificationServiceClient;
import app.telemetry.TelemetryServiceClient;

import com.google.android.gms.internal.measurement.Y4_2;

import lang.ClientBuilderErrors;

import api.ApiClient;
import api.ConnectionCallbacks;
import api.OnConnectionFailedListener;

import connection.ConnectionListener;

public final class ClientFactory extends ClientFactoryBase {
    /**
     * The kind is fixed per instance and selects the switch branch in both build methods; for
     * example, 0 builds a SignInClient and 1 throws.
     */
    public final int kind;

    public ClientFactory(int kind) {
        // The base constructor receives 0 whatever the kind is.
        super(0);
        this.kind = kind;
    }

    @Override
    public ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiClientOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        switch (this.kind) {
            case 0:
                // Kind 0 fills the Bundle with fixed defaults: no requested account, no offline
                // access or ID token, no server client ID, hosted domain or log session, and
                // prompt mode on for auth codes. Only the session id comes from clientSettings.
                Integer sessionId = clientSettings.sessionId;
                Bundle bundle = new Bundle();
                bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", null);
                // When sessionId is null the key is left out rather than stored, so readers find
                // it absent.
                if (sessionId != null) {
                    bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", sessionId.intValue());
                }
                bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false);
                bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false);
                bundle.putString("com.google.android.gms.signin.internal.serverClientId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true);
                bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false);
                bundle.putString("com.google.android.gms.signin.internal.hostedDomain", null);
                bundle.putString("com.google.android.gms.signin.internal.logSessionId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false);
                return new SignInClient(context, looper, clientSettings, bundle, connectionCallbacks, onConnectionFailedListener);
            case 1:
                // Kind 1 never returns a client; it throws the exception built from the options
                // object.
                throw ClientBuilderErrors.createException(apiClientOptions);
            case 2:
                // Kind 2 passes the same context, looper, settings and callbacks along with a
                // fixed constant.
                return new Y4_2(context, looper, 51, clientSettings, connectionCallbacks, onConnectionFailedListener);
            default:
                // Kinds 3 and 4 also land here when called through this method, because only
                // buildClientWithListeners handles them.
                return super.buildClient(context, looper, clientSettings, apiClientOptions, connectionCallbacks, onConnectionFailedListener);
        }
    }

    @Override
    public ApiClient buildClientWithListeners(Context context, Looper looper, ClientSettings clientSettings, Object apiClientOptions, ConnectionListener connectionListener, ConnectionListener connectionListener2) {
        switch (this.kind) {
            case 3:
                return new ClientNotificationServiceClient(context, looper, 449, clientSettings, connectionListener, connectionListener2);
            case 4:
                // The options are cast to ClientOptions, so any other type throws
                // ClassCastException.
                return new TelemetryServiceClient(context, looper, clientSettings, (ClientOptions) apiClientOptions, connectionListener, connectionListener2);
            default:
                return super.buildClientWithListeners(context, looper, clientSettings, apiClientOptions, connectionListener, connectionListener2);
        }
    }
}

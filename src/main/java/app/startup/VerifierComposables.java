/*
 * Three composable lambdas, chosen by screen. Screen 0 is the main activity's root. It remembers a
 * NetworkProbeCoroutine keyed on the start route and gets the MainViewModel from the
 * ViewModelStoreOwner in the composition. It remembers an unkeyed StartupCheckCoroutine, then
 * supplies the secure store, the key-value store and the activity's file-chooser handler as locals
 * around StartupRootContent. Screen 1 builds a node from a measure policy and a modifier made from
 * args and runs the host content inside it. Other screens pass the host content to y.L_2.a with a
 * value from the scope in args.
 */
package app.startup;

import C.C0_2;
import C.y0_2;

import androidx.lifecycle.ViewModelStoreOwner;

import app.storage.encrypted.EncryptedPreferenceStore;
import app.storage.encrypted.KeyValueStore;
import app.storage.encrypted.StorageLocals;

import app.webscreen.MainViewModel;

import app.webview.FileChooserLocals;

import com.welvitra.dynamicdisk.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import r.W_2;
import r.b0_2;
import r.f0_2;
import r.g0_2;
import r.i0_2;
import r.k0_2;

public final class VerifierComposables implements Function2 {
    public final Object args;
    public final Object host;
    public final int screen;

    /**
     * args and host change meaning by screen: for 0, the start route and the MainActivity; for 1,
     * a b0_2 and N.f_2 content; otherwise, a y.N_2 and N.f_2 content.
     */
    public VerifierComposables(int screen, Object args, Object host) {
        this.screen = screen;
        this.args = args;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.screen) {
            case 0: {
                C.M_2 composer = (C.M_2) obj;
                int flags = ((Number) obj2).intValue();
                MainActivity mainActivity = (MainActivity) this.host;
                String startRoute = (String) this.args;
                if ((flags & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    // Each X call is balanced by a q(false) below. The remembered-value read and
                    // write between them must stay inside that pair.
                    composer.X(5004770);
                    boolean changed = composer.f(startRoute);
                    Object probeEffect = composer.L();
                    C.g_2 empty = C.n_2.a;
                    // A new probe is made when the route changed or the slot still holds the
                    // C.n_2.a sentinel. For example, a different start route on recomposition
                    // replaces the probe.
                    if (changed || probeEffect == empty) {
                        probeEffect = new NetworkProbeCoroutine(0, startRoute);
                        composer.h0(probeEffect);
                    }
                    composer.q(false);
                    C.k_2.e(composer, startRoute, (Function2) probeEffect);
                    ViewModelStoreOwner owner = w1.a_2.a(composer);
                    // Screen 0 cannot run without a ViewModelStoreOwner in the composition; it
                    // throws instead of creating a model some other way.
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that are androidx.lifecycle.k_2 supply their own extras; any other
                    // owner falls back to v1.a_2.b.
                    v1.b_2 extras = owner instanceof androidx.lifecycle.k_2 ? ((androidx.lifecycle.k_2) owner).e() : v1.a_2.b;
                    MainViewModel viewModel = (MainViewModel) a.a_2.b0(s4.s_2.a(MainViewModel.class), owner, extras, composer);
                    composer.X(1849434622);
                    Object startupEffect = composer.L();
                    // Unlike the probe, this value is checked only against the sentinel, so it is
                    // created on the first composition and reused afterwards.
                    if (startupEffect == empty) {
                        startupEffect = new StartupCheckCoroutine(0);
                        composer.h0(startupEffect);
                    }
                    composer.q(false);
                    C.k_2.e(composer, viewModel, (Function2) startupEffect);
                    C.x_2 secureStoreLocal = StorageLocals.secureStoreLocal;
                    EncryptedPreferenceStore secureStore = globals.AppGlobals.secureStore;
                    // Both stores must be set in AppGlobals before this screen composes. Otherwise
                    // UninitializedPropertyAccessException is thrown, naming the missing property.
                    if (secureStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("secureStore");
                        throw null;
                    }
                    C0_2 providedSecureStore = secureStoreLocal.a(secureStore);
                    C.x_2 storeLocal = StorageLocals.storeLocal;
                    KeyValueStore store = globals.AppGlobals.store;
                    if (store == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("store");
                        throw null;
                    }
                    // The three provided values are in scope for StartupRootContent and for
                    // everything it renders.
                    C0_2[] providedValues = {providedSecureStore, storeLocal.a(store),
                            FileChooserLocals.LocalFileChooserHandler.a(mainActivity.fileChooser)};
                    StartupRootContent composable = new StartupRootContent(startRoute, viewModel, mainActivity);
                    C.k_2.b(providedValues, N.g_2.e(494034772, composable, composer), composer, 56);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                C.M_2 composer2 = (C.M_2) obj;
                int flags = ((Number) obj2).intValue();
                // The result of O decides whether to build the node or call R(). O is given flags
                // & 1 and whether the low two bits differ from 2.
                if (composer2.O(flags & 1, (flags & 3) != 2)) {
                    T.l_2 modifier = W_2.k(k0_2.a(y.b_2.b, y.b_2.c), (b0_2) this.args);
                    r.b_2 arrangement = r.h_2.c;
                    N.f_2 content = (N.f_2) this.host;
                    g0_2 measurePolicy = f0_2.a(arrangement, composer2);
                    int keyHash = Long.hashCode(composer2.S_3);
                    y0_2 localMap = composer2.l();
                    T.l_2 materializedModifier = g.a_2.O(composer2, modifier);
                    t0.f_2 nodeFactory = t0.g_2.b;
                    composer2.a0();
                    // R_3 picks between k(nodeFactory) and k0() for the node that follows.
                    if (composer2.R_3) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.k0();
                    }
                    // Measure policy, local map, key hash and materialized modifier are written in
                    // this order before content runs, and q(true) then ends the node.
                    C.k_2.w(composer2, measurePolicy, t0.g_2.f);
                    C.k_2.w(composer2, localMap, t0.g_2.e_2);
                    t0.e setKeyHash = t0.g_2.g;
                    // The key hash is stored and applied only when R_3 is set or the remembered
                    // value differs from the current hash.
                    if (composer2.R_3 || !Intrinsics.areEqual(composer2.L(), keyHash)) {
                        composer2.h0(keyHash);
                        composer2.b(keyHash, setKeyHash);
                    }
                    C.k_2.w(composer2, materializedModifier, t0.g_2.d);
                    // The content gets i0_2.a and the changed flags value 6.
                    content.d(i0_2.a, composer2, 6);
                    composer2.q(true);
                } else {
                    composer2.R();
                }
                return Unit.INSTANCE;
            }
            default: {
                C.M_2 composer3 = (C.M_2) obj;
                int flags = ((Number) obj2).intValue();
                if (composer3.O(flags & 1, (flags & 3) != 2)) {
                    // args supplies the scope; its j field is passed to y.L_2.a together with the
                    // host content.
                    y.N_2 animatedVisibilityScope = (y.N_2) this.args;
                    y.L_2.a(animatedVisibilityScope.j, (N.f_2) this.host, composer3, 0);
                } else {
                    composer3.R();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

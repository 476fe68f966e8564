/*
 * Each instance runs one job, chosen by kind in run(). It casts the shared target to the type that
 * job needs, so a kind that does not match its target fails with ClassCastException. The jobs
 * include reporting a Turnstile timeout, content-capture change checks, sending ON_PAUSE/ON_STOP,
 * showing the soft keyboard, loading an emoji font and metadata, and writing a string queue to
 * preferences. Kind 2 is built only through the second constructor, which also sets callback.
 */
package app.startup;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;

import kotlin.Unit;

// Runs one of several deferred jobs, chosen by kind.
public final class TaskRunner implements Runnable {
    /**
     * Picks the branch in run(). Negative values and values above 12 fall to the default branch.
     */
    public final int kind;
    public final Object target;
    /** Kind 2: gets the typeface. */
    private F2.h_2 callback;

    /**
     * callback stays unset with this constructor; kind 2 is created through the other constructor.
     */
    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Writes the queued entries back to preferences, each followed by the separator.
    private final void persistQueue() {
        D0.n_2 queue = (D0.n_2) this.target;
        // The deque is locked for the whole walk, so code that locks the same deque cannot change
        // it while it is being joined. For example, entries "a" and "b" with separator "," are
        // stored as "a,b,".
        synchronized ((ArrayDeque) queue.p) {
            SharedPreferences.Editor editor = ((SharedPreferences) queue.m).edit();
            String key = (String) queue.n;
            StringBuilder builder = new StringBuilder();
            for (String entry : (ArrayDeque<String>) queue.p) {
                builder.append(entry);
                builder.append((String) queue.o);
            }
            // apply() writes asynchronously and replaces any earlier value under the same key.
            editor.putString(key, builder.toString()).apply();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((TurnstileVerifier) this.target).reportError("challenge_timeout", "Cloudflare Turnstile challenge timed out");
                break;
            case 1: {
                V.e changeChecker = (V.e) this.target;
                boolean enabled = changeChecker.f();
                u0.s_2 view = changeChecker.l;
                // All the work, including both trace sections, runs only when changeChecker.f()
                // returns true.
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        view.w(true);
                        j.k_2 previousIds = changeChecker.v;
                        int[] ids = previousIds.b;
                        long[] metadata = previousIds.a;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int groupIndex = 0;
                            while (true) {
                                long group = metadata[groupIndex];
                                if ((((~group) << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // slotCount is 8 for every group before the last. For
                                    // groupIndex == lastGroup, (~0) >>> 31 is 1, which gives 7.
                                    // For example, with lastGroup 2: groups 0 and 1 scan 8 slots
                                    // each, and group 2 scans 7.
                                    int slotCount = 8 - ((~(groupIndex - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A low byte below 128 (high bit clear) marks a slot to
                                        // check. The group is shifted 8 bits after each slot, so
                                        // each byte is tested in turn. The id sits at
                                        // ids[groupIndex * 8 + slot].
                                        if ((255 & group) < 128) {
                                            int id = ids[(groupIndex << 3) + slot];
                                            // When changeChecker.e().a(id) is false, a
                                            // VIEW_DISAPPEAR entry for that id is added to o and
                                            // s.f(Unit) is called.
                                            if (!changeChecker.e().a(id)) {
                                                changeChecker.o.add(new V.f_2(id, changeChecker.u, V.g_2.VIEW_DISAPPEAR, null));
                                                changeChecker.s.f(Unit.INSTANCE);
                                            }
                                        }
                                        group >>= 8;
                                    }
                                    // Only the last group has fewer than 8 slots, so this break
                                    // ends the scan right after it.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (groupIndex == lastGroup) {
                                    break;
                                } else {
                                    groupIndex++;
                                }
                            }
                        }
                        // Trace sections nest. Each beginSection has its own finally, so the outer
                        // section still ends if an inner step throws.
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            changeChecker.j(view.getSemanticsOwner().a(), changeChecker.w);
                        } finally {
                            Trace.endSection();
                        }
                        changeChecker.c(changeChecker.e());
                        changeChecker.o();
                        changeChecker.x = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                break;
            }
            // target holds the typeface passed to the second constructor. It is handed to
            // callback.E on the thread that runs this task.
            case 2:
                callback.E(target);
                break;
            case 3: {
                androidx.lifecycle.C_2 processOwner = (androidx.lifecycle.C_2) this.target;
                androidx.lifecycle.x_2 registry = processOwner.q;
                // ON_PAUSE is sent when m is 0, and n is then set. ON_STOP goes out only when l is
                // 0 and n is set, so in this run ON_STOP is never sent without ON_PAUSE having
                // been sent first in an earlier or the same run.
                if (processOwner.m == 0) {
                    processOwner.n = true;
                    registry.d(androidx.lifecycle.o_2.ON_PAUSE);
                }
                if (processOwner.l == 0 && processOwner.n) {
                    registry.d(androidx.lifecycle.o_2.ON_STOP);
                    processOwner.o = true;
                }
                break;
            }
            case 4: {
                b.i_2 holder = (b.i_2) this.target;
                Runnable runnable = holder.m;
                // The stored runnable runs at most once per success: it is cleared only after it
                // returns, so if it throws, the field stays set.
                if (runnable != null) {
                    runnable.run();
                    holder.m = null;
                }
                break;
            }
            case 5:
                S0.s_2.d((S0.s_2) this.target);
                break;
            case 6: {
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
                break;
            }
            case 7: {
                w3.r_2 repo = (w3.r_2) this.target;
                ((m2.h_2) repo.m).m(new C3.a_2(10, repo));
                break;
            }
            case 8: {
                o1.n_2 loader = (o1.n_2) this.target;
                synchronized (loader.d) {
                    // loader.h holds the result callback used below. With none registered, the
                    // load is skipped entirely.
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    c1.h_2 font = loader.c();
                    int status = font.f;
                    if (status == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any status other than 0 becomes an exception. The outer catch sends it to
                    // the callback's C method and then calls loader.b().
                    if (status != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
                    }
                    w3.r_2 repo;
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.a;
                        c1.h_2[] fonts = new c1.h_2[]{font};
                        X4.g_2.l("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = Z0.c_2.a.z(context, fonts);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = f5.b_2.u(loader.a, font.a);
                        // The mapped font file and the typeface are both required; if either is
                        // missing, the load fails through the outer catch.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            repo = new w3.r_2(typeface, X4.g_2.Q(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under loader.d, since it may have changed during
                    // the load. loader.b() runs after both success and failure.
                    synchronized (loader.d) {
                        F2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.E(repo);
                        }
                    }
                    loader.b();
                } catch (Throwable th) {
                    synchronized (loader.d) {
                        F2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.C(th);
                        }
                    }
                    loader.b();
                }
                return;
            }
            case 9:
                ((u0.a_2) this.target).c();
                break;
            case 10: {
                u0.y_2 semanticsOwner = (u0.y_2) this.target;
                // The two steps run in order, each in its own trace section closed in finally. The
                // trailing flag reset runs only if both finish without throwing.
                Trace.beginSection("measureAndLayout");
                try {
                    semanticsOwner.o.w(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    semanticsOwner.f();
                } finally {
                    Trace.endSection();
                }
                semanticsOwner.Q = false;
                break;
            }
            case 11:
                persistQueue();
                break;
            case 12: {
                w3.C_2 pendingIntent = (w3.C_2) this.target;
                // Logs the intent's action, then calls b.c(null) on the entry.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + pendingIntent.a.getAction() + " finishing.");
                pendingIntent.b.c(null);
                break;
            }
            default:
                // Kinds 13 and above, and negative kinds, arrive here and cast target to x.e.
                x.e.a((x.e) this.target);
                break;
        }
    }

    /**
     * The only constructor for kind 2. target is the typeface, and run() passes it to callback.E.
     */
    public TaskRunner(F2.h_2 callback, Typeface typeface) {
        this.kind = 2;
        this.target = typeface;
        this.callback = callback;
    }
}

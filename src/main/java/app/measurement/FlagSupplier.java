/*
 * Supplies measurement configuration values lazily, one constant per kind from 0 to 29, each
 * resolving its flag only when get is called. Most kinds touch the g1_2.m holder, then ask the
 * i1_2.a factory for a Long, String or Boolean flag by key and return what it yields; some Long
 * flags are narrowed to Integer. Kind 9 builds and caches its double flag itself in the factory's
 * array, and kinds 24 to 28 read prebuilt flags from other holder classes.
 */
package app.measurement;

import app.flags.FlagSource;

import com.google.android.gms.internal.measurement.A1_2;
import com.google.android.gms.internal.measurement.B1_2;
import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.measurement.D1_2;
import com.google.android.gms.internal.measurement.E1_2;
import com.google.android.gms.internal.measurement.H2_2;
import com.google.android.gms.internal.measurement.Q2_2;
import com.google.android.gms.internal.measurement.S1_2;
import com.google.android.gms.internal.measurement.U1_2;
import com.google.android.gms.internal.measurement.Y5;
import com.google.android.gms.internal.measurement.b6;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.k1;
import com.google.android.gms.internal.measurement.l1_2;
import com.google.android.gms.internal.measurement.r2;
import com.google.android.gms.internal.measurement.s2_2;
import com.google.android.gms.internal.measurement.t2_2;
import com.google.android.gms.internal.measurement.z1_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * The constants below are the only instances built here, but the public constructor accepts any
 * int. Every kind outside 0 to 28, including 29, falls to the default branch of get.
 */
public final class FlagSupplier implements ValueSupplier {
    public final int kind;
    public static final FlagSupplier STALE_DATA_DELETION_INTERVAL = new FlagSupplier(0);
    public static final FlagSupplier INITIAL_UPLOAD_DELAY = new FlagSupplier(1);
    public static final FlagSupplier RETRY_TIME = new FlagSupplier(2);
    public static final FlagSupplier MAX_QUEUE_TIME = new FlagSupplier(3);
    public static final FlagSupplier LIFETIME_MAX_CURRENCY = new FlagSupplier(4);
    public static final FlagSupplier IDLE_DISCONNECT_MILLIS = new FlagSupplier(5);
    public static final FlagSupplier TEST_BOOLEAN_FLAG = new FlagSupplier(6);
    public static final FlagSupplier CONFIG_URL_AUTHORITY = new FlagSupplier(7);
    public static final FlagSupplier TEST_CACHED_LONG_FLAG = new FlagSupplier(8);
    public static final FlagSupplier TEST_DOUBLE_FLAG = new FlagSupplier(9);
    public static final FlagSupplier MAX_ITEM_SCOPED_PARAMS = new FlagSupplier(10);
    public static final FlagSupplier MAX_BUNDLES_PER_ITERATION = new FlagSupplier(11);
    public static final FlagSupplier REDACTION_APP_INSTANCE_ID_TTL = new FlagSupplier(12);
    public static final FlagSupplier RB_MIN_AD_SERVICES_VERSION = new FlagSupplier(13);
    public static final FlagSupplier RB_URI_SCHEME = new FlagSupplier(14);
    public static final FlagSupplier RB_URI_PATH = new FlagSupplier(15);
    public static final FlagSupplier RB_APP_ALLOWLIST = new FlagSupplier(16);
    public static final FlagSupplier RB_EVENT_PARAMS = new FlagSupplier(17);
    public static final FlagSupplier MAX_BATCH_SIZE = new FlagSupplier(18);
    public static final FlagSupplier RB_MAX_RETRY_DELAY_SECONDS = new FlagSupplier(19);
    public static final FlagSupplier RB_MAX_TRIGGER_URIS = new FlagSupplier(20);
    public static final FlagSupplier BUNDLE_FOR_ALL_APPS = new FlagSupplier(21);
    public static final FlagSupplier RB_NOTIFY_APP_DELAY_MILLIS = new FlagSupplier(22);
    public static final FlagSupplier LONG_FLAG_F = new FlagSupplier(23);
    public static final FlagSupplier BOOLEAN_FLAG_A = new FlagSupplier(24);
    public static final FlagSupplier BOOLEAN_FLAG_B = new FlagSupplier(25);
    public static final FlagSupplier BOOLEAN_FLAG_C = new FlagSupplier(26);
    public static final FlagSupplier INT_FLAG_D = new FlagSupplier(27);
    public static final FlagSupplier BOOLEAN_FLAG_E = new FlagSupplier(28);
    public static final FlagSupplier MAX_EVENTS_PER_BUNDLE = new FlagSupplier(29);

    public FlagSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        // Every non-String branch unboxes its flag value, so a flag whose get returns null throws
        // NullPointerException here rather than returning null; String branches return the value
        // as it is.
        switch (this.kind) {
            case 0:
                List list = Flags.ALL;
                // The result is discarded; only the call's effect on the holder, if any, matters
                // before the factory is used.
                g1_2.m.get();
                // The leading number, the Long literal and the key go to the factory unchanged,
                // and the returned value is whatever the built flag's get yields, not the literal
                // itself.
                return Long.valueOf(((Long) i1_2.a.g(53, 86400000L, "measurement.upload.stale_data_deletion_interval").get()).longValue());
            case 1:
                List list2 = Flags.ALL;
                g1_2.m.get();
                return Long.valueOf(((Long) i1_2.a.g(64, 15000L, "measurement.upload.initial_upload_delay_time").get()).longValue());
            case 2:
                List list3 = Flags.ALL;
                g1_2.m.get();
                return Long.valueOf(((Long) i1_2.a.g(77, 1800000L, "measurement.upload.retry_time").get()).longValue());
            case 3:
                List list4 = Flags.ALL;
                g1_2.m.get();
                return Long.valueOf(((Long) i1_2.a.g(73, 518400000L, "measurement.upload.max_queue_time").get()).longValue());
            case 4:
                List list5 = Flags.ALL;
                g1_2.m.get();
                // The cast to int keeps only the low 32 bits, so a flag value of 4294967300 comes
                // back as 4.
                return Integer.valueOf((int) ((Long) i1_2.a.g(17, 4L, "measurement.lifetimevalue.max_currency_tracked").get()).longValue());
            case 5:
                List list6 = Flags.ALL;
                g1_2.m.get();
                return Long.valueOf(((Long) i1_2.a.g(36, 5000L, "measurement.service_client.idle_disconnect_millis").get()).longValue());
            case 6:
                List list7 = Flags.ALL;
                S1_2.m.get();
                // Test flags go through the U1_2 factory after touching S1_2.m instead of g1_2.m;
                // Boolean flags use the b method, with the literal after the key.
                return Boolean.valueOf(((Boolean) U1_2.a.b(0, "measurement.test.boolean_flag", false).get()).booleanValue());
            case 7:
                List list8 = Flags.ALL;
                g1_2.m.get();
                // String flags use the i method, with the literal after the key, and are returned
                // without conversion.
                return (String) i1_2.a.i(7, "measurement.config.url_authority", "app-measurement.com").get();
            case 8:
                List list9 = Flags.ALL;
                S1_2.m.get();
                return Long.valueOf(((Long) U1_2.a.g(1, -1L, "measurement.test.cached_long_flag").get()).longValue());
            case 9:
                List list10 = Flags.ALL;
                S1_2.m.get();
                // Create the double flag once and cache it in slot 2.
                H2_2 factory = U1_2.a;
                // Slot 2 of the factory's AtomicReferenceArray holds the shared double flag, and
                // every call of this kind goes through it, so at most one flag object stays
                // stored.
                AtomicReferenceArray cache = (AtomicReferenceArray) factory.m;
                b6 flag = (b6) cache.get(2);
                if (flag == null) {
                    FlagSource source = (FlagSource) ((Q2_2) factory.n).m;
                    flag = new Y5("measurement.test.double_flag", source);
                    // compareAndSet succeeds only while the slot is still null. The loop retries
                    // while it stays null and exits once another thread has filled it, so a thread
                    // that loses the race drops its own Y5 and uses the stored one.
                    do {
                        if (cache.compareAndSet(2, null, flag)) {
                            return (Double) flag.get();
                        }
                    } while (cache.get(2) == null);
                    flag = (b6) cache.get(2);
                    flag.getClass();
                }
                return (Double) flag.get();
            case 10:
                List list11 = Flags.ALL;
                g1_2.m.get();
                return Integer.valueOf((int) ((Long) i1_2.a.g(23, 27L, "measurement.upload.max_item_scoped_custom_parameters").get()).longValue());
            case 11:
                List list12 = Flags.ALL;
                g1_2.m.get();
                return Integer.valueOf((int) ((Long) i1_2.a.g(3, 100L, "measurement.max_bundles_per_iteration").get()).longValue());
            case 12:
                List list13 = Flags.ALL;
                g1_2.m.get();
                return Long.valueOf(((Long) i1_2.a.g(62, 7200000L, "measurement.redaction.app_instance_id.ttl").get()).longValue());
            case 13:
                List list14 = Flags.ALL;
                g1_2.m.get();
                return Integer.valueOf((int) ((Long) i1_2.a.g(26, 7L, "measurement.rb.attribution.client.min_ad_services_version").get()).longValue());
            case 14:
                List list15 = Flags.ALL;
                g1_2.m.get();
                return (String) i1_2.a.i(60, "measurement.rb.attribution.uri_scheme", "https").get();
            case 15:
                List list16 = Flags.ALL;
                g1_2.m.get();
                return (String) i1_2.a.i(58, "measurement.rb.attribution.uri_path", "privacy-sandbox/register-app-conversion").get();
            case 16:
                List list17 = Flags.ALL;
                g1_2.m.get();
                return (String) i1_2.a.i(32, "measurement.rb.attribution.app_allowlist", "").get();
            case 17:
                List list18 = Flags.ALL;
                g1_2.m.get();
                return (String) i1_2.a.i(13, "measurement.rb.attribution.event_params", "value|currency").get();
            case 18:
                List list19 = Flags.ALL;
                g1_2.m.get();
                return Integer.valueOf((int) ((Long) i1_2.a.g(75, 65536L, "measurement.upload.max_batch_size").get()).longValue());
            case 19:
                List list20 = Flags.ALL;
                g1_2.m.get();
                return Integer.valueOf((int) ((Long) i1_2.a.g(54, 16L, "measurement.rb.attribution.max_retry_delay_seconds").get()).longValue());
            case 20:
                List list21 = Flags.ALL;
                g1_2.m.get();
                return Integer.valueOf((int) ((Long) i1_2.a.g(25, 0L, "measurement.rb.attribution.max_trigger_uris_queried_at_once").get()).longValue());
            case 21:
                List list22 = Flags.ALL;
                g1_2.m.get();
                return Boolean.valueOf(((Boolean) i1_2.a.b(2, "measurement.config.bundle_for_all_apps_on_backgrounded", true).get()).booleanValue());
            case 22:
                List list23 = Flags.ALL;
                g1_2.m.get();
                return Integer.valueOf((int) ((Long) i1_2.a.g(30, 3000L, "measurement.rb.attribution.notify_app_delay_millis").get()).longValue());
            case 23:
                List list24 = Flags.ALL;
                g1_2.m.get();
                return Long.valueOf(((Long) i1_2.a.g(11, 3600000L, "45769094").get()).longValue());
            case 24:
                List list25 = Flags.ALL;
                // The holder chain is read and cast for its side effect alone; a holder of another
                // type throws ClassCastException before E1_2.b is read.
                D1_2 holderA = (D1_2) C1_2.m.l.l;
                return Boolean.valueOf(((Boolean) E1_2.b.get()).booleanValue());
            case 25:
                List list26 = Flags.ALL;
                D1_2 holderB = (D1_2) C1_2.m.l.l;
                return Boolean.valueOf(((Boolean) E1_2.c.get()).booleanValue());
            case 26:
                List list27 = Flags.ALL;
                // Follows the same pattern as kinds 24 and 25 with other holder and flag classes;
                // kind 27 narrows its Long with the same 32-bit truncation.
                s2_2 holderC = (s2_2) r2.m.l.l;
                return Boolean.valueOf(((Boolean) t2_2.a.get()).booleanValue());
            case 27:
                List list28 = Flags.ALL;
                k1 holderD = (k1) j1_2.m.l.l;
                return Integer.valueOf((int) ((Long) l1_2.a.get()).longValue());
            case 28:
                List list29 = Flags.ALL;
                A1_2 holderE = (A1_2) z1_2.m.l.l;
                return Boolean.valueOf(((Boolean) B1_2.b.get()).booleanValue());
            default:
                // Reached by kind 29 and by any kind not matched above.
                List list30 = Flags.ALL;
                g1_2.m.get();
                return Integer.valueOf((int) ((Long) i1_2.a.g(70, 1000L, "measurement.upload.max_events_per_bundle").get()).longValue());
        }
    }
}

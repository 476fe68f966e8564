/*
 * Exposes thirty measurement settings as ValueSupplier objects: each public constant wraps an
 * index, and get() switches on that index to read one flag and return it. Indexes 0 to 23 first
 * call get() on a holder's m field, then call g(...), i(...) or b(...) on a class's a field with a
 * number, the flag key and a literal, and unwrap what that call's get() returns. Indexes 24 to 28
 * and the default path instead return a static Boolean holder's value. Callers must cast get()'s
 * result to the type its branch returns: Long, Integer, String or Boolean.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.i2_2;
import com.google.android.gms.internal.measurement.j2;
import com.google.android.gms.internal.measurement.n2_2;
import com.google.android.gms.internal.measurement.o2_2;
import com.google.android.gms.internal.measurement.p2_2;
import com.google.android.gms.internal.measurement.u2_2;
import com.google.android.gms.internal.measurement.v2_2;
import com.google.android.gms.internal.measurement.w2_2;

import java.util.List;

public final class FlagConfig implements ValueSupplier {
    /**
     * Fields are declared alphabetically, which says nothing about their indexes; each index is
     * set in the static block, so ATTRIBUTION_CACHE_TTL holds 11 and UPLOAD_REFRESH_INTERVAL holds
     * 0.
     */
    public static final FlagConfig ATTRIBUTION_CACHE_TTL;
    public static final FlagConfig ATTRIBUTION_FLAG;
    public static final FlagConfig ATTRIBUTION_MAX_QUEUE_TIME;
    public static final FlagConfig ATTRIBUTION_MIN_TIME_AFTER_BOOT_SECONDS;
    public static final FlagConfig ATTRIBUTION_QUERY_PARAMETERS_TO_REMOVE;
    public static final FlagConfig ATTRIBUTION_URI_AUTHORITY;
    public static final FlagConfig ATTRIBUTION_USER_PROPERTIES;
    public static final FlagConfig CONSENT_FLAG;
    public static final FlagConfig DEFAULT_FLAG_VALUES;
    public static final FlagConfig EXPERIMENT_MAX_IDS;
    public static final FlagConfig FILTER_RESULT_MAX_COUNT;
    public static final FlagConfig GOOGLE_SIGNAL_MAX_QUEUE_TIME;
    public static final FlagConfig LOGGING_FLAG;
    public static final FlagConfig MAX_DAILY_DCU_REALTIME_EVENTS;
    public static final FlagConfig MAX_EVENT_PARAMETER_VALUE_LENGTH;
    public static final FlagConfig MAX_TRIGGER_REGISTRATIONS_PER_DAY;
    public static final FlagConfig MEASUREMENT_FLAG;
    public static final FlagConfig NOTIFY_TRIGGER_URIS_ON_BACKGROUNDED;
    public static final FlagConfig PRIVACY_FLAG;
    public static final FlagConfig SDK_FLAG;
    public static final FlagConfig SERVICE_RECONNECT_MILLIS;
    public static final FlagConfig SESSION_ENGAGEMENT_INTERVAL;
    public static final FlagConfig TEST_INT_FLAG;
    public static final FlagConfig TEST_LONG_FLAG;
    public static final FlagConfig TEST_STRING_FLAG;
    public static final FlagConfig UPLOAD_MAX_BUNDLES;
    public static final FlagConfig UPLOAD_MAX_BUNDLE_SIZE;
    public static final FlagConfig UPLOAD_REFRESH_INTERVAL;
    public static final FlagConfig UPLOAD_RETRY_COUNT;
    public static final FlagConfig URL_SCHEME;
    /**
     * Selects the branch of get(). The static block uses 0 through 29, but the constructor is
     * public, so any other int reaches the default branch and reads the same flag as PRIVACY_FLAG
     * (29).
     */
    public final int index;

    static {
        // Indexes are handed out in assignment order, one per constant with no repeats. Adding a
        // flag needs a new index here and a matching case in get(), because an index with no case
        // falls through to the default branch without any error.
        FlagConfig flagConfig = new FlagConfig(0);
        UPLOAD_REFRESH_INTERVAL = flagConfig;
        FlagConfig flagConfig2 = new FlagConfig(1);
        URL_SCHEME = flagConfig2;
        FlagConfig flagConfig3 = new FlagConfig(2);
        UPLOAD_RETRY_COUNT = flagConfig3;
        FlagConfig flagConfig4 = new FlagConfig(3);
        GOOGLE_SIGNAL_MAX_QUEUE_TIME = flagConfig4;
        FlagConfig flagConfig5 = new FlagConfig(4);
        FILTER_RESULT_MAX_COUNT = flagConfig5;
        FlagConfig flagConfig6 = new FlagConfig(5);
        SERVICE_RECONNECT_MILLIS = flagConfig6;
        FlagConfig flagConfig7 = new FlagConfig(6);
        TEST_STRING_FLAG = flagConfig7;
        FlagConfig flagConfig8 = new FlagConfig(7);
        TEST_LONG_FLAG = flagConfig8;
        FlagConfig flagConfig9 = new FlagConfig(8);
        TEST_INT_FLAG = flagConfig9;
        FlagConfig flagConfig10 = new FlagConfig(9);
        EXPERIMENT_MAX_IDS = flagConfig10;
        FlagConfig flagConfig11 = new FlagConfig(10);
        MAX_EVENT_PARAMETER_VALUE_LENGTH = flagConfig11;
        FlagConfig flagConfig12 = new FlagConfig(11);
        ATTRIBUTION_CACHE_TTL = flagConfig12;
        FlagConfig flagConfig13 = new FlagConfig(12);
        UPLOAD_MAX_BUNDLES = flagConfig13;
        FlagConfig flagConfig14 = new FlagConfig(13);
        MAX_DAILY_DCU_REALTIME_EVENTS = flagConfig14;
        FlagConfig flagConfig15 = new FlagConfig(14);
        ATTRIBUTION_URI_AUTHORITY = flagConfig15;
        FlagConfig flagConfig16 = new FlagConfig(15);
        SESSION_ENGAGEMENT_INTERVAL = flagConfig16;
        FlagConfig flagConfig17 = new FlagConfig(16);
        ATTRIBUTION_USER_PROPERTIES = flagConfig17;
        FlagConfig flagConfig18 = new FlagConfig(17);
        ATTRIBUTION_QUERY_PARAMETERS_TO_REMOVE = flagConfig18;
        FlagConfig flagConfig19 = new FlagConfig(18);
        ATTRIBUTION_MAX_QUEUE_TIME = flagConfig19;
        FlagConfig flagConfig20 = new FlagConfig(19);
        ATTRIBUTION_MIN_TIME_AFTER_BOOT_SECONDS = flagConfig20;
        FlagConfig flagConfig21 = new FlagConfig(20);
        MAX_TRIGGER_REGISTRATIONS_PER_DAY = flagConfig21;
        FlagConfig flagConfig22 = new FlagConfig(21);
        NOTIFY_TRIGGER_URIS_ON_BACKGROUNDED = flagConfig22;
        FlagConfig flagConfig23 = new FlagConfig(22);
        DEFAULT_FLAG_VALUES = flagConfig23;
        FlagConfig flagConfig24 = new FlagConfig(23);
        UPLOAD_MAX_BUNDLE_SIZE = flagConfig24;
        FlagConfig flagConfig25 = new FlagConfig(24);
        CONSENT_FLAG = flagConfig25;
        FlagConfig flagConfig26 = new FlagConfig(25);
        LOGGING_FLAG = flagConfig26;
        FlagConfig flagConfig27 = new FlagConfig(26);
        ATTRIBUTION_FLAG = flagConfig27;
        FlagConfig flagConfig28 = new FlagConfig(27);
        MEASUREMENT_FLAG = flagConfig28;
        FlagConfig flagConfig29 = new FlagConfig(28);
        SDK_FLAG = flagConfig29;
        FlagConfig flagConfig30 = new FlagConfig(29);
        PRIVACY_FLAG = flagConfig30;
    }

    /**
     * Holds no state besides the index, so two instances built with the same number return the
     * same flag.
     */
    public FlagConfig(int i) {
        this.index = i;
    }

    // Every case reads the registry list first, then loads and returns its flag value.
    @Override
    public final Object get() {
        // The declared return is Object, so the runtime type depends on the branch: Long where the
        // fetched Long is returned as is, Integer where it is narrowed with an int cast, String
        // for i(...) reads and Boolean for b(...) reads and the holder reads.
        switch (this.index) {
            // UPLOAD_REFRESH_INTERVAL: g(...) takes the number first, then the long literal, then
            // the key, and the Long it yields is returned unchanged.
            case 0: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.g1_2.m.get();
                return (Long) com.google.android.gms.internal.measurement.i1_2.a.g(34, 604800000L, "measurement.upload.refresh_blacklisted_config_interval").get();
            }
            // URL_SCHEME: i(...) puts the key before its string literal, the reverse of g(...),
            // and the result is cast to String.
            case 1: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.g1_2.m.get();
                return (String) com.google.android.gms.internal.measurement.i1_2.a.i(8, "measurement.config.url_scheme", "https").get();
            }
            // UPLOAD_RETRY_COUNT: longValue() throws NullPointerException if get() returns null,
            // and the int cast keeps only the low 32 bits, so a stored 6 returns Integer 6 while
            // 4294967302 would also return 6.
            case 2: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.g1_2.m.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.i1_2.a.g(76, 6L, "measurement.upload.retry_count").get()).longValue();
            }
            // GOOGLE_SIGNAL_MAX_QUEUE_TIME stays a Long, so callers must not cast it to Integer.
            case 3: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.g1_2.m.get();
                return (Long) com.google.android.gms.internal.measurement.i1_2.a.g(15, 605000L, "measurement.upload.google_signal_max_queue_time").get();
            }
            // FILTER_RESULT_MAX_COUNT is narrowed to an Integer the same way as the retry count.
            case 4: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.g1_2.m.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.i1_2.a.g(22, 200L, "measurement.audience.filter_result_max_count").get()).longValue();
            }
            // SERVICE_RECONNECT_MILLIS comes back as a Long.
            case 5: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.g1_2.m.get();
                return (Long) com.google.android.gms.internal.measurement.i1_2.a.g(38, 1000L, "measurement.service_client.reconnect_millis").get();
            }
            // Indexes 6 to 8, the TEST_ flags, go through S1_2 and U1_2 instead of g1_2 and i1_2,
            // keeping the same order: S1_2.m.get() first, then the read.
            case 6: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.S1_2.m.get();
                return (String) com.google.android.gms.internal.measurement.U1_2.a.i(5, "measurement.test.string_flag", "---").get();
            }
            // TEST_LONG_FLAG returns the Long from U1_2 unchanged.
            case 7: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.S1_2.m.get();
                return (Long) com.google.android.gms.internal.measurement.U1_2.a.g(4, -1L, "measurement.test.long_flag").get();
            }
            // TEST_INT_FLAG narrows the Long to Integer; a stored -2 stays -2 because it fits in
            // an int.
            case 8: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.S1_2.m.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.U1_2.a.g(3, -2L, "measurement.test.int_flag").get()).longValue();
            }
            // EXPERIMENT_MAX_IDS: Integer, narrowed from the fetched Long.
            case 9: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.g1_2.m.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.i1_2.a.g(21, 50L, "measurement.experiment.max_ids").get()).longValue();
            }
            // MAX_EVENT_PARAMETER_VALUE_LENGTH: Integer, so a stored 500 returns Integer 500.
            case 10: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.g1_2.m.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.i1_2.a.g(19, 500L, "measurement.upload.max_event_parameter_value_length").get()).longValue();
            }
            // ATTRIBUTION_CACHE_TTL: a Long, passed through unchanged.
            case 11: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.g1_2.m.get();
                return (Long) com.google.android.gms.internal.measurement.i1_2.a.g(61, 604800000L, "measurement.sdk.attribution.cache.ttl").get();
            }
            // UPLOAD_MAX_BUNDLES: Integer.
            case 12: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.g1_2.m.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.i1_2.a.g(67, 100L, "measurement.upload.max_bundles").get()).longValue();
            }
            // MAX_DAILY_DCU_REALTIME_EVENTS: Integer, narrowed from the Long.
            case 13: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.g1_2.m.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.i1_2.a.g(18, 1L, "measurement.dma_consent.max_daily_dcu_realtime_events").get()).longValue();
            }
            // ATTRIBUTION_URI_AUTHORITY: a String read through i(...), with the key before the
            // literal.
            case 14: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.g1_2.m.get();
                return (String) com.google.android.gms.internal.measurement.i1_2.a.i(56, "measurement.rb.attribution.uri_authority", "google-analytics.com").get();
            }
            // SESSION_ENGAGEMENT_INTERVAL: Long.
            case 15: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.g1_2.m.get();
                return (Long) com.google.android.gms.internal.measurement.i1_2.a.g(12, 3600000L, "measurement.session.engagement_interval").get();
            }
            // ATTRIBUTION_USER_PROPERTIES: get() returns the whole String unsplit; any parsing of
            // its separators happens outside this class.
            case 16: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.g1_2.m.get();
                return (String) com.google.android.gms.internal.measurement.i1_2.a.i(80, "measurement.rb.attribution.user_properties", "_npa,npa|_fot,fot").get();
            }
            // ATTRIBUTION_QUERY_PARAMETERS_TO_REMOVE: String.
            case 17: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.g1_2.m.get();
                return (String) com.google.android.gms.internal.measurement.i1_2.a.i(59, "measurement.rb.attribution.query_parameters_to_remove", "").get();
            }
            // ATTRIBUTION_MAX_QUEUE_TIME: Long.
            case 18: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.g1_2.m.get();
                return (Long) com.google.android.gms.internal.measurement.i1_2.a.g(57, 864000000L, "measurement.rb.attribution.max_queue_time").get();
            }
            // ATTRIBUTION_MIN_TIME_AFTER_BOOT_SECONDS: Integer, unlike the Long-typed time
            // settings around it.
            case 19: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.g1_2.m.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.i1_2.a.g(55, 90L, "measurement.rb.attribution.client.min_time_after_boot_seconds").get()).longValue();
            }
            // MAX_TRIGGER_REGISTRATIONS_PER_DAY: Integer.
            case 20: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.g1_2.m.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.i1_2.a.g(24, 1000L, "measurement.rb.max_trigger_registrations_per_day").get()).longValue();
            }
            // Indexes 21 and 22 use b(...), which takes the number, the key and a boolean literal,
            // and cast what it yields to Boolean. This one is NOTIFY_TRIGGER_URIS_ON_BACKGROUNDED.
            case 21: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.g1_2.m.get();
                return (Boolean) com.google.android.gms.internal.measurement.i1_2.a.b(31, "measurement.config.notify_trigger_uris_on_backgrounded", true).get();
            }
            // DEFAULT_FLAG_VALUES, read the same way as index 21.
            case 22: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.g1_2.m.get();
                return (Boolean) com.google.android.gms.internal.measurement.i1_2.a.b(10, "measurement.config.default_flag_values", true).get();
            }
            // UPLOAD_MAX_BUNDLE_SIZE: Integer. A stored 65536 returns Integer 65536, but values
            // above Integer.MAX_VALUE would not survive the int cast intact.
            case 23: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.g1_2.m.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.i1_2.a.g(66, 65536L, "measurement.upload.max_bundle_size").get()).longValue();
            }
            // From index 24 on, no keyed call is made. Each branch casts the m.l.l field of one
            // class to a second type, which throws ClassCastException on a mismatch, then returns
            // the static a field of a third class cast to Boolean. CONSENT_FLAG uses C1_2, D1_2
            // and E1_2.
            case 24: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.D1_2 provider = (com.google.android.gms.internal.measurement.D1_2) com.google.android.gms.internal.measurement.C1_2.m.l.l;
                return (Boolean) com.google.android.gms.internal.measurement.E1_2.a.get();
            }
            // LOGGING_FLAG: L1_2, M1_2 and N1_2.
            case 25: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.M1_2 provider = (com.google.android.gms.internal.measurement.M1_2) com.google.android.gms.internal.measurement.L1_2.m.l.l;
                return (Boolean) com.google.android.gms.internal.measurement.N1_2.a.get();
            }
            // ATTRIBUTION_FLAG: u2_2, v2_2 and w2_2.
            case 26: {
                List dataSource = Flags.ALL;
                v2_2 provider = (v2_2) u2_2.m.l.l;
                return (Boolean) w2_2.a.get();
            }
            // MEASUREMENT_FLAG: z1_2, A1_2 and B1_2.
            case 27: {
                List dataSource = Flags.ALL;
                com.google.android.gms.internal.measurement.A1_2 provider = (com.google.android.gms.internal.measurement.A1_2) com.google.android.gms.internal.measurement.z1_2.m.l.l;
                return (Boolean) com.google.android.gms.internal.measurement.B1_2.a.get();
            }
            // SDK_FLAG: h2_2, i2_2 and j2.
            case 28: {
                List dataSource = Flags.ALL;
                i2_2 provider = (i2_2) h2_2.m.l.l;
                return (Boolean) j2.a.get();
            }
            // Index 29 and any index without a case break out here rather than returning, so they
            // all share the trailing read below.
            default: {
                break;
            }
        }
        // PRIVACY_FLAG's read, reached only after the switch: n2_2, o2_2 and p2_2, returned as
        // Boolean.
        List dataSource = Flags.ALL;
        o2_2 provider = (o2_2) n2_2.m.l.l;
        return (Boolean) p2_2.a.get();
    }
}

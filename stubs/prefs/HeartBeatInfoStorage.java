// Stand-in for Firebase's HeartBeatInfoStorage: the day format of stored heartbeats and the heartbeat-count key.
package prefs;

import preferences.PreferenceKey;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public final class HeartBeatInfoStorage {
    public static final PreferenceKey<Long> countKey = new PreferenceKey<>("fire-count");

    public synchronized String epoch(long millis) {
        return Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC).toLocalDateTime().format(DateTimeFormatter.ISO_LOCAL_DATE);
    }
}

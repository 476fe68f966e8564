/*
 * An immutable, parcelable record of a named event: its params, its origin, and start and end
 * times in long form. Its copy constructor keeps another event's name, params and origin but sets
 * new times. Parcel writing is handed to ParcelWriter. toString renders the event as
 * "origin=…,name=…,params=…".
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.deviceauth.Checks;
import parcel.ParcelableBase;
import parcelio.ParcelWriter;

public final class EventInfo extends ParcelableBase {
    public static final Parcelable.Creator<EventInfo> CREATOR = new ParcelWriter(5);
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long endTime;
    public final long startTime;

    /**
     * Fails fast on a null source before any field is read. The params reference is shared with
     * the source, not rebuilt.
     */
    public EventInfo(EventInfo eventInfo, long startTime, long endTime) {
        Checks.requireNonNull(eventInfo);
        this.name = eventInfo.name;
        this.params = eventInfo.params;
        this.origin = eventInfo.origin;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final String toString() {
        // String.valueOf turns a null field into "null", so each length below is at least 4 and
        // never throws.
        String paramsText = String.valueOf(this.params);
        String origin = this.origin;
        int originLength = String.valueOf(origin).length();
        String name = this.name;
        int nameLength = String.valueOf(name).length();
        int paramsLength = paramsText.length();
        // The capacity is exact: 13 is the length of "origin=" (7) plus ",name=" (6), and 8 is the
        // length of ",params=". With origin "app", name "open" and params "{}", that gives
        // 3+13+4+8+2 = 30 chars.
        StringBuilder sb = new StringBuilder(originLength + 13 + nameLength + 8 + paramsLength);
        text.StringBuilders.appendPairs(sb, "origin=", origin, ",name=", name);
        return strings.StringConcat.appendAndBuild(sb, ",params=", paramsText);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ParcelWriter.write(this, parcel, i);
    }

    public EventInfo(String name, EventParams params, String origin, long startTime, long endTime) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}

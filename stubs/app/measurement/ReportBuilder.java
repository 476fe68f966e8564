// Stand-in for gms-measurement's utils: builds an event parcel from a name, parameters and origin.
package app.measurement;

import android.os.Bundle;

public final class ReportBuilder {
    public EventInfo buildEvent(String name, Bundle params, String origin, boolean checkParams) {
        return new EventInfo(name, new EventParams(new Bundle(params)), origin, System.currentTimeMillis(), 0L);
    }
}

// Stand-in for gms-measurement's SQLite store (user and conditional properties); nothing is stored in this build.
package app.measurement;

import java.util.ArrayList;
import java.util.List;

public final class DataStore {
    public List loadUserProperties(String appId, String origin, String name) {
        return new ArrayList();
    }

    public List loadConditionalProperties(String appId, String origin, String name) {
        return new ArrayList();
    }
}

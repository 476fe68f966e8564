// Stand-in for gms' client-telemetry feature constants.
package service;

import feature.Feature;

public final class Features {
    public static final Feature TELEMETRY = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] ALL = {TELEMETRY};
}

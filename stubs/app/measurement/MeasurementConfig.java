// Stand-in for gms-measurement's config (flag lookup by app id).
package app.measurement;

public final class MeasurementConfig {
    public boolean getFlag(String appId, ValueSupplier flag) {
        return Boolean.TRUE.equals(flag.get());
    }

    public boolean isBackgroundBundling() {
        return Boolean.TRUE.equals(FlagSupplier.BUNDLE_FOR_ALL_APPS.get());
    }
}

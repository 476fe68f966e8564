// Stand-in for Compose's SingleSubscriptionSnapshotFlowManager (subscription, watchSet, soleWatched).
package runtime;

public final class SingleSubscriptionManager {
    public Object subscription;
    public collection.MutableScatterSet watchSet;
    public Object soleWatched;
}

// Stand-in for Compose's SingleSubscriptionSnapshotFlowManager (subscription, watchSet, soleWatched).
package runtime;

public final class SingleSubscriptionManager {
    public Object subscription;
    public collection.ArraySet watchSet;
    public Object soleWatched;
}

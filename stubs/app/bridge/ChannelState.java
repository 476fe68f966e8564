// Stand-in for Compose's Recomposer.State.
package app.bridge;

public enum ChannelState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork
}

// Stand-in for the key type of Compose runtime's MultiValueMap as DeviceIntegrityProbe.popValue takes it (a movable content key).
package app.bridge;

public final class ValueKey {
}

// Stand-in for Compose UI's ContentCaptureEventType.
package V;

public enum g_2 {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}

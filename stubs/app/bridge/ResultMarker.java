// Stand-in for a Compose runtime record marker (implemented by ResultPair).
package app.bridge;

public interface ResultMarker {
}

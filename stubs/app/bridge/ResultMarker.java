// Stand-in for TODO
package app.bridge;

public interface ResultMarker {
}

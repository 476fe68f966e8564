// Stand-in for gms HasApiKey.
package client;

public interface ApiMarker {
}

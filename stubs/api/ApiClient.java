// Stand-in for gms Api.Client.
package api;

public interface ApiClient {
}

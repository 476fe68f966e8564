// Stand-in for gms Api.ApiOptions.
package api;

public interface ApiOptions {
}

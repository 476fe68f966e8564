// Stand-in for gms-measurement's app-metadata parcel handed to the measurement service.
package app.measurement;

public final class Event {
}

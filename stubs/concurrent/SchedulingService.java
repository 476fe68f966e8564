// Stand-in for gms' listening scheduled executor service.
package concurrent;

public interface SchedulingService {
}

// Stand-in for gms-measurement's runnable that sends the current screen to the measurement service.
package concurrent;

import app.measurement.ServiceClient;

public final class ClientRunnable implements Runnable {
    public final ServiceClient client;

    public ClientRunnable(ServiceClient client, Object screen) {
        this.client = client;
    }

    @Override
    public void run() {
        client.connect();
    }
}

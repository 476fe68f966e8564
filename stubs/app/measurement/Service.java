// Stand-in for gms-measurement's service wrapper referenced by the heartbeat.
package app.measurement;

public final class Service extends Component {
    public Worker worker;

    public void checkThread() {
        worker.checkOnWorker();
    }
}

// Stand-in for gms-measurement's engagement tracker (flush and record times).
package app.measurement;

public final class ExposureTracker extends Component {
    public void flush(long time) {
    }

    public void record(long time) {
    }
}

/*
 * Records one run of environment checks, holding the signals it found plus its start and finish
 * times, with equals and hashCode based on all three fields.
 */
package app.startup;

import app.text.DataClassHelper;
import java.util.ArrayList;

/**
 * 环境检测结果。
 */
public final class EnvironmentResult {
    /**
     * Declared as the concrete ArrayList rather than List, so callers must supply that type.
     */
    public final ArrayList signals;
    public final long startedAt;
    public final long finishedAt;


    public EnvironmentResult(ArrayList signals, long startedAt, long finishedAt) {
        this.signals = signals;
        this.startedAt = startedAt;
        this.finishedAt = finishedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnvironmentResult)) {
            return false;
        }
        EnvironmentResult that = (EnvironmentResult) other;
        if (!signals.equals(that.signals)) {
            return false;
        }
        if (startedAt != that.startedAt) {
            return false;
        }
        if (finishedAt != that.finishedAt) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(finishedAt) + DataClassHelper.mixLong(this.signals.hashCode() * 31, 31, this.startedAt);
    }

    @Override
    public final String toString() {
        // Prints under the label EnvironmentDetectionResult rather than the class name, which
        // matters when searching logs.
        return "EnvironmentDetectionResult(signals=" + this.signals + ", startedAt=" + this.startedAt + ", finishedAt=" + this.finishedAt + ")";
    }
}

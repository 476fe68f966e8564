/*
 * Summarises environment checks as three per-category counts, a signalTypes list and the full
 * signal list. RiskCollectPayload.toJson writes the counts and types directly and expands each
 * element of signals, read as an EnvironmentSignal, into its own JSON object. The value methods
 * use the five fields in declaration order.
 */
package app.startup;

import java.util.List;

import app.format.StringFormat;
import kotlin.jvm.internal.Intrinsics;

public final class RiskEnvironmentPayload {
    public final int rootSignalCount;
    public final int hookSignalCount;
    public final int emulatorSignalCount;
    public final List signalTypes;
    public final List signals;

    /**
     * No argument is checked, and nothing ties the three counts to the contents of signals or
     * signalTypes; all values are stored as given.
     */
    public RiskEnvironmentPayload(int rootSignalCount, int hookSignalCount, int emulatorSignalCount, List signalTypes, List signals) {
        this.rootSignalCount = rootSignalCount;
        this.hookSignalCount = hookSignalCount;
        this.emulatorSignalCount = emulatorSignalCount;
        this.signalTypes = signalTypes;
        this.signals = signals;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RiskEnvironmentPayload)) {
            return false;
        }
        RiskEnvironmentPayload riskEnvironmentPayload = (RiskEnvironmentPayload) obj;
        return this.rootSignalCount == riskEnvironmentPayload.rootSignalCount && this.hookSignalCount == riskEnvironmentPayload.hookSignalCount && this.emulatorSignalCount == riskEnvironmentPayload.emulatorSignalCount && Intrinsics.areEqual(this.signalTypes, riskEnvironmentPayload.signalTypes) && Intrinsics.areEqual(this.signals, riskEnvironmentPayload.signals);
    }

    /**
     * Counts fold in the order root, hook, emulator, then the two lists; hashCode calls hashCode
     * on both lists, so they must be non-null, and signals is added last without a further
     * multiply.
     */
    public final int hashCode() {
        int hash = Integer.hashCode(this.rootSignalCount) * 31;
        int hash2 = StringFormat.hashInt(this.hookSignalCount, hash, 31);
        int hash3 = StringFormat.hashInt(this.emulatorSignalCount, hash2, 31);
        int hash4 = (this.signalTypes.hashCode() + hash3) * 31;
        return this.signals.hashCode() + hash4;
    }

    public final String toString() {
        return "RiskEnvironmentPayload(rootSignalCount=" + this.rootSignalCount + ", hookSignalCount=" + this.hookSignalCount + ", emulatorSignalCount=" + this.emulatorSignalCount + ", signalTypes=" + this.signalTypes + ", signals=" + this.signals + ")";
    }
}

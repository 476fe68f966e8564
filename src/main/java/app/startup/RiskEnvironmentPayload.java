package app.startup;

import java.util.List;

import app.common.HashSteps;
import kotlin.jvm.internal.Intrinsics;

public final class RiskEnvironmentPayload {
    public final int rootSignalCount;
    public final int hookSignalCount;
    public final int emulatorSignalCount;
    public final List signalTypes;
    public final List signals;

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

    public final int hashCode() {
        int iHashCode = Integer.hashCode(this.rootSignalCount) * 31;
        int iHashCode2 = HashSteps.hashCombineInt(this.hookSignalCount, iHashCode, 31);
        int iHashCode3 = HashSteps.hashCombineInt(this.emulatorSignalCount, iHashCode2, 31);
        int iHashCode4 = (this.signalTypes.hashCode() + iHashCode3) * 31;
        return this.signals.hashCode() + iHashCode4;
    }

    public final String toString() {
        return "RiskEnvironmentPayload(rootSignalCount=" + this.rootSignalCount + ", hookSignalCount=" + this.hookSignalCount + ", emulatorSignalCount=" + this.emulatorSignalCount + ", signalTypes=" + this.signalTypes + ", signals=" + this.signals + ")";
    }
}

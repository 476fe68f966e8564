/*
 * Summarises native results for a risk report as a loaded flag, fact and signal counts, an error
 * list and a facts map. RiskCollectPayload.toJson writes these under "native", converting errors
 * to a JSON array and facts to a JSON object. The value methods use the fields in declaration
 * order.
 */
package app.startup;

import java.util.List;
import java.util.Map;

import app.format.StringFormat;
import kotlin.jvm.internal.Intrinsics;

public final class RiskNativePayload {
    public final boolean libraryLoaded;
    public final int factCount;
    public final int signalCount;
    public final List errors;
    public final Map facts;

    /**
     * Only facts is null-checked; equals and hashCode call methods on errors, so it must be
     * non-null too. factCount and signalCount are stored as given and are not derived from facts.
     */
    public RiskNativePayload(boolean libraryLoaded, int factCount, int signalCount, List errors, Map facts) {
        Intrinsics.checkNotNullParameter(facts, "facts");
        this.libraryLoaded = libraryLoaded;
        this.factCount = factCount;
        this.signalCount = signalCount;
        this.errors = errors;
        this.facts = facts;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RiskNativePayload) {
            RiskNativePayload riskNativePayload = (RiskNativePayload) obj;
            if (this.libraryLoaded == riskNativePayload.libraryLoaded && this.factCount == riskNativePayload.factCount && this.signalCount == riskNativePayload.signalCount && this.errors.equals(riskNativePayload.errors) && Intrinsics.areEqual(this.facts, riskNativePayload.facts)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The flag, the two counts and errors each get a multiply by 31 after being added; facts is
     * added last without one.
     */
    public final int hashCode() {
        int hash = Boolean.hashCode(this.libraryLoaded) * 31;
        int hash2 = StringFormat.hashInt(this.factCount, hash, 31);
        int hash3 = StringFormat.hashInt(this.signalCount, hash2, 31);
        int hash4 = (this.errors.hashCode() + hash3) * 31;
        return this.facts.hashCode() + hash4;
    }

    public final String toString() {
        return "RiskNativePayload(libraryLoaded=" + this.libraryLoaded + ", factCount=" + this.factCount + ", signalCount=" + this.signalCount + ", errors=" + this.errors + ", facts=" + this.facts + ")";
    }
}

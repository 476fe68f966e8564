/*
 * Value pair of a total sensor count and a count of distinct sensor types, with equals, hashCode
 * and toString over both.
 */
package app.startup;

public final class SensorSummary {
    public final int totalCount;
    public final int uniqueTypes;

    public SensorSummary(int totalCount, int uniqueTypes) {
        this.totalCount = totalCount;
        this.uniqueTypes = uniqueTypes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SensorSummary)) {
            return false;
        }
        SensorSummary sensorSummary = (SensorSummary) obj;
        if (this.totalCount != sensorSummary.totalCount) {
            return false;
        }
        return this.uniqueTypes == sensorSummary.uniqueTypes;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so totalCount 4 and uniqueTypes 2 give 4 * 31 +
        // 2 = 126.
        return Integer.hashCode(this.uniqueTypes) + (Integer.hashCode(this.totalCount) * 31);
    }

    @Override
    public final String toString() {
        return "SensorSummary(totalCount=" + this.totalCount + ", uniqueTypes=" + this.uniqueTypes + ")";
    }
}

/*
 * Holds one device fingerprint as an immutable value: four hash strings, three component maps, the
 * list of signal types and a generation time. The constructor rejects null only for the four hash
 * strings, through Intrinsics.checkNotNullParameter, and stores the maps and list as given.
 * equals, hashCode and toString all walk the nine fields in declaration order. Two fingerprints
 * compare equal only when every field matches, generatedAt included.
 */
package app.startup;

import kotlin.collections.EmptyList;
import app.collections.EmptyMap;
import app.format.StringFormat;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * 设备指纹。
 *
 * @property environmentHash 环境哈希。
 * @property fullHash 全量哈希。
 * @property stableComponents 稳定指纹组件。
 * @property environmentComponents 环境指纹组件。
 * @property components 完整指纹组件快照。
 */
public final class DeviceFingerprint {

    /**
     * hash, stableHash, environmentHash and fullHash are non-null once constructed because the
     * constructor checks each of them, but an empty string is still accepted.
     */
    public final String hash;
    public final String stableHash;
    public final String environmentHash;
    public final String fullHash;
    /**
     * Declared as Object although the constructor only accepts Map, so code reading these three
     * fields must cast them before using them as maps.
     */
    public final Object stableComponents;
    public final Object environmentComponents;
    public final Object components;
    /**
     * Compared with List.equals, so the same signal types in a different order make two
     * fingerprints unequal.
     */
    public final List signalTypes;
    /**
     * Part of equality and hashing, so two fingerprints built from identical components at
     * different times are not equal.
     */
    public final long generatedAt;


    /**
     * Shared instance with every hash empty, all three maps and the type list empty, and
     * generatedAt set to 0. Equality is by value, so any fingerprint built from those same values
     * equals EMPTY; test for it with equals rather than ==.
     */
    public static final DeviceFingerprint EMPTY = new DeviceFingerprint(
        "", "", "", "",
        EmptyMap.INSTANCE,
        EmptyMap.INSTANCE,
        EmptyMap.INSTANCE,
        EmptyList.INSTANCE,
        0L
    );

    public DeviceFingerprint(String hash, String stableHash, String environmentHash, String fullHash, Map stableComponents, Map environmentComponents, Map components, List signalTypes, long generatedAt) {
        Intrinsics.checkNotNullParameter(hash, "hash");
        Intrinsics.checkNotNullParameter(stableHash, "stableHash");
        Intrinsics.checkNotNullParameter(environmentHash, "environmentHash");
        Intrinsics.checkNotNullParameter(fullHash, "fullHash");
        this.hash = hash;
        this.stableHash = stableHash;
        this.environmentHash = environmentHash;
        this.fullHash = fullHash;
        this.stableComponents = stableComponents;
        this.environmentComponents = environmentComponents;
        this.components = components;
        this.signalTypes = signalTypes;
        this.generatedAt = generatedAt;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; otherwise each nested check must pass in field order, and
        // the first mismatch falls through to the single return false below.
        if (this != other) {
            if (other instanceof DeviceFingerprint) {
                final DeviceFingerprint that = (DeviceFingerprint) other;
                if (Intrinsics.areEqual(hash, that.hash)) {
                    if (Intrinsics.areEqual(stableHash, that.stableHash)) {
                        if (Intrinsics.areEqual(environmentHash, that.environmentHash)) {
                            if (Intrinsics.areEqual(fullHash, that.fullHash)) {
                                // Unlike the null-safe hash checks above, equals is called on this
                                // instance's maps directly, so they must be non-null when two
                                // fingerprints are compared.
                                if (stableComponents.equals(that.stableComponents)) {
                                    if (environmentComponents.equals(that.environmentComponents)) {
                                        if (components.equals(that.components)) {
                                            if (signalTypes.equals(that.signalTypes)) {
                                                return generatedAt == that.generatedAt;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from Integer.hashCode(1) and a fixed constant, then folds in each hash string
        // through StringFormat.hashObj with multiplier 31, then the maps, the type list and
        // generatedAt, in the same order that equals checks them.
        int result = Integer.hashCode(1);
        result = StringFormat.hashObj((result * 31 - 1523887726) * 31, hash, 31);
        result = StringFormat.hashObj(result, stableHash, 31);
        result = StringFormat.hashObj(result, environmentHash, 31);
        result = StringFormat.hashObj(result, fullHash, 31);
        result = (stableComponents.hashCode() + result) * 31;
        result = (environmentComponents.hashCode() + result) * 31;
        result = (components.hashCode() + result) * 31;
        result = (signalTypes.hashCode() + result) * 31;
        return Long.hashCode(generatedAt) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The version=1 and algorithm=SHA-256 parts are fixed text in the label and are not read
        // from any field.
        sb.append("DeviceFingerprint(version=1, algorithm=SHA-256, hash=");
        sb.append(hash);
        sb.append(", stableHash=");
        sb.append(stableHash);
        sb.append(", environmentHash=");
        sb.append(environmentHash);
        sb.append(", fullHash=");
        sb.append(fullHash);
        sb.append(", stableComponents=");
        sb.append(stableComponents);
        sb.append(", environmentComponents=");
        sb.append(environmentComponents);
        sb.append(", components=");
        sb.append(components);
        sb.append(", signalTypes=");
        sb.append(signalTypes);
        sb.append(", generatedAt=");
        sb.append(generatedAt);
        sb.append(")");
        return sb.toString();
    }
}

// Stand-in for gms common.Feature (name, version).
package feature;

public final class Feature {
    public final String name;

    public Feature(String name, long version) {
        this.name = name;
    }
}

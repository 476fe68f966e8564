// Stand-in for gms Phenotype's flag source (flag values by name; the empty source gives every flag its default).
package app.flags;

public interface FlagSource {
    Object read(String name);
}

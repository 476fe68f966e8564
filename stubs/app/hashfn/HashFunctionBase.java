// Stand-in for Guava's AbstractHashFunction (package-private; named app.hashfn.HashFunctionBase); compile-only: its one subclass Murmur3_128Function is never used.
package app.hashfn;

public abstract class HashFunctionBase {
}

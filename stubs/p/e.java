// Stand-in for foundation's Interaction.
package p;

public interface e {
}

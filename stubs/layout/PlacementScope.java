// Stand-in for Compose's Placeable.PlacementScope (place).
package layout;

public class PlacementScope {
    public static void place(PlacementScope scope, Placeable placeable, int x, int y) {
    }
}

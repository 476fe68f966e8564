// Stand-in for Compose's RowScope (material3 Button content receiver).
package app.layout;

public interface ButtonScope {
}

// Stand-in for TODO
package app.bridge;

public class ListenerRegistry {
}

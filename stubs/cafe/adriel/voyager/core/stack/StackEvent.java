// Stand-in for Voyager's StackEvent.
package cafe.adriel.voyager.core.stack;

public enum StackEvent {
    Push, Replace, Pop, Idle
}

// Stand-in for Voyager StackEvent (the decompiled code calls it app.state.ScreenState).
package app.state;

public enum ScreenState {
    Push, Replace, Pop, Idle
}

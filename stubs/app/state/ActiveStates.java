// Stand-in for Voyager's disposableEvents: the stack events after which screens that left the stack are disposed.
package app.state;

import java.util.EnumSet;
import java.util.Set;

public final class ActiveStates {
    public static final Set<ScreenState> STATES = EnumSet.of(ScreenState.Pop, ScreenState.Replace);
}

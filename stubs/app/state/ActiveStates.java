// Stand-in for Voyager's disposableEvents: the stack events after which screens that left the stack are disposed.
package app.state;

import cafe.adriel.voyager.core.stack.StackEvent;

import java.util.EnumSet;
import java.util.Set;

public final class ActiveStates {
    public static final Set<StackEvent> STATES = EnumSet.of(StackEvent.Pop, StackEvent.Replace);
}

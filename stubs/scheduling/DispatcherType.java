// Adapter for kotlinx.coroutines.Dispatchers (named scheduling.DispatcherType; INSTANCE = IO, Default = Default).
package scheduling;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherType {
    public static final CoroutineDispatcher INSTANCE = Dispatchers.getIO();
    public static final CoroutineDispatcher Default = Dispatchers.getDefault();
}

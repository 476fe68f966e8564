// Adapter for kotlin.jvm.functions.Function3 (misnamed app.store.PrefsStore; holds PageTracker::trackDomainSwitch).
package app.store;

import kotlin.jvm.functions.Function3;

public interface PrefsStore extends Function3 {
}

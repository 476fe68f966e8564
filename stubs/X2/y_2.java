// Guava's AsyncCallable under its obfuscated name X2.y_2 (raw, as the copied ExecutionSequencer uses it).
package X2;

import com.google.common.util.concurrent.AsyncCallable;

public interface y_2 extends AsyncCallable {
}

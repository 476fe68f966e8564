// Adapter for kotlin.collections.CollectionsKt.asSequence (R8's merged sequence wrapper, named app.text.IterableSequence).
package app.text;

import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public final class IterableSequence implements Sequence {
    public final Sequence sequence;

    public IterableSequence(int kind, Iterable iterable) {
        this.sequence = CollectionsKt.asSequence(iterable);
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}

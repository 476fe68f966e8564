// Adapter for kotlin.sequences.FilteringSequence (internal; named app.sequences.FilteredSequence, kind 0 = keep matches).
package app.sequences;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;

public final class FilteredSequence implements Sequence {
    public final Sequence sequence;

    public FilteredSequence(Sequence source, Function1 predicate, int kind) {
        this.sequence = new FilteringSequence(source, kind == 0, predicate);
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}

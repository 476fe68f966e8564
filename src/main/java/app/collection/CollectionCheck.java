/*
 * Answers one query about the holder's items, cast to a SnapshotStateList, with the query fixed by
 * kind when built: more than one item, emptiness, the last item, a copied list, or the count.
 */
package app.collection;

import cafe.adriel.voyager.core.stack.SnapshotStateStack;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

/** Evaluates a property of the holder's item list, selected by {@code kind}. */
public final class CollectionCheck extends Lambda implements Function0 {
    public final int kind;

    public final SnapshotStateStack holder;

    public CollectionCheck(SnapshotStateStack holder, int kind) {
        super(0);

        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((SnapshotStateList) holder.items).size() > 1;
            case 1:
                return ((SnapshotStateList) holder.items).isEmpty();
            case 2:
                // Yields null instead of throwing when the list is empty.
                return CollectionsKt.lastOrNull((SnapshotStateList) holder.items);
            case 3:
                return CollectionsKt.toList((SnapshotStateList) holder.items);
            default:
                // Every kind other than 0 to 3, negatives included, lands here and returns the
                // size as an Integer.
                return ((SnapshotStateList) holder.items).size();
        }
    }
}

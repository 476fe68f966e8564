/*
 * Walks the elements of a trie whose nodes are 32-slot arrays, in both directions. The path array
 * holds one node per level from the root down to the current leaf, and index selects the slot
 * within that leaf by its low 5 bits. After each step, alignPath refills only the levels whose
 * slot changed.
 */
package util.trie

import java.util.NoSuchElementException
import util.indexAt

class TrieIterator<T>(
    buffer: Array<Any?>,
    index: Int,
    size: Int,
    var depth: Int,
) : BaseTrieIterator<T>(index, size) {

    var path: Array<Any?> = arrayOfNulls(depth)
    /**
     * When the iterator starts at size, the path is built for size - 1, so previous can read the
     * last element without realigning.
     */
    var atEnd = index == size

    init {
        path[0] = buffer
        fillPath(
            index = index - if (atEnd) 1 else 0,
            fromDepth = 1,
        )
    }

    fun currentElement(): T? {
        val index = this.index and 0x1F
        val array = path[depth - 1] as Array<Any?>
        @Suppress("UNCHECKED_CAST")
        return array!![index] as T
    }

    fun fillPath(index: Int, fromDepth: Int) {
        // At level i the shift is 5 * (depth - i), so the leaf level depth - 1 is chosen with
        // shift 5.
        var shift = 5 * (depth - fromDepth)
        for (i in fromDepth until depth) {
            val array = path[i - 1] as Array<*>
            path[i] = array!![indexAt(index, shift)]
            shift -= 5
        }
    }

    // Refills the path below the lowest level whose segment no longer equals the given value.
    fun alignPath(segment: Int) {
        var shift = 0
        // A segment equal to the target means the step wrapped at that level: moving forward from
        // 31 to 32 makes the lowest segment 0, the scan stops at shift 5, and only the leaf level
        // is refilled.
        while (indexAt(index, shift) == segment) {
            shift += 5
        }
        if (shift > 0) {
            val lastAlignedIndex = depth - 1 - (shift / 5)
            fillPath(
                index = index,
                fromDepth = lastAlignedIndex + 1,
            )
        }
    }

    override fun next(): T? {
        if (!hasNext()) {
            throw NoSuchElementException()
        }

        val element = currentElement()
        index++
        if (index == size) {
            atEnd = true
            return element
        }

        alignPath(0)

        return element
    }

    override fun previous(): T? {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }

        index--
        if (atEnd) {
            atEnd = false
            return currentElement()
        }

        // Stepping back from 32 to 31 leaves the lowest segment at 31, which signals that the leaf
        // boundary was crossed.
        alignPath(31)

        return currentElement()
    }
}

/*
 * Splits matchRequest.input into the pieces between successive matches found by
 * matchRequest.matcher, computing one piece at a time. hasNext and next share nextState, and both
 * call calculateNext only when no piece is pending. The pieces before, between and after the
 * matches are all returned, so n matches yield n + 1 ranges.
 */
package app.text

class MatchIterator(private val matchRequest: MatchRequest) : Iterator<IntRange> {

    /**
     * value:
     *  -1 - next range not calculated yet.
     *   0 - no more ranges.
     *   1 - next range is ready in [nextItem].
     */
    private var nextState = -1

    private var nextStartIndex = 0.coerceIn(0, matchRequest.input.length)

    private var searchPos = nextStartIndex

    private var nextItem: IntRange? = null

    fun calculateNext() {
        val input = matchRequest.input
        // A negative searchPos means the final piece was already produced.
        if (searchPos < 0) {
            nextState = 0
            nextItem = null
            return
        }

        if (searchPos > input.length) {
            nextItem = nextStartIndex..input.lastIndex
            searchPos = -1
        } else {
            val found = matchRequest.matcher(input, searchPos)
            if (found == null) {
                nextItem = nextStartIndex..input.lastIndex
                searchPos = -1
            } else {
                val (index, length) = found
                // Example: for input "a,b" with a match at index 1 of length 1, the first piece is
                // 0..0 and the next start is 2. The next call finds no match and yields 2..2.
                nextItem = nextStartIndex until index
                nextStartIndex = index + length

                // Found empty match. Avoid infinite loop by skipping current character.
                searchPos = nextStartIndex + if (length == 0) 1 else 0
            }
        }
        nextState = 1
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) calculateNext()
        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1) calculateNext()
        if (nextState == 0) throw NoSuchElementException()

        val result = nextItem as IntRange
        nextItem = null
        // Resetting to -1 makes the following hasNext or next compute a fresh piece.
        nextState = -1

        return result
    }
}

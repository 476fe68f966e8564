// Stand-in for kotlin.text's DelimitedRangesSequence (internal): the input and the next-match function MatchIterator walks.
package app.text

class MatchRequest(
    val input: CharSequence,
    val matcher: CharSequence.(currentIndex: Int) -> Pair<Int, Int>?,
)

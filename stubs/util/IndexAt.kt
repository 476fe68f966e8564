// Stand-in for kotlinx.collections.immutable's internal indexSegment (named util.indexAt).
package util

fun indexAt(index: Int, shift: Int): Int = (index shr shift) and 31

// Adapter for kotlin.ranges.RangesKt.rangeTo (named range.Scale): Scale(end) = 0f..end.
package range

fun Scale(end: Float): ClosedFloatingPointRange<Float> = 0f..end

/*
 * Resolves a typeface for a SpanStyle through the font manager's resolver and sets it as a span
 * over start..end. It has the type (SpanStyle, Int, Int) -> Unit, so it can be passed as a
 * callback.
 */
package text.typeface

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import app.actions.SpanStyle
import app.font.TypefaceLoader
import app.text.ResultHolder
import fonts.FontQuery
import fonts.ImmutableResult
import text.span.TypefaceSpanCompat

class TypefaceSpanApplier(
	private val spannable: Spannable,
	private val fontContext: TypefaceLoader
) : (SpanStyle, Int, Int) -> Unit {
	override operator fun invoke(spanStyle: SpanStyle, start: Int, end: Int) {
		val manager = fontContext.manager
		val result = manager.resolver.resolve(
			spanStyle.family,
			spanStyle.query ?: FontQuery.normal,
			spanStyle.weight?.value ?: 0,
			spanStyle.style?.value ?: 65535
		)
		// Results that are not ImmutableResult are pushed onto the front of manager.pending, so
		// each such call extends a chain of earlier ones.
		val typeface = if (result !is ImmutableResult) {
			// Chain the new result onto the previously tracked ones
			val holder = ResultHolder(result, manager.pending)
			manager.pending = holder
			holder.value as Typeface
		} else {
			result.value as Typeface
		}
		// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
		spannable.setSpan(TypefaceSpanCompat(1, typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
	}
}

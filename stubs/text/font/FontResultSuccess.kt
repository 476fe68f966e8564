// Stand-in for Compose ui-text's TypefaceResult.Immutable under the typeface code's name (the same class as fonts.ImmutableResult).
package text.font

typealias FontResultSuccess = fonts.ImmutableResult

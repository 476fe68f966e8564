// kotlin.jvm.internal.Ref.BooleanRef under its obfuscated name s4.n_2.
package s4

typealias n_2 = kotlin.jvm.internal.Ref.BooleanRef

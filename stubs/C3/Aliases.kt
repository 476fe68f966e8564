// Gson internals under their obfuscated names (C3.q_2 = ObjectConstructor, C3.p_2 = LinkedTreeMap; H3.a_2 is in H3).
package C3

typealias q_2 = com.google.gson.internal.ObjectConstructor<*>

typealias p_2<K, V> = com.google.gson.internal.LinkedTreeMap<K, V>

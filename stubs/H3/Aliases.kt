// Gson's TypeToken under its obfuscated name H3.a_2.
package H3

typealias a_2 = com.google.gson.reflect.TypeToken<*>

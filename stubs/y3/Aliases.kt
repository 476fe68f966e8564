// The Flow upstream of DeviceIntegrityProbe's onCompletion operator (obfuscated as y3.c_2): the same Flow adapter as F4.e.
package y3

typealias c_2 = F4.e

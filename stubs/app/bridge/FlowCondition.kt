// kotlinx takeWhile's predicate type (suspend (T) -> Boolean) under the name DeviceIntegrityProbe gives it.
package app.bridge

typealias FlowCondition = suspend (Any?) -> Boolean

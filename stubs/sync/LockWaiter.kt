// Stand-in for kotlinx.coroutines' MutexImpl.CancellableContinuationWithOwner (private): the waiter's continuation.
package sync

typealias LockWaiter = kotlinx.coroutines.CancellableContinuation<*>

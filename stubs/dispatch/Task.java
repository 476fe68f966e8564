// Stand-in for the Runnable that kotlinx-coroutines-android's HandlerContext posts for a delayed resume (named dispatch.Task).
package dispatch;

public interface Task extends Runnable {
}

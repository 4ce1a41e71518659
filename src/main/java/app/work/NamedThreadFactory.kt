/*
 * Creates threads whose names join one of two prefixes with a counter kept by this factory.
 */
package app.work

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(
    @JvmField
    val useTaskPrefix: Boolean
) : ThreadFactory {
    @JvmField
    val threadCounter = AtomicInteger(0)

    override fun newThread(runnable: Runnable): Thread {
        val prefix = if (this.useTaskPrefix) "WM.task-" else "androidx.work-"
        // incrementAndGet makes the first name end in 1 and gives distinct numbers even when
        // threads are created concurrently.
        return Thread(runnable, prefix + threadCounter.incrementAndGet())
    }
}

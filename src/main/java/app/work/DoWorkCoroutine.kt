/*
 * Runs the worker's doWork and completes the worker's future with its result, or with any
 * Throwable it throws.
 */
package app.work

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

class DoWorkCoroutine(
    @JvmField
    val worker: CoroutineWorker
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val workerResult = worker.doWork()
            worker.future.set(workerResult)
        } catch (throwable: Throwable) {
            // Any Throwable, including cancellation, is stored in the future rather than rethrown.
            worker.future.setException(throwable)
        }
    }
}

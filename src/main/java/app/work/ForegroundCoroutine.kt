/*
 * Holds a future and a CoroutineWorker and, as a suspend function over a CoroutineScope, ends
 * every invocation by throwing an IllegalStateException.
 */
package app.work

import androidx.work.CoroutineWorker
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope

class ForegroundCoroutine(
    @JvmField
    val future: ListenableFuture<*>,
    @JvmField
    val worker: CoroutineWorker
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // the worker supplies no foreground information
        throw IllegalStateException("Not implemented")
    }
}

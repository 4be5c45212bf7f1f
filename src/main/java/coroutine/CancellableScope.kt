/*
 * In CancellableScopeImpl, cancel stops the last Job passed to setJob, then clears it.
 */
package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface CancellableScope {
    fun setJob(job: Job?)
    fun cancel()
    val scope: CoroutineScope
}

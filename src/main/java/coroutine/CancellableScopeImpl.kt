package coroutine

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

/**
 * A scope that can cancel its child coroutines.
 *
 * To cancel child coroutines,
 * first you need to call [setJob] method and pass [Job] of a coroutine launched in [scope].
 * Then you can call [cancel] method to cancel that [Job] but keep [CancellableScope] usable.
 */
internal class CancellableScopeImpl(private val nonFatalErrorLogger: ErrorReporter) : CancellableScope {

    /**
     * The handler reports uncaught failures but skips cancellation, which is the normal stop path
     * here.
     */
    override val scope = CoroutineScope(
        Dispatchers.IO + SupervisorJob(null) + object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
            override fun handleException(context: CoroutineContext, throwable: Throwable) {
                // Only java.util.concurrent.CancellationException is skipped; kotlinx cancellation
                // extends it, so it is skipped too.
                if (throwable !is CancellationException) { // Cancellations are not reported.
                    nonFatalErrorLogger.report(throwable)
                }
            }
        })

    /**
     * Holds at most one job; a new setJob replaces the old reference without cancelling it.
     */
    private var job: Job? = null

    override fun setJob(job: Job?) {
        this.job = job
    }

    /**
     * Cancels only the tracked job, not the scope itself, so new coroutines can still launch.
     */
    override fun cancel() {
        job?.cancel()
        // Clearing the reference makes a second cancel call a no-op.
        setJob(null)
    }
}

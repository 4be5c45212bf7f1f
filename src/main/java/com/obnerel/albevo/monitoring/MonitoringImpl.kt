/*
 * Buffers tracked events in a queue and uploads them in batches from a background loop. trackEvent
 * only enqueues. start launches a flow on an IO scope that uploads once, waits the flush interval
 * and repeats. Each upload drains up to 10 events and serializes them with a context built from
 * the values set through setContextValue. Nothing is sent until start is called.
 */
package com.obnerel.albevo.monitoring

import analytics.EventBatchSerializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.monitoring.uploader.Uploader
import app.monitoring.MonitoringEvent
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import retry.BackoffPolicy
import eventqueue.EventQueue

class MonitoringImpl(
    private val eventsStorage: EventQueue,
    private val eventsUploader: Uploader
) : Monitoring {

    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + ExceptionHandler
    )
    private val properties = ConcurrentHashMap<String, Any>()
    /**
     * ConcurrentHashMap cannot hold null values, so keys set to null are tracked here and added to
     * the context as explicit nulls.
     */
    private val systemContextNullKeys = ConcurrentHashMap.newKeySet<String>()
    private var job: Job? = null
    /**
     * This is read on every loop pass, so a new interval applies after the current wait. The
     * default of 10 gives 10000 ms.
     */
    private val flushIntervalSeconds = AtomicInteger(10)
    private val eventsUploadExecutor: Flow<Unit> = flow {
        while (true) {
            emit(Unit)
            delay(getFlushIntervalMillis())
        }
    }.onEach {
        uploadEvents()
    }.catch {
        Logger.d(it)
        FirebaseCrashlytics.getInstance().recordException(it)
    }
    private val serializer = EventBatchSerializer()

    private fun buildEventContext(): Map<String, Any?> {
        val context = HashMap<String, Any?>()
        context.putAll(properties)
        // These are added after the stored values, so a key set to 1 and then to null is sent as
        // null.
        context.putAll(systemContextNullKeys.associateWith { null })
        return context
    }

    private fun getFlushIntervalMillis(): Long {
        return TimeUnit.SECONDS.toMillis(flushIntervalSeconds.get().toLong())
    }

    private suspend fun uploadEvents() {
        val drainCount = 10
        val events = eventsStorage.drain(drainCount)
        if (events.isEmpty()) return
        var backoff: BackoffPolicy? = null
        var retryCount = 0
        var shouldRetry = false
        // A failed upload is retried after a backoff delay while the retry limit allows
        do {
            try {
                if (shouldRetry) {
                    val currentBackoff = backoff ?: BackoffPolicy.defaultConfig().also { backoff = it }
                    delay(currentBackoff.nextDelay())
                }
                val uploadedEvents = serializer.serializeBatch(
                    systemContext = buildEventContext(),
                    events = events
                )
                eventsUploader.upload(uploadedEvents)
                shouldRetry = false
            } catch (e: Exception) {
                Logger.d(e)
                retryCount++
                shouldRetry = true
            }
        } while (shouldRetry && retryCount < 1)
        // A batch whose last attempt failed goes back into the queue to be drained on a later
        // pass.
        if (shouldRetry) {
            events.forEach { eventsStorage.offer(it) }
        }
    }

    override fun start() {
        // Cancelling the previous job keeps each instance to one upload loop when start is called
        // again.
        job?.cancel()
        job = eventsUploadExecutor.launchIn(scope)
    }

    override fun trackEvent(eventType: String, properties: Map<String, Any?>?) {
        eventsStorage.offer(MonitoringEvent(eventType, properties))
    }

    override fun setContextValue(key: String, value: Any?) {
        if (value != null) {
            systemContextNullKeys.remove(key)
            properties[key] = value
        } else {
            // The earlier non-null value stays in properties but is masked by the null in the
            // context. A later non-null value removes the key from this set.
            systemContextNullKeys.add(key)
        }
    }

    fun setFlushIntervalSeconds(intervalSeconds: Int) {
        flushIntervalSeconds.set(intervalSeconds)
    }

    /**
     * Installed in the scope to log and report failures of its coroutines. SupervisorJob keeps one
     * failure from cancelling the scope.
     */
    private object ExceptionHandler : CoroutineExceptionHandler {

        override val key: CoroutineContext.Key<CoroutineExceptionHandler> = CoroutineExceptionHandler
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.d(exception)
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }
}

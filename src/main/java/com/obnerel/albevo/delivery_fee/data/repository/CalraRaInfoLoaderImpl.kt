/*
 * Loads delivery info for each business unit in background coroutines and publishes each outcome
 * as a BusinessUnitState on a shared flow. A new request for an id cancels and replaces that id's
 * earlier job, so per id only the latest request keeps running. A completion hook removes a job
 * from the map only while it is still the current one. Errors other than cancellation are emitted
 * as Failed states, and uncaught ones go to Crashlytics.
 */
package com.obnerel.albevo.delivery_fee.data.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.checkout2.BusinessUnitState
import app.cart5.CartNotifier
import app.delivery.mapper.DeliveryFeeMapper
import app.rewards.source.AchievementsSource
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.core.logging.Logger2

internal class CalraRaInfoLoaderImpl(
    private val deliveryInfoUseCase: AchievementsSource,
    private val deliveryInfoMapper: DeliveryFeeMapper
) : CartNotifier {

    /**
     * Holds at most one job per business unit id; concurrent because completion handlers remove
     * entries from whatever thread a job ends on.
     */
    private val loadingJobs = ConcurrentHashMap<String, Job>()
    /**
     * SupervisorJob keeps one failed load from cancelling the other loads in this scope.
     */
    private val coroutineScope = CoroutineScope(
        Dispatchers.Default + SupervisorJob() + CoroutineErrorHandler()
    )
    /**
     * With no replay, states emitted while nobody collects are lost; the extra buffer of 20 lets
     * emit go on without waiting for slow collectors until it fills.
     */
    private val deliveryInfoFlow = MutableSharedFlow<BusinessUnitState>(
        extraBufferCapacity = 20
    )

    override fun observeEvents(): MutableSharedFlow<BusinessUnitState> {
        return deliveryInfoFlow
    }

    private class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is the normal end of a replaced job, so only other exceptions are
            // recorded.
            when (exception) {
                is CancellationException -> Unit
                else -> FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
    }

    override fun requestLoadDeliveryInfo(businessUnitId: String) {
        Logger2.log("Request loading delivery info: $businessUnitId")

        loadingJobs[businessUnitId]?.let { loadingJob ->
            if (loadingJob.isActive) {
                Logger2.log("Cancel loading delivery info: $businessUnitId")
                loadingJob.cancel()
            }

            Logger2.log("Remove previous delivery info loading job: $businessUnitId")
            loadingJobs.remove(businessUnitId)
        }

        val newJob = coroutineScope.launch {
            try {
                val response = deliveryInfoUseCase.loadAchievements(businessUnitId)
                // A null response still emits Selected, with null delivery info.
                val deliveryInfo = response?.let {
                    deliveryInfoMapper.map(it)
                }
                observeEvents().emit(BusinessUnitState.Selected(businessUnitId, deliveryInfo))

                Logger2.log("Delivery info loading success: $businessUnitId")
            } catch (error: Exception) {
                Logger2.log("Delivery info loading error: ${error.message}")

                // A cancelled, replaced job emits nothing, so collectors see only the newer
                // request's result.
                if (error !is CancellationException) {
                    observeEvents().emit(BusinessUnitState.Failed(businessUnitId, error))
                }
            }
        }

        // Storing the job before registering the handler matters: if the job has already finished,
        // invokeOnCompletion runs the handler at once and still finds and removes this entry.
        loadingJobs[businessUnitId] = newJob
        // Drop the job from the map once it has finished, if it is still the current one
        newJob.invokeOnCompletion { cause: Throwable? ->
            if (loadingJobs[businessUnitId] === newJob) {
                removeLoadingJob(businessUnitId, cause)
            }
        }
    }

    private fun removeLoadingJob(
        businessUnitId: String,
        cause: Throwable?
    ) {
        Logger2.log("Clear delivery info loading job: $businessUnitId")

        loadingJobs.remove(businessUnitId)
    }
}

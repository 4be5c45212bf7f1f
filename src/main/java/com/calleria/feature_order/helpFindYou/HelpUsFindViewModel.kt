/*
 * Sends an order's location details to one of two use cases and reports progress through LiveData.
 * Each call to sendLocationInformation first publishes Loading, then checks a feature flag to
 * choose between the two calls. It publishes Success with the Boolean that comes back, or Failure
 * if an Exception is thrown.
 */
package com.calleria.feature_order.helpFindYou

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.featureflags3.KmmOrderNearValue
import app.remote.RemoteFetcher
import app.result2.Result2
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderEligibilityChecker
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.launch

class HelpUsFindViewModel(
    private val helpUsFindUseCase: RemoteFetcher,
    private val kmmHelpUsFindUseCase: OrderEligibilityChecker,
    private val featureManager: FeatureManager
) : BaseViewModel() {

    /**
     * Holds only the latest state, so each call overwrites the value from any earlier call.
     */
    val locationResult: MutableLiveData<Result2<Boolean>> = MutableLiveData()

    fun sendLocationInformation(orderId: Int, details: String) {
        viewModelScope.launch(exceptionHandler) {
            locationResult.value = Result2.Loading
            try {
                // The feature flag picks the multiplatform use case over the legacy one
                val orderNearValue = featureManager.getFeature(KmmOrderNearValue::class.java).isEnabled()

                val result = if (orderNearValue) {
                    kmmHelpUsFindUseCase.isEligible(orderId, details)
                } else {
                    helpUsFindUseCase.fetch(orderId, details)
                }

                locationResult.value = Result2.Success(result)
            } catch (e: Exception) {
                locationResult.value = Result2.Failure()
            }
        }
    }

}

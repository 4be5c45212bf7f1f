/*
 * Loads the subscription rows into LiveData and sends toggle changes to the use case, tracking
 * analytics events. The page view is tracked once, at construction. loadSubscriptions publishes
 * Loading, then either Success with the list (which it also caches) or Failure. setSubscribeStatus
 * only forwards WhatsApp changes. setSubscribeStatusV1 forwards every type under a key string.
 */
package com.calleria.forefront.account.presentation.subscription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.events3.SubscriptionPageViewed
import analytics.events3.SubscriptionToggleUpdated
import app.base.viewmodel.BaseViewModel
import app.result2.Result2
import com.calleria.forefront.account.domain.profile.usecase.SubscriptionUseCase
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import kotlinx.coroutines.launch
import strings.StringProvider

class SubscriptionViewModel(
    private val subscriptionUseCase: SubscriptionUseCase,
    private val resourceProvider: StringProvider,
    private val analyticsSender: AnalyticsSender
) : BaseViewModel() {

    val subscriptionsState = MutableLiveData<Result2<List<SubscriptionData>>>()
    /**
     * This is changed only by a non-empty load or by updateList.
     */
    var subscriptions: List<SubscriptionData> = listOf()
        private set

    init {
        trackScreenViewed()
    }

    private fun trackScreenViewed() {
        analyticsSender.track(
            SubscriptionPageViewed
        )
    }

    private fun trackToggle(subscription: SubscriptionData) {
        // The when has no else branch, so every new SubscriptionType must be mapped here before
        // the code compiles.
        analyticsSender.track(
            SubscriptionToggleUpdated(
                subscription.checked, when (subscription.type) {
                    SubscriptionType.ORDER_STATUS -> AnalyticsConstants.Events.SubscriptionToggleUpdated.Params.SubscriptionType.ORDER_STATUS_NOTIFS
                    SubscriptionType.PROMO_PUSH -> AnalyticsConstants.Events.SubscriptionToggleUpdated.Params.SubscriptionType.PROMO_NOTIFS
                    SubscriptionType.EMAILS -> AnalyticsConstants.Events.SubscriptionToggleUpdated.Params.SubscriptionType.EMAIL
                    SubscriptionType.SMS -> AnalyticsConstants.Events.SubscriptionToggleUpdated.Params.SubscriptionType.SMS
                    SubscriptionType.WHATS_APP -> AnalyticsConstants.Events.SubscriptionToggleUpdated.Params.SubscriptionType.WHATSAPP
                    SubscriptionType.FAVORITE -> AnalyticsConstants.Events.SubscriptionToggleUpdated.Params.SubscriptionType.FAVORITED_MERCHANTS_NOTIFS
                }))
    }

    fun loadSubscriptions() {
        viewModelScope.launch(context = exceptionHandler) {

            subscriptionsState.value = Result2.Loading
            val configResponse = subscriptionUseCase.getSubscriptions()
            // An empty list counts as a failure with no cause, and the cached subscriptions keep
            // their previous value.
            if (configResponse.isNotEmpty()) {
                subscriptionsState.value = (Result2.Success(configResponse))
                subscriptions = configResponse
            } else {
                subscriptionsState.value = (Result2.Failure(null))
            }
        }
    }

    fun setSubscribeStatus(data: SubscriptionData) {
        viewModelScope.launch(context = exceptionHandler) {
            when (data.type) {
                SubscriptionType.WHATS_APP -> {
                    // Other types are not sent anywhere on this path, but they are still tracked
                    // below.
                    subscriptionUseCase.setWhatsAppStatus(data.checked)
                }

                else -> {
                }
            }
        }
        // This runs right after the launch, before the use case call finishes, so the event is
        // sent even if that call throws into exceptionHandler.
        trackToggle(data)
    }

    fun setSubscribeStatusV1(data: SubscriptionData) {
        viewModelScope.launch(context = exceptionHandler) {
            // The key is the string resource named by the type's code.
            val key = resourceProvider.getString(data.type.code)
            subscriptionUseCase.setSubscriptionStatus(key, data.checked)
        }
        trackToggle(data)
    }

    fun updateList(newList: List<SubscriptionData>) {
        // Only the cache changes: subscriptionsState is not updated, so observers are not
        // notified.
        subscriptions = newList
    }

}

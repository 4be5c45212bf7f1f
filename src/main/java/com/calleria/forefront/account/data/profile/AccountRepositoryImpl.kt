/*
 * Implements the account repository on top of ProfileApi, running each network call on the IO
 * dispatcher so callers can use it from any coroutine context. Responses pass through
 * DeleteAccountMapper or SubscriptionMapper before reaching the caller. UserStore holds the local
 * user data, which deleteAccount and logout reset. Feature flags from FeatureManager choose the
 * subscription mapping and whether logout also clears the cart through CartRepository.
 */
package com.calleria.forefront.account.data.profile

import com.calleria.forefront.account.data.profile.entity.SubscriptionMapper
import com.calleria.forefront.account.presentation.subscription.SubscriptionData
import com.calleria.store.DeleteAccount
import com.calleria.store.UserStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.featuretoggle.isFeatureEnabled
import app.featureflags3.GroupOrderState
import app.featureflags3.SubscriptionsCenterState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import app.mapper.DeleteAccountMapper
import app.profile.LanguageDto
import repository.AccountRepository
import app.account.model.SubscribeRequest

class AccountRepositoryImpl(
    private val api: ProfileApi,
    private val deleteAccountMapper: DeleteAccountMapper,
    private val subscriptionMapper: SubscriptionMapper,
    private val userStore: UserStore,
    private val featureManager: FeatureManager,
    private val singleCartUseCase: CartRepository
) : AccountRepository {

    /**
     * Local user data is reset only when the mapped result's success is exactly true; a false or
     * null success leaves UserStore untouched.
     */
    override suspend fun deleteAccount(): DeleteAccount {
        val resultDto = withContext(Dispatchers.IO) {
            api.fetchCustomer()
        }
        return deleteAccountMapper.toDeleteAccount(resultDto).also {
            if (it.success == true) {
                userStore.resetUserData()
            }
        }
    }

    override suspend fun setSubscribeStatus(vendorId: String, status: Boolean) =
        withContext(Dispatchers.IO) {
            api.updateSubscriptionStatus(vendorId, SubscribeRequest(status))
        }

    override suspend fun loadSubscriptions(): List<SubscriptionData> =
        withContext(Dispatchers.IO) {
            val response = api.getSubscription()
            // Only an exact "SUCCESS" status is mapped; any other status, including different
            // casing, yields an empty list rather than an error.
            if (response.status == "SUCCESS") {
                val subscriptionCenterState = featureManager
                    .getFeature<SubscriptionsCenterState>()
                    .isEnabled
                // The SubscriptionsCenterState flag picks the mapping: enabled gives the V1
                // subscription data, disabled gives the WhatsApp subscription list.
                if (subscriptionCenterState) {
                    return@withContext subscriptionMapper.mapToSubscriptionDataV1(response.data)
                } else {
                    return@withContext subscriptionMapper.mapToWhatsAppSubscriptions(response.data)
                }
            }
            return@withContext emptyList()
        }

    override suspend fun updateLanguage(language: String) =
        withContext(Dispatchers.IO) {
            api.updateLanguage(
                LanguageDto(
                    language = language
                )
            )
        }

    /**
     * With clearCart false, neither the cart nor the remote session is touched, and only local
     * user data is reset.
     */
    override suspend fun logout(clearCart: Boolean) {
        withContext(Dispatchers.IO) {
            if (clearCart) {
                // The cart is cleared only when GroupOrderState is enabled; the call keeps the
                // remote order and drops the local cart.
                if (featureManager.isFeatureEnabled<GroupOrderState>()) {
                    singleCartUseCase.clearRemoteAndLocalCart(removeRemoteOrder = false, null, removeLocalCart = true)
                }
                // A failed remote logout is only reported; local user data is reset regardless.
                try {
                    api.logout()
                } catch (e: Throwable) {
                    recordError(e)
                }

            }
            userStore.resetUserData()
        }
    }

    override suspend fun setWhatsAppSubscribeStatus(status: Boolean) =
        withContext(Dispatchers.IO) {
            api.updateWhatsappStatus(SubscribeRequest(status))
        }

    private companion object

    /**
     * Sends the error both to the app logger and to Crashlytics as a non-fatal report.
     */
    private fun recordError(e: Throwable) {
        ErrorLogger.Logger2.d(e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

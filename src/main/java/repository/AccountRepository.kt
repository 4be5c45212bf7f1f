package repository

import com.calleria.forefront.account.presentation.subscription.SubscriptionData
import com.calleria.store.DeleteAccount
import retrofit2.Response

/**
 * The customer's account on the server: deleting it, its notification subscriptions, the
 * language the server writes to the customer in, and logging out.
 */
interface AccountRepository {

    suspend fun deleteAccount(): DeleteAccount

    /** Switches one subscription, named by its vendor code. */
    suspend fun setSubscribeStatus(vendorId: String, status: Boolean): Response<Any>

    suspend fun loadSubscriptions(): List<SubscriptionData>

    suspend fun updateLanguage(language: String): Response<Any>

    /** Resets the local user data; with clearCart the server session ends and the cart is cleared too. */
    suspend fun logout(clearCart: Boolean)

    suspend fun setWhatsAppSubscribeStatus(status: Boolean): Response<Any>
}

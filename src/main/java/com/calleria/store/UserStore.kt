/*
 * Keeps the user's session, settings and order state as properties, each read and written through
 * a preference delegate over the one store built by createEncryptedPreferences. Language,
 * addresses, profile, pending order and payment type go through Gson, the rest as primitives. At
 * most one unrated order is kept, and only if its id is above alreadyRatedOrderId. That order, a
 * three-day recency check on lastOrderCreationDate and an in-memory flag decide review prompts.
 * resetUserData wipes the store but puts back the language choice and delivery address.
 */
package com.calleria.store

import android.content.Context
import android.location.Location
import com.calleria.store.cart.StorePaymentType
import com.calleria.utils.delegate.BooleanPreference
import com.calleria.utils.delegate.FloatPreference
import com.calleria.utils.delegate.GsonPreference
import com.calleria.utils.delegate.IntPreference
import com.calleria.utils.delegate.LongPreference
import com.calleria.utils.delegate.StringPreference
import com.calleria.utils.localeWithLatinDigits
import com.google.gson.Gson
import encryptedprefs.createEncryptedPreferences
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Value currentCartType reads back while none has been stored.
 */
private const val DEFAULT_CART_TYPE = -1

class UserStore(private val context: Context, gson: Gson) {

    private val arLocaleWithLatinDigits by lazy { localeWithLatinDigits("ar") }

    /**
     * Every delegate below shares this store, so clearing it in resetUserData empties all of them
     * at once.
     */
    private val prefs = createEncryptedPreferences(context, "user_prefs", "userStore")

    var token by StringPreference(prefs)

    var userId by StringPreference(prefs)

    var phone by StringPreference(prefs)

    var zoneName by StringPreference(prefs)

    var countryCode by StringPreference(prefs, defaultValue = "+974")

    var ooredooPhone by StringPreference(prefs)

    var androidId by StringPreference(prefs)

    var isFirstOpen by BooleanPreference(prefs, defaultValue = true)

    var language by GsonPreference(prefs, gson, Language::class.java, defaultValue = Language.English)

    var languageSelected by BooleanPreference(prefs, defaultValue = false)

    var deliveryAddress by GsonPreference(prefs, gson, Address::class.java)

    var profileInfo by GsonPreference(prefs, gson, ProfileInfo::class.java)

    var balanceQR by FloatPreference(prefs, defaultValue = 0.0F)

    var showLocationDialog by BooleanPreference(prefs, defaultValue = false)

    /**
     * Only createOrderIfNewer, saveOrderIfNewer and clearNotRatedOrder write this; callers read it
     * through getNotRatedOrder.
     */
    private var _notRatedOrder by GsonPreference(prefs, gson, OrderInfo::class.java)
    var alreadyRatedOrderId by IntPreference(prefs)

    /**
     * Changed only through enableAddTorneNix and disableAddTorneNix; it starts as true.
     */
    private var isAddTorneNix by BooleanPreference(prefs, defaultValue = true)

    var isFirstPurchase by BooleanPreference(prefs, defaultValue = true)

    var groupOrderInfo by GsonPreference(prefs, gson, GroupOrderInfo::class.java)

    /** payment type saved by [savePaymentMethod] */
    var lastUsedPaymentType by GsonPreference(
        prefs, gson, StorePaymentType::class.java
    )

    /** whether to show errors from a merchant's auto applicable promo */
    var showErrorFromAutoApplicablePromo by BooleanPreference(
        prefs, defaultValue = true
    )

    private var isNotificationsPermissionRationaleShown by BooleanPreference(
        prefs, defaultValue = false
    )

    var groupOrderTipShowCount by IntPreference(prefs, defaultValue = 0)

    /**
     * A plain field, not a preference, so it starts false for each new UserStore and resetUserData
     * does not touch it.
     */
    private var reviewSuppressed = false

    var lastRequestedReviewFromStoreDate by LongPreference(
        prefs
    )

    var savedAddressListIsEmpty by BooleanPreference(
        preferences = prefs,
        defaultValue = true
    )

    /**
     * The default is evaluated once when the delegate is built, so an unset value reads as this
     * object's creation time and counts as recent.
     */
    var lastOrderCreationDate by LongPreference(
        preferences = prefs,
        defaultValue = System.currentTimeMillis()
    )

    var showInitialAddressTooltip by BooleanPreference(
        preferences = prefs,
        defaultValue = true
    )

    var showTariffTooltip by BooleanPreference(
        preferences = prefs,
        defaultValue = true
    )

    var currentCartType by IntPreference(
        preferences = prefs,
        defaultValue = DEFAULT_CART_TYPE,
    )

    var brazeContentCardPushDeeplink by StringPreference(
        prefs
    )

    var isFilledProfileTrackerShown by BooleanPreference(
        preferences = prefs
    )

    var isFavoritesChanged by BooleanPreference(
        prefs
    )

    var isUserInteractedWithProductReplacement by BooleanPreference(
        prefs,
        defaultValue = false
    )

    /**
     * With no delivery address or location, both coordinates fall back to 0.0.
     */
    fun getLocation(): Location {
        val location = Location("")
        location.latitude = deliveryAddress?.location?.latitude ?: 0.0
        location.longitude = deliveryAddress?.location?.longitude ?: 0.0
        return location
    }

    fun getNotRatedOrder(): OrderInfo? = _notRatedOrder

    /**
     * Each timestamp is cut to whole days since the epoch before subtracting: an order on day 100
     * gives 3 on day 103, which is recent, and 4 on day 104, which is not.
     */
    private fun isLastReviewRequestRecent(): Boolean {
        val daysSinceLastOrderCreation = TimeUnit.MILLISECONDS.toDays(
            System.currentTimeMillis()
        ) - TimeUnit.MILLISECONDS.toDays(lastOrderCreationDate)

        return daysSinceLastOrderCreation <= 3L
    }

    fun enableAddTorneNix() {
        isAddTorneNix = true
    }

    fun disableAddTorneNix() {
        isAddTorneNix = false
    }

    /**
     * False when no order is pending, since brandId is then null and never equals the given id.
     */
    fun canAddTorneNixFor(currentMerchantId: String): Boolean {
        val extractedId = getNotRatedOrder()?.brandId

        return currentMerchantId == extractedId &&
            isAddTorneNix &&
            isLastReviewRequestRecent()
    }

    /**
     * Example: a pending id 42 with alreadyRatedOrderId 42 returns false, while 43 goes on to the
     * recency and suppression checks, as does having no pending order.
     */
    fun shouldRequestReview(): Boolean {
        val extractedId = getNotRatedOrder()?.id

        if (extractedId != null) {

            if (extractedId <= alreadyRatedOrderId) {
                return false
            }
        }

        return isLastReviewRequestRecent() && !reviewSuppressed
    }

    fun enableReviewRequest() {
        reviewSuppressed = false
    }

    fun disableReviewRequest() {
        reviewSuppressed = true
    }

    /** reset all user data except location and language */
    fun resetUserData() {
        // These are read before the clear, because after it the delegates would return only their
        // defaults.
        val isLanguageSelected = languageSelected
        val currentLanguage = language
        val currentLocation = deliveryAddress?.let {
            // An address with an id is swapped for a new one built from its location and address
            // text alone.
            if (it.id != null) {
                Address.factory.createWithAddress(it.location, it.address)
            } else it
        }

        prefs.edit().clear().apply()

        languageSelected = isLanguageSelected
        language = currentLanguage
        deliveryAddress = currentLocation
    }

    /**
     * The arguments are passed to StorePaymentType in the opposite order, priority first.
     */
    fun savePaymentMethod(paymentMethod: String, priority: Int) {
        lastUsedPaymentType = StorePaymentType(priority, paymentMethod)
    }

    fun createOrderIfNewer(
        id: Int,
        merchantId: Int,
        merchantName: String,
        merchantEnglishName: String,
        merchantImage: String,
        brandId: String,
        mainCategoryId: String,
        hasMenuView: Boolean
    ) {
        // create order only if it is new
        // Ids are compared as increasing numbers, so an older or equal order never replaces the
        // pending one.
        if (alreadyRatedOrderId < id) {
            // Only alreadyRatedOrderId is compared, not the pending order: with 50 pending and 40
            // rated, a new id 45 replaces 50.
            _notRatedOrder =
                OrderInfo(
                    id = id,
                    merchantId = merchantId,
                    merchantName = merchantName,
                    merchantEnglishName = merchantEnglishName,
                    merchantImage = merchantImage,
                    brandId = brandId,
                    mainCategoryId = mainCategoryId,
                    hasMenuView = hasMenuView
                )
        }
    }

    /**
     * Applies the same rule as createOrderIfNewer to an OrderInfo that is already built.
     */
    fun saveOrderIfNewer(orderInfo: OrderInfo) {
        if (alreadyRatedOrderId < orderInfo.id) {
            _notRatedOrder = orderInfo
        }
    }

    /** Forgets the order waiting for a rating, so no rating request is made for it. */
    fun clearNotRatedOrder() {
        _notRatedOrder = null
    }

    /**
     * The when covers null and both Language values, so English is also the fallback; Arabic gets
     * the lazily built locale with Latin digits.
     */
    fun getAppLocale(): Locale {
        return when (language) {
            Language.Arabic -> arLocaleWithLatinDigits
            null, Language.English -> Locale.ENGLISH
        }
    }

    fun getLanguageOrEnglish(): Language {
        return language ?: Language.English
    }

    fun getLanguageCode(): String {
        return when (language) {
            null, Language.English -> "en"
            Language.Arabic -> "ar"
        }
    }

    /**
     * Built from the plain code only, so Arabic here lacks the Latin-digit setup of getAppLocale.
     */
    fun getLanguageLocale(): Locale {
        return Locale(getLanguageCode())
    }

    /**
     * A blank token counts as logged out, the same as a missing one.
     */
    fun isLoggedIn() = !token.isNullOrBlank()

    /** Screens that need an account ask for login while no token is held. */
    val isLoginRequired: Boolean get() = !isLoggedIn()

    fun isArabic() = language == Language.Arabic

    companion object
}

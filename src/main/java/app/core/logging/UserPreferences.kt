/*
 * Keeps per-user session values in an encrypted preferences store, each bound to a property
 * through a preference delegate. JSON-backed delegates serialize the profile and the last payment
 * type with the injected Json instance. The language is stored as raw text and turned into a
 * Language on every read, falling back to English.
 */
package app.core.logging

import android.app.Application
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.config.configurations.Language
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.entity.StorePaymentType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.entity.profile.ProfileInfo
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.EncryptedPrefs
import kotlinx.serialization.json.Json
import kotlin.reflect.typeOf
import preference.delegate.BooleanPreference
import preference.delegate.JsonPreference
import preference.delegate.StringPreference

class UserPreferences(
    context: Application,
    json: Json,
) : UserSession {
    /**
     * Every store below reads and writes through this one instance, so all session values share a
     * single backing file.
     */
    private val preferences = EncryptedPrefs.create(context, "user_prefs", "userStore")

    /**
     * Only the language store gives an explicit key; the others use the delegate's own default key
     * handling.
     */
    private val languageStore = StringPreference(preferences, key = "language")
    private val languageInternal by languageStore

    private val tokenStore = StringPreference(preferences)
    /**
     * Exposed read-only here, so the token cannot be set through this class.
     */
    override val token by tokenStore

    /**
     * A fresh install reports a first order as true until something writes false.
     */
    private val firstOrderStore = BooleanPreference(preferences, defaultValue = true)
    override var isFirstOrder by firstOrderStore

    private val phoneStore = StringPreference(preferences)
    override var phone by phoneStore

    /**
     * The explicit nullable type tells the delegate how to decode the stored JSON, so a missing
     * value reads as null.
     */
    private val profileInfoStore = JsonPreference<ProfileInfo?>(preferences, json, typeOf<ProfileInfo?>())
    override var profileInfo by profileInfoStore

    private val paymentTypeStore =
        JsonPreference<StorePaymentType?>(preferences, json, typeOf<StorePaymentType?>())
    /**
     * Public but not part of UserSession, so callers holding only the interface cannot read it.
     */
    var lastUsedPaymentType by paymentTypeStore

    override val language: Language
        get() = parseLanguage(languageInternal)

    override fun setPaymentMethod(paymentMethod: String, cardId: Int) {
        // Replaces the whole stored value with a new JSON-encoded record; no earlier payment type
        // is kept.
        lastUsedPaymentType = StorePaymentType(cardId = cardId, paymentType = paymentMethod)
    }

    // Falls back to the default language when nothing stored matches.
    private fun parseLanguage(value: String?): Language {
        if (value == null) {
            return DEFAULT_LANGUAGE
        }
        for (language in Language.values()) {
            // Matching is by substring, and the first constant in values() order wins. A stored
            // value that contains more than one constant's text resolves to the earliest one.
            if (value.contains(language.toString())) {
                return language
            }
        }
        return DEFAULT_LANGUAGE
    }

    private companion object {
        private val DEFAULT_LANGUAGE = Language.English
    }
}

/*
 * Describes a user session through its language, token, first-order flag, phone, profile and
 * payment-method setter. The derived flags are computed from those values on every read.
 */
package app.core.logging

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.config.configurations.Language
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.entity.profile.ProfileInfo

interface UserSession {
    val language: Language
    val token: String?
    var isFirstOrder: Boolean
    val phone: String?
    val profileInfo: ProfileInfo?

    fun setPaymentMethod(paymentMethod: String, cardId: Int)

    val isArabic: Boolean
        get() = language == Language.Arabic

    val hasToken: Boolean
        get() = !token.isNullOrBlank()
}

package com.calleria.login.domain.model

import android.os.Parcelable
import com.albevo.analytics.constants.AnalyticsConstants.Events.PhoneNumberPageViewed.Params.SourcePage
import kotlinx.parcelize.Parcelize

/**
 * How the login flow was opened and where it returns: the screen that asked for it, whether it changes
 * the phone number of a signed-in account, and whether it goes back to that screen when done.
 */
@Parcelize
data class LoginNavigationParams(
    val isChangeFlow: Boolean = false,
    val goToEditScreen: Boolean = false,
    val isNeedToBack: Boolean = false,
    val changeFromInternational: Boolean = false,
    val sourcePage: SourcePage? = null,
) : Parcelable {

    /** Opened for the screen [page]; everything else as by default. */
    constructor(page: SourcePage) : this(sourcePage = page)

    /**
     * The code confirms a new phone number of a signed-in account instead of signing in.
     */
    val isPhoneVerify: Boolean
        get() = isChangeFlow || goToEditScreen
}

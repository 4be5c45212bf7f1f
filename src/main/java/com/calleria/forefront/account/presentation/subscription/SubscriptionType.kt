/*
 * Lists the subscription channels and ties each one to an icon drawable, a title string and a code
 * string, so one constant carries all the resources for its channel.
 */
package com.calleria.forefront.account.presentation.subscription

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calleria.forefront.AppIcons
import com.calleria.forefront.ResourceIds

/**
 * All three properties are Android resource IDs, so they must be resolved through a Context or
 * Resources to get the actual image or text.
 */
enum class SubscriptionType(
    @DrawableRes val imageRes: Int,
    @StringRes val title: Int,
    @StringRes val code: Int
) {
    ORDER_STATUS(
        AppIcons.ORDER_STATUS, ResourceIds.ORDER_STATUS_TITLE, ResourceIds.ORDER_STATUS_CODE
    ),
    PROMO_PUSH(
        AppIcons.PROMO_PUSH, ResourceIds.PROMO_PUSH_TITLE, ResourceIds.PROMO_PUSH_CODE
    ),
    EMAILS(
        AppIcons.EMAILS, ResourceIds.EMAILS_TITLE, ResourceIds.EMAILS_CODE
    ),
    SMS(
        AppIcons.SMS, ResourceIds.SMS_TITLE, ResourceIds.SMS_CODE
    ),
    WHATS_APP(
        AppIcons.WHATS_APP, ResourceIds.WHATS_APP_TITLE, ResourceIds.WHATS_APP_CODE
    ),
    FAVORITE(
        AppIcons.FAVORITE, ResourceIds.FAVORITE_TITLE, ResourceIds.FAVORITE_CODE
    )
}

/*
 * Forwards each edited secondary phone string to the handler as a SecondaryPhoneNumberChanged
 * intent.
 */
package com.albevo.feature_gifting_experience.presentation.widget

import giftdetails.GiftDetailsIntent

internal class PhoneNumberSecondaryTextAction(
    private val onAction: (GiftDetailsIntent) -> Unit
): (String) -> Unit {
    override operator fun invoke(it: String) = onAction(GiftDetailsIntent.SecondaryPhoneNumberChanged(it))
}

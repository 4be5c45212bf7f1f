/*
 * Forwards each edited phone number string, unchanged, to the handler as a PhoneNumberChanged
 * intent.
 */
package com.albevo.feature_gifting_experience.presentation.widget

import giftdetails.GiftDetailsIntent

internal class PhoneNumberSendTextAction(
    private val onAction: (GiftDetailsIntent) -> Unit
): (String) -> Unit {
    override operator fun invoke(it: String) = onAction(GiftDetailsIntent.PhoneNumberChanged(it))
}

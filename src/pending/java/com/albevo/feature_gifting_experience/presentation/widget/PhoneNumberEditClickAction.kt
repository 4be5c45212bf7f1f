/*
 * Adapts the screen's intent handler into a no-argument click callback that sends
 * PhoneNumberEditClicked.
 */
package com.albevo.feature_gifting_experience.presentation.widget

import giftdetails.GiftDetailsIntent

internal class PhoneNumberEditClickAction(
    private val onAction: (GiftDetailsIntent) -> Unit
): () -> Unit {

    override operator fun invoke() = onAction(GiftDetailsIntent.PhoneNumberEditClicked)
}

/*
 * Adapts the screen's intent handler into a no-argument click callback that sends BackClicked.
 */
package com.albevo.feature_gifting_experience.presentation.widget

import giftdetails.GiftDetailsIntent

internal class ScreenBackClickAction(
    private val onAction: (GiftDetailsIntent) -> Unit
): () -> Unit {

    override operator fun invoke() = onAction(GiftDetailsIntent.BackClicked)
}

/*
 * Forwards each new checked value to the handler as a DetailsToggled intent carrying that Boolean.
 */
package com.albevo.feature_gifting_experience.presentation.widget

import giftdetails.GiftDetailsIntent

internal class DetailsToggleAction(
    private val onAction: (GiftDetailsIntent) -> Unit
): (Boolean) -> Unit {
    override operator fun invoke(it: Boolean) = onAction(GiftDetailsIntent.DetailsToggled(it))
}

/*
 * Wraps each edited secondary text, unchanged, in a DetailsSecondaryChanged intent and forwards it
 * to the handler.
 */
package com.albevo.feature_gifting_experience.presentation.widget

import giftdetails.GiftDetailsIntent

internal class DetailsSecondaryTextAction(
    private val onAction: (GiftDetailsIntent) -> Unit
): (String) -> Unit {
    override operator fun invoke(it: String) = onAction(GiftDetailsIntent.DetailsSecondaryChanged(it))
}

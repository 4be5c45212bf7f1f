/*
 * Wraps each edited note string in a DetailsNoteChanged intent and forwards it to the handler.
 */
package com.albevo.feature_gifting_experience.presentation.widget

import giftdetails.GiftDetailsIntent

internal class DetailsNoteTextAction(
    private val onAction: (GiftDetailsIntent) -> Unit
): (String) -> Unit {
    override operator fun invoke(it: String) = onAction(GiftDetailsIntent.DetailsNoteChanged(it))
}

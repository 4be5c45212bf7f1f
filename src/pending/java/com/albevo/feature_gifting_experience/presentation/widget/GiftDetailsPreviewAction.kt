/*
 * A handler that ignores every intent; one shared object instance serves all callers.
 */
package com.albevo.feature_gifting_experience.presentation.widget

import giftdetails.GiftDetailsIntent

internal object GiftDetailsPreviewAction: (GiftDetailsIntent) -> Unit {
    override operator fun invoke(it: GiftDetailsIntent) {}
}

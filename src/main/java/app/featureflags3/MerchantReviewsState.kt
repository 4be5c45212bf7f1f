/*
 * Holds the enabled switch and a separate read-only addReviewBtnShow switch.
 */
package app.featureflags3

import featurecore.FeatureState

internal class MerchantReviewsState(
    enabled: Boolean,
    val addReviewBtnShow: Boolean,
) : FeatureState {
    override val isEnabled: Boolean = enabled
}

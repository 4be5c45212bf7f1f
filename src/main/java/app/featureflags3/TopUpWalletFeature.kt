package app.featureflags3

import app.featureflags.state.FeatureState

/**
 * Wallet top-up: whether it is offered, and which payment methods may pay for it.
 */
class TopUpWalletFeature(
    private val isEnabled: Boolean,
    private val isDebitCardEnabled: Boolean,
    private val isOoredooEnabled: Boolean,
    private val isCreditCardEnabled: Boolean,
) : FeatureState {
    override fun isEnabled(): Boolean = isEnabled

    fun isDebitCardEnabled(): Boolean = isDebitCardEnabled

    fun isOoredooEnabled(): Boolean = isOoredooEnabled

    fun isCreditCardEnabled(): Boolean = isCreditCardEnabled
}

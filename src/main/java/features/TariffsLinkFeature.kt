package features

/**
 * Holds the resolved on or off value of the tariffs link flag (the delivery footer's link to the tariffs page).
 */
class TariffsLinkFeature(private val enabled: Boolean) : FeatureState {
    override fun isEnabled() = enabled
}

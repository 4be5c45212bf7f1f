/*
 * Progress display is either Disabled, a singleton carrying nothing, or Enabled, which bundles the
 * styled text, progress value, segment, flags and optional fee config.
 */
package app.fee

import android.text.SpannableStringBuilder
import com.calleria.core.merchant.entity.DeliveryFeeConfig

sealed class DeliveryProgressState {
    object Disabled : DeliveryProgressState()
    data class Enabled(
        val text: SpannableStringBuilder,
        val progress: Double,
        val segment: Int,
        val isFreeDelivery: Boolean,
        val isNoDriverUnderTheSun: Boolean,
        val isCurrentTargetIsMaximum: Boolean,
        val config: DeliveryFeeConfig?
    ) : DeliveryProgressState()

}

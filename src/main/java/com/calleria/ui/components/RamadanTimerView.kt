/*
 * Shows the Ramadan countdown header. bindState sizes the card, copies the label, subtitle and
 * next-range text from a RamadanHeaderState, and picks the background and icon drawables from the
 * state's time zone. The card height is worked out once from the screen width when the view is
 * built, then reapplied on each bind. The switchRamadanHeaderColor flag swaps in alternate
 * backgrounds only for FAJR and WAITING_FAJR.
 */
package com.calleria.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.calleria.domain.entity.RamadanTimeZone
import com.calleria.layoutInflaterOf
import com.calleria.utils.dpToPxInt
import databinding.RamadanTimerViewBinding
import app.delegates.NotNullDelegates
import app.ramadan.ui.RamadanHeaderState
import app.base.viewmodel.DrawableRes

class RamadanTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This is assigned by updateTimerHeight during construction and read by every bindState call.
     */
    private var timerHeight by NotNullDelegates.notNull<Int>()

    /**
     * This runs before binding is initialized, because initializers run in declaration order. It
     * works only because updateTimerHeight reads resources and never touches the binding.
     */
    init {
        updateTimerHeight()
    }

    private val binding = RamadanTimerViewBinding.inflate(
        layoutInflaterOf(),
        this
    )

    // The timer height is a fixed proportion of the screen width minus 32dp
    private fun updateTimerHeight() {
        val screenWidth = context.resources.displayMetrics.widthPixels
        // Example: on a 1080px-wide screen where 32dp converts to 96px, (1080 - 96) × 0.221 =
        // 217.46, truncated to 217px. The height is computed only here, so this instance does not
        // pick up a later change in screen width.
        timerHeight = ((screenWidth - (dpToPxInt(value = 32))) * 0.221).toInt()
    }

    fun bindState(state: RamadanHeaderState, switchRamadanHeaderColor: Boolean) {
        // The stored height is applied on every bind, before the text and drawables are set.
        binding.root.updateLayoutParams {
            height = timerHeight!!
        }

        binding.labelText.setText(state.label)
        binding.subtitleText.setText(state.subtitle)
        binding.nextRangeText.setText(state.nextRangeText)

        when(state.ramadanTimeZone) {
            RamadanTimeZone.FAJR -> {
                // Each branch replaces the whole background drawable, so the previous zone's
                // background never lingers.
                binding.root.background = ContextCompat.getDrawable(context,
                    if (switchRamadanHeaderColor) DrawableRes.fajrBackgroundAlternate else DrawableRes.fajrBackground
                )
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(context,
                    DrawableRes.fajrIcon)
                )
            }
            RamadanTimeZone.WAITING_IFTAR -> {
              binding.root.background = ContextCompat.getDrawable(context,
                  DrawableRes.waitingIftarBackground
              )
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(context,
                    DrawableRes.waitingIftarIcon)
                )
            }
            RamadanTimeZone.IFTAR -> {
                binding.root.background = ContextCompat.getDrawable(context,
                    DrawableRes.iftarBackground
                )
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(context,
                    DrawableRes.iftarIcon)
                )
            }
            RamadanTimeZone.WAITING_FAJR -> {
                binding.root.background = ContextCompat.getDrawable(context,
                    if (switchRamadanHeaderColor) DrawableRes.waitingFajrBackgroundAlternate else DrawableRes.waitingFajrBackground
                )
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(context,
                        DrawableRes.fajrIcon)
                )
            }
        }
    }
}

/*
 * A ConstraintLayout-based order progress widget that inflates its layout once in init and is then
 * driven by setters. XML attributes can preset the end icon and the text alignment.
 * setWithActiveConfig applies an OrderProgressConfig through the other setters in a fixed order.
 * Several setters toggle the visibility of the same views (progress bar, start and end texts,
 * seltaRia label and value), so whichever call runs last decides what is shown. The embedded
 * SeltaRiaTimerComponentView shows the timer string and is visible only while that string is not
 * blank.
 */
package com.albevo.core.ui_kit.delivery_fee

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.view.LevelBarDrawable
import com.calleria.utils.resolveColor
import com.calleria.utils.dpToPxInt
import com.calleria.utils.setGone
import com.calleria.utils.show
import res.ChipColorTokens
import res.ChipTypeTokens
import res.ThemeDimens
import res.ToastLayoutIds
import res.ToastStyleables
import res.ToastViewIds
import kotlin.math.ceil
// View declares a TextAlignment of its own (hidden in the SDK, visible in the test runtime).
import com.albevo.core.ui_kit.delivery_fee.TextAlignment as OrderTextAlignment

class OrderProgressView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle) {

    private val container: LinearLayout
    private val startText: TextView
    private val endText: TextView
    private val seltaRiaLabel: TextView
    private val seltaRiaValue: TextView
    private val driverIcon: ImageView
    private val endIcon: ImageView
    private val progressBar: ProgressBar
    private val seltaRiaTimer: SeltaRiaTimerComponentView

    /**
     * Inflating into this must happen first, so the findViewById lookups below can find the
     * children.
     */
    init {
        (ctx.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater).inflate(ToastLayoutIds.orderProgressView, this)
        container = findViewById(ToastViewIds.textContainer)
        startText = findViewById(ToastViewIds.startText)
        endText = findViewById(ToastViewIds.endText)
        seltaRiaLabel = findViewById(ToastViewIds.seltaRiaLabel)
        seltaRiaValue = findViewById(ToastViewIds.seltaRiaValue)
        driverIcon = findViewById(ToastViewIds.driverIcon)
        endIcon = findViewById(ToastViewIds.endIcon)
        progressBar = findViewById(ToastViewIds.progressBar)
        seltaRiaTimer = findViewById(ToastViewIds.seltaRiaTimer)

        attrs?.let {
            context.obtainStyledAttributes(attrs, ToastStyleables.OrderProgressView).apply {
                if (hasValue(ToastStyleables.OrderProgressView_endIcon)) {
                    // The attribute int is used as an index into EndIcon.entries, so XML values
                    // must be 0 for ARROW and 1 for INFO.
                    getInt(ToastStyleables.OrderProgressView_endIcon, 0).let { value ->
                        when(EndIcon.entries[value]) {
                            EndIcon.ARROW -> {
                                endIcon.setImageResource(ChipTypeTokens.icArrow)
                                // Only ARROW gets a tint filter; INFO keeps the drawable's own
                                // colors.
                                endIcon.setColorFilter(
                                    ContextCompat.getColor(ctx, ChipColorTokens.endIconTint)
                                )
                            }
                            EndIcon.INFO -> {
                                endIcon.setImageResource(ChipTypeTokens.icInfo)
                            }
                        }
                    }
                }
                if (hasValue(ToastStyleables.OrderProgressView_textAlignment)) {
                    // Also indexed by ordinal: 0 is START, 1 is CENTER and 2 is CENTER_VERTICAL.
                    getInt(ToastStyleables.OrderProgressView_textAlignment, 0).let { value ->
                        container.gravity = when(OrderTextAlignment.entries[value]) {
                            OrderTextAlignment.START -> Gravity.START
                            OrderTextAlignment.CENTER -> Gravity.CENTER
                            OrderTextAlignment.CENTER_VERTICAL -> Gravity.CENTER_VERTICAL
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the margin only while the progress bar is hidden, so call it after visibility is
     * settled. The value is already in px and is applied as is.
     */
    private fun setGoneMarginBottom(margin: Int) {
        if (progressBar.isVisible.not()) {
            container.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = margin
            }
        }
    }

    /**
     * A non-blank timer hides the end icon and the seltaRia label and value, shows the start text
     * and sets the bottom margin. The timer view is updated in every case, so a blank timer hides
     * it.
     */
    fun applySeltaRiaConfig(config: OrderProgressConfig) {
        val timer = config.seltaRiaTimer
        if (timer.isNotBlank()) {
            endIcon.setGone()
            seltaRiaValue.setGone()
            seltaRiaLabel.setGone()
            startText.show()
            // The dimension is already in px from getDimension, as setGoneMarginBottom
            // expects.
            setGoneMarginBottom(resources.getDimension(ThemeDimens.seltaRiaBottomMargin).toInt())
        }
        setSeltaRiaTime(timer)
    }

    fun setProgressValue(
        value: Int,
        withSeltaRia: Boolean
    ) {
        // Clamps the value into the percent range, so 130 becomes 100 and -5 becomes 0, which also
        // hides the bar.
        val finalValue = value.coerceIn(0, 100)
        progressBar.setProgress(finalValue, true)
        progressBar.isVisible = finalValue > 0
        // showSeltaRiaLabels hides the bar even when finalValue is above 0.
        if (withSeltaRia) {
            showSeltaRiaLabels()
        } else {
            startText.isVisible = true
            endText.isVisible = true
            seltaRiaLabel.isVisible = false
            seltaRiaValue.isVisible = false
        }
        // Runs after all the visibility changes above, so the margin is set only if the bar ended
        // up hidden.
        setGoneMarginBottom(resources.getDimension(ThemeDimens.spacingSmall).toInt())
    }

    fun setProgressStyle(
        barLevel: Int,
        isSeltaRia: Boolean
    ) {
        // Progress is saved and reset to 0 before the drawable is swapped, then restored
        // afterwards.
        val previousProgress = progressBar.progress
        progressBar.progress = 0

        val progressColor =
            if (isSeltaRia) ChipColorTokens.seltaRia else ChipColorTokens.progressFill
        val customDrawable = LevelBarDrawable(
            barLevel,
            ContextCompat.getColor(context, progressColor),
            ContextCompat.getColor(context, ChipColorTokens.progressBackground),
            0
        )
        progressBar.progressDrawable = customDrawable
        // Restore previous progress if existed
        if (previousProgress > 0) {
            progressBar.progress = previousProgress
            // A restored value of 100 hides the bar, while 40 shows it. If the saved value was 0,
            // the progress stays 0 and visibility is left alone.
            progressBar.isVisible = previousProgress < 100
        }
    }

    /**
     * Replaces the base texts, the driver icon and the bar with the seltaRia label and value.
     */
    fun showSeltaRiaLabels() {
        startText.isVisible = false
        endText.isVisible = false
        driverIcon.isVisible = false
        progressBar.isVisible = false
        seltaRiaLabel.isVisible = true
        seltaRiaValue.isVisible = true
    }

    fun setBaseTextsTint(
        tintColor: Int
    ) {
        // seltaRiaValue is not tinted here; only the two base texts and the label are.
        val tint = context.resolveColor(tintColor)
        startText.setTextColor(tint)
        endText.setTextColor(tint)
        seltaRiaLabel.setTextColor(tint)
    }

    fun setDriverUnderTheSunVisible(
        visible: Boolean
    ) {
        driverIcon.isVisible = visible
    }

    fun setEndText(
        text: String
    ) {
        endText.text = text
    }

    fun setEndText(
        text: SpannableStringBuilder
    ) {
        endText.text = text
    }

    fun setSeltaRiaTime(
        time: String
    ) {
        // A blank string hides the timer, but it is still stored and passed on.
        seltaRiaTimer.isVisible = time.isNotBlank()
        seltaRiaTimer.time = time
    }

    fun setProgressBarVisibility(
        isVisible: Boolean
    ) {
        // Passing true does not show the bar: it calls showSeltaRiaLabels, which hides it. Passing
        // false shows the bar only when progress is above 0.
        if (isVisible) {
            showSeltaRiaLabels()
        } else {
            progressBar.isVisible = progressBar.progress > 0
        }
    }

    fun setStartText(text: String) {
        startText.text = text
    }

    fun setStartText(text: SpannableStringBuilder) {
        startText.text = text
    }

    fun setTextAlignment(
        alignment: OrderTextAlignment
    ) {
        // Uses the same mapping as the textAlignment XML attribute in init.
        container.gravity = when (alignment) {
            OrderTextAlignment.START -> Gravity.START
            OrderTextAlignment.CENTER -> Gravity.CENTER
            OrderTextAlignment.CENTER_VERTICAL -> Gravity.CENTER_VERTICAL
        }
    }

    /**
     * Order matters: later steps override visibility set by earlier ones, and
     * applySeltaRiaConfig runs last so a non-blank timer wins.
     */
    fun setWithActiveConfig(
        config: OrderProgressConfig
    ) {
        setDriverUnderTheSunVisible(config.driverUnderTheSun)
        // complete forces 100; otherwise the percent is rounded up, so 42.1 becomes 43 and 0.2
        // becomes 1, which keeps the bar visible.
        val value = if (config.complete) 100 else ceil(config.percent).toInt()
        setProgressValue(value, config.complete)
        // Runs after setProgressValue, so it restores the value just set; a complete order (100)
        // ends with the bar hidden.
        setProgressStyle(config.barLevel, config.seltaRiaTimer.isNotBlank())
        setStartText(config.text)
        setProgressBarVisibility(config.complete)
        applySeltaRiaConfig(config)
    }

    /**
     * Input for setWithActiveConfig; the default empty seltaRiaTimer means no timer is shown.
     */
    class OrderProgressConfig(
        val text: SpannableStringBuilder,
        val percent: Double,
        val barLevel: Int,
        val complete: Boolean,
        val driverUnderTheSun: Boolean,
        private val enabled: Boolean,
        val seltaRiaTimer: String = ""
    )
}

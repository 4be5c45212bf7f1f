/*
 * Shows a countdown. A circular indicator drains over a duration given in milliseconds, and a text
 * shows the whole seconds left. When time runs out, onRemoveFinished is called. show sets the
 * indicator's max and progress to the duration, builds a new timer (cancelling any earlier one)
 * and starts it. Detaching from the window cancels the timer, so the callback does not fire after
 * the view is removed.
 */
package com.calleria.forefront.account.presentation.subscription

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calleria.forefront.R
import com.google.android.material.progressindicator.CircularProgressIndicator

class ToastWithCounterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? =
        null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {}

    private val contentView = inflate(context, R.layout.toast_with_counter, this)
    private val progressIndicator =
        contentView.findViewById<CircularProgressIndicator>(R.id.progress_indicator)
    private val counterText = contentView.findViewById<TextView>(R.id.counter_text)
    private var countDownTimer: CountDownTimer? = null

    var onRemoveFinished: () -> Unit = ::noOp

    private fun startTimer(duration: Int) {
        countDownTimer?.cancel()
        // The view updates every 50 ms, and the progress is set in milliseconds to match the
        // indicator's max.
        countDownTimer = object : CountDownTimer(duration.toLong(), 50) {

            override fun onTick(millisUntilFinished: Long) {
                val ticksLeft = millisUntilFinished.toInt()
                progressIndicator.progress = ticksLeft
                // Integer division rounds down: at 2950 ms left this shows "2", and during the
                // final second it shows "0".
                counterText.text = (ticksLeft / 1000).toString()
            }

            override fun onFinish() {
                onRemoveFinished()
            }
        }
    }

    private fun noOp() = Unit

    override fun onDetachedFromWindow() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetachedFromWindow()
    }

    /**
     * Passing null falls back to the same 3000 ms as the default.
     */
    fun show(duration: Int? = 3000) {
        val finalDuration = duration ?: 3000
        progressIndicator.max = finalDuration
        progressIndicator.progress = finalDuration
        startTimer(finalDuration)
        countDownTimer?.start()
    }
}

/*
 * Inflates a toast layout into this ConstraintLayout and fills it from a ToastComponentState
 * through setConfig. setConfig sets the title, shows or hides the description and action views,
 * picks an icon source, and routes clicks on the layout and the action text to the state's
 * callbacks. As a Snackbar ContentViewCallback, it adds no enter or exit animation of its own.
 */
package com.albevo.core.ui_kit.toast.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.calleria.utils.setInvisibleOrGone
import com.google.android.material.snackbar.ContentViewCallback
import toast.ToastComponentState
import resources.ToastLayoutIds
import resources.ToastViewIds

class ToastComponentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {
    /**
     * This block sits above the property initializers, so the layout is inflated before the
     * findViewById calls below run; Kotlin runs them in declaration order.
     */
    init {
        View.inflate(context, ToastLayoutIds.toastComponent, this)
        clipToPadding = false
    }

    private val clickableLayout: View = findViewById(ToastViewIds.clickableLayout)
    private val toastTitle: TextView = findViewById(ToastViewIds.toastTitle)
    private val toastIcon: ImageView = findViewById(ToastViewIds.toastIcon)
    private val dismissButton: TextView = findViewById(ToastViewIds.dismissButton)
    private val clickableText: TextView = findViewById(ToastViewIds.clickableText)

    fun setConfig(config: ToastComponentState) {
        clickableLayout.setOnClickListener { view -> runPrimaryAction(config, view) }
        toastTitle.setText(config.title)

        if (config.description == null) dismissButton.setInvisibleOrGone()
        else dismissButton.setText(config.description)

        // The resource id wins over the URL. With icon null and a non-empty iconUrl, Coil loads
        // the image asynchronously; with neither, the icon is hidden.
        if (config.icon != null) {
            toastIcon.setImageResource(config.icon)
        } else if (config.iconUrl.isNotEmpty()) {
            toastIcon.load(config.iconUrl)
        } else {
            toastIcon.setInvisibleOrGone()
        }


        // The action text and its listener are set only when actionButtonText is present.
        if (config.actionButtonText == null) clickableText.setInvisibleOrGone()
        else {
            clickableText.setText(config.actionButtonText)
            clickableText.setOnClickListener { view -> runSecondaryAction(config, view) }
        }
    }

    private fun runPrimaryAction(config: ToastComponentState, view: View) {
        config.onToastClick()
    }

    private fun runSecondaryAction(config: ToastComponentState, view: View) {
        config.actionButtonClick()
    }

    override fun animateContentIn(delay: Int, duration: Int) {}
    override fun animateContentOut(delay: Int, duration: Int) {}
}

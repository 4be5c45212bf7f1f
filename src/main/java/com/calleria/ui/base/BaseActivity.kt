/*
 * Base for activities that may inflate a layout on creation, offer an overridable loading hook,
 * and can tint the status bar.
 */
package com.calleria.ui.base

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.calleria.utils.ContextColors
import com.calleria.utils.setLightStatusBar

abstract class BaseActivity(
    @LayoutRes private val layoutRes: Int?
) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null layoutRes skips setContentView, so the subclass sets its own content.
        layoutRes?.also(::setContentView)
    }

    open fun setLoading(loading: Boolean) {
        // no-op. implement if required
    }

    protected fun applyStatusBarColor(@ColorRes color: Int) {
        window.run {
            statusBarColor = ContextCompat.getColor(this@BaseActivity, color)
            // Passes true only when ContextColors does not report dark mode.
            setLightStatusBar(!ContextColors.isDarkMode(this@BaseActivity))
        }
    }
}

/*
 * Gathers colour, theme, animation and system-service look-ups in one object. The View and
 * Fragment getColor overloads reduce to the Context one, which ContextCompat resolves against the
 * context's theme, and getColorCompat and colorOf are that same call. resolveColor first tries the
 * id as a theme attribute and only falls back to reading it as a colour resource.
 */
package com.calleria.utils

import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Colour, theme and animation look-ups that views, fragments and activities share.
 */
object ContextColors {

    @ColorInt
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @ColorInt
    fun getColor(view: View, @ColorRes colorRes: Int): Int = getColor(view.context, colorRes)

    @ColorInt
    fun getColor(fragment: Fragment, @ColorRes colorRes: Int): Int = getColor(fragment.requireContext(), colorRes)

    @ColorInt
    fun getColorCompat(context: Context, @ColorRes colorRes: Int): Int = getColor(context, colorRes)

    @ColorInt
    fun colorOf(context: Context, @ColorRes colorRes: Int): Int = getColor(context, colorRes)

    /**
     * A theme attribute (R.attr.*) is resolved through the context's theme; any other id is read
     * as a colour resource.
     */
    @ColorInt
    fun resolveColor(context: Context, id: Int): Int {
        val typedValue = TypedValue()
        if (context.theme.resolveAttribute(id, typedValue, true)) {
            // An attribute that points to a colour resource (resourceId is not 0) is read through
            // that resource, while an inline colour value set on the attribute comes back in data.
            return if (typedValue.resourceId != 0) getColor(context, typedValue.resourceId) else typedValue.data
        }
        // When the id is not an attribute of this theme, it is read as a plain colour resource,
        // and ContextCompat throws if the id is neither.
        return getColor(context, id)
    }

    @ColorInt
    fun resolveColor(view: View, id: Int): Int = resolveColor(view.context, id)

    /** True when the context's configuration is in night mode. */
    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    fun isDarkTheme(context: Context): Boolean = isDarkMode(context)

    fun loadAnimation(context: Context, @AnimRes animRes: Int): Animation = AnimationUtils.loadAnimation(context, animRes)

    fun notificationManager(context: Context): NotificationManager? = ContextCompat.getSystemService(context, NotificationManager::class.java)
}

/*
 * Opens a location in an external maps app with an ACTION_VIEW intent, built either from a
 * resource URI template or as a geo URI with an optional label. A general error toast is shown if
 * launching fails. Fragment extensions apply a custom map style once the fragment is started,
 * optionally gated on a feature flag.
 */
package com.albevo.map

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.calleria.ToastUtils
import com.calleria.utils.model.LatitudeLongitude
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import app.featureflags3.DarkModeState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import map.MapWrapper
import java.util.Locale

fun Context.openInMapsApp(location: LatitudeLongitude) {
    try {
        // Locale.ENGLISH keeps numeric formatting of the coordinates independent of the device
        // locale, for example a period rather than a comma as decimal separator.
        val uri = String.format(
            Locale.ENGLISH,
            getString(R.string.map_deeplink),
            location.latitude,
            location.longitude
        )
        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    } catch (ex: Exception) {
        val errorGeneral = getString(R.string.error_general)
        ToastUtils.showToast(this, errorGeneral)
    }
}

fun Context.openInMapsAppWithLabel(location: LatitudeLongitude, label: String?) {
    try {
        // Builds a geo URI query from the coordinates, for example 1.5, 2.5 with label Cafe gives
        // geo:0,0?q=1.5,2.5(Cafe).
        val uri = StringBuilder().append("geo:0,0?q=${location.latitude},${location.longitude}")
        // The label is URI-encoded so spaces or parentheses cannot break the query, and a null or
        // empty label is left out.
        if (!label.isNullOrEmpty()) uri.append("(${Uri.encode(label)})")
        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString())))
    } catch (ex: Exception) {
        val errorGeneral = getString(R.string.error_general)
        ToastUtils.showToast(this, errorGeneral)
    }
}


fun Context.openInMapsAppOptionalLabel(location: LatitudeLongitude, withLabel: Boolean, label: String?) {
    // When withLabel is false the label is ignored.
    if (withLabel) {
        openInMapsAppWithLabel(location, label)
    } else {
        openInMapsApp(location)
    }
}

fun Fragment.setUpCustomMapStyle(map: MapWrapper) {
    lifecycleScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }) {
        // Suspends until the lifecycle is at least STARTED, so requireContext runs while attached,
        // and the scope cancels the wait if the fragment is destroyed.
        lifecycle.withStarted {
            map.applyStyle(requireContext())
        }
    }
}

fun Fragment.setUpCustomMapStyle(map: MapWrapper, featureManager: FeatureManager) {
    val feature = featureManager.getFeature<DarkModeState>()
    // The style is applied only when the DarkModeState feature enables custom map styles;
    // otherwise the map is left as is.
    if (feature.mapsCustomStylesEnabled) {
        setUpCustomMapStyle(map)
    }
}

/*
 * Shows an HTML string in Compose by parsing it into styled text and placing it in a classic
 * TextView through AndroidView, with an optional text style resource.
 */
package com.albevo.uicompose.widgets

import android.widget.TextView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

import com.calleria.applyTextAppearance
import com.albevo.uicompose.R

@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    textAppearance: Int? = null
) {
    // Keyed on text, so the HTML is parsed again only when the string changes.
    val spanned = remember(text) {
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    AndroidView(
        modifier = modifier,
        factory = { context ->
            TextView(context).apply {
                // Runs only in factory, when the view is first created.
                textAppearance?.let { applyTextAppearance(it) }
            }
        },
        update = { textView -> textView.text = spanned }
    )
}

@ThemePreviews
@Composable
fun HtmlText_Preview() {
    HtmlText(
        text = "Delivery <b>20 QR</b> • Add <b>50 QR</b> to make it <b>free</b>",
        textAppearance = R.style.html_text_appearance
    )
}

/*
 * Builds spannable text by appending a StyledMessage's parts in order. REGULAR parts stay plain,
 * and BOLD parts get a bold StyleSpan.
 */
package com.calleria

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.TextStyle
import app.catalog3.StyledMessage

fun StyledMessage.toSpannable(): SpannableStringBuilder = SpannableStringBuilder().apply {
    parts.forEach { part ->
        when (part.style) {
            TextStyle.REGULAR -> append(part.text)
            TextStyle.BOLD -> {
                val span = StyleSpan(Typeface.BOLD)
                // start is taken before the append, so the bold span covers only this part and
                // none of the text before it.
                val start = length
                append(part.text)
                setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }
}

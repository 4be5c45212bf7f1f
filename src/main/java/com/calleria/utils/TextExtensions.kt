/*
 * String helpers for digit filtering, null-on-empty conversions, locale lowercasing, Unicode
 * normalization, and spanned text with a clickable or struck-through section.
 */
package com.calleria.utils

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import java.text.Normalizer
import java.util.Locale

/**
 * Char.isDigit accepts any Unicode decimal digit, not only ASCII 0-9, so digits from other scripts
 * are kept.
 */
fun String.digitsOnly(): String {
    return this.filter { it.isDigit() }
}

fun String.spanClickableText(
    toSpan: String,
    color: Int,
    underline: Boolean,
    bold: Boolean,
    clickEvent: (View) -> Unit
): SpannableString {
    val clickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // Drops input events already queued for the widget before the callback runs.
            widget.cancelPendingInputEvents()
            clickEvent.invoke(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            // The base call applies the paint's link styling first; the next lines then override
            // underline and optionally the typeface.
            super.updateDrawState(ds)
            ds.isUnderlineText = underline
            if (bold) ds.typeface = Typeface.DEFAULT_BOLD
        }
    }

    // Only the first occurrence is spanned; an absent toSpan gives -1, which setSpan rejects as an
    // invalid range.
    val consentStart = this.indexOf(toSpan) // subject is the String object
    val consentEnd = consentStart + toSpan.length

    return SpannableString(this).apply {
        setSpan(clickSpan, consentStart, consentEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A color of 0 adds no ForegroundColorSpan.
        if (color != 0)
            setSpan(
                ForegroundColorSpan(color),
                consentStart,
                consentEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
    }
}

fun String.substringAfterOrNull(substring: String): String? {
    return when {
        contains(substring) -> substringAfter(substring)
        else -> null
    }
}

fun String.nullIfBlank(): String? {
    return when {
        isBlank() -> null
        else -> this
    }
}

fun String.nullIfEmpty(): String? {
    return when {
        isNotEmpty() -> this
        else -> null
    }
}

/**
 * Uses Russian locale rules unless another locale is passed.
 */
fun String.toLowerLocale(locale: Locale = Locale("ru")): String {
    return lowercase(locale)
}

fun String.strikethrough(): SpannedString {
    val text = SpannableStringBuilder()
    val strikethrough = StrikethroughSpan()

    // The builder is still empty, so start is 0 and the span covers the whole string.
    var start = text.length
    text.append(this)
    text.setSpan(strikethrough, start, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    return SpannedString(text)
}

/**
 * Compatibility-normalizes the text (NFKC), so formatter output such as the narrow no-break space
 * before AM/PM becomes a plain space.
 */
fun String.normalizeText(): String = Normalizer.normalize(this, Normalizer.Form.NFKC)

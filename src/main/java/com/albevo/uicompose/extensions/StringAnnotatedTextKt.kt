/*
 * Wraps a string in an AnnotatedString that is struck through over its whole length.
 */
package com.albevo.uicompose.extensions

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

fun String.stringToAnnotatedString(): AnnotatedString {
    return AnnotatedString.Builder().run {
        val index = pushStyle(
            style = SpanStyle(
                textDecoration = TextDecoration.LineThrough
            )
        )
        try {
            append(this@stringToAnnotatedString)
        } finally {
            // Popping in finally closes the pushed style even if append throws, which keeps the
            // builder's style stack balanced.
            pop(index)
        }
        toAnnotatedString()
    }
}

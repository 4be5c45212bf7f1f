/*
 * Resolves a ResourceHolder in composition against the current Context, as its value, a String or
 * an AnnotatedString.
 */
package com.albevo.uicompose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import com.calleria.ui.ResourceHolder
import com.albevo.uicompose.base.toAnnotatedString

@Composable
fun <T> ResourceHolder<T>.resolveResource(): T = get(LocalContext.current)

@Composable
fun ResourceHolder<CharSequence>.resolveAnnotatedString(): AnnotatedString {
    val charSequence = resolveResource()
    // Keyed on the resolved sequence, the conversion is skipped on recomposition while an equal
    // value comes back.
    return remember(charSequence) { charSequence.toAnnotatedString() }
}

@Composable
fun <T> ResourceHolder<T>.resolveString(): String = getString(LocalContext.current)

/*
 * Builds initials from the first character of the first two space-separated words, so "Ana Ruiz"
 * gives "AR" and "Ana" gives "A".
 */
package com.calleria.ui.components

fun String.initials(): String {
    val nameParts = split(" ")
    val firstInitial = nameParts.firstOrNull()?.firstOrNull() ?: ""
    val lastInitial = nameParts.getOrNull(1)?.firstOrNull() ?: ""
    return if (isNotEmpty()) "$firstInitial$lastInitial" else ""
}

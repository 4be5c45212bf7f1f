package com.albevo.core.ui_kit.delivery_fee

/**
 * Reads a flash-sale timer label back into seconds: "MM:SS" as the timer formats it ("02:05" is
 * 125). A blank or unreadable label gives null.
 */
fun String.toRemainingSeconds(): Int? {
    val parts = split(":").map { it.trim().toIntOrNull() ?: return null }
    if (parts.isEmpty()) return null
    return parts.fold(0) { total, part -> total * 60 + part }
}

/*
 * Turns blank or empty strings into null; "  " becomes null only through nullIfBlank.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

fun String?.nullIfBlank(): String? {
    return if (!this.isNullOrBlank()) this else null
}

fun String.nullIfEmpty(): String? {
    return if (this.isNotEmpty()) this else null
}

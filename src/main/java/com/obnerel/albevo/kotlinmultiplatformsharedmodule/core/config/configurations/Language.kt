/*
 * Supported languages, each with a short code ("en", "ar") and a display name.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.config.configurations

enum class Language(val stringRepresentation: String, val fullStringRepresentation: String) {
    English("en", "English"),
    Arabic("ar", "Arabic")
}

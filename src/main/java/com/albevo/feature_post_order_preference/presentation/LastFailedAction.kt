/*
 * Names which step failed last: rendering the screen or applying replacements.
 */
package com.albevo.feature_post_order_preference.presentation

internal enum class LastFailedAction {
    RENDER_SCREEN,
    APPLY_REPLACEMENTS,
}

package com.albevo.feature_bundle.presentation.widgets

/**
 * Whether an item's required addons are chosen; the bundle widgets of this package read it.
 */
internal enum class MenuDataAddonsChosenState {
    CHOSEN,
    REQUIRED,
    NOT_REQUIRED
}

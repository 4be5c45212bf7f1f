package com.albevo.feature_bundle.presentation.widgets

/**
 * Private, so it can only be used within this file.
 */
private enum class MenuDataAddonsChosenState {
    CHOSEN,
    REQUIRED,
    NOT_REQUIRED
}

package com.calleria.utils

/**
 * Source preference for loading data.
 */
enum class LoadingStrategy {
    /**
     * Ordinals follow declaration order: DEFAULT 0, REMOTE 1, LOCAL 2.
     */
    DEFAULT,
    REMOTE,
    LOCAL
}

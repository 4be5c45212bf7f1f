/*
 * Start screen state; defaults mean not loading and no error.
 */
package com.albevo.feature_group_order.presentation.startGroupOrder

data class StartGroupOrderState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null
)

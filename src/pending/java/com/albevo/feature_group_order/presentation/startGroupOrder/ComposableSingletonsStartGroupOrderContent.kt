/*
 * Builds one composable lambda that renders StartGroupOrderContent. The state is remembered across
 * recompositions, but the binder is obtained again on every recomposition.
 */
package com.albevo.feature_group_order.presentation.startGroupOrder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

object ComposableSingletonsStartGroupOrderContent {

    lateinit var lambda1: @Composable () -> Unit

    init {
        lambda1 = {
            val binder = startGroupOrderBinder()
            val state = remember {
                mutableStateOf(startGroupOrderState())
            }
            StartGroupOrderContent(state, binder)
        }
    }
}

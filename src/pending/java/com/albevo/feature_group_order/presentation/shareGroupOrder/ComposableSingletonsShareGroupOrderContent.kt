/*
 * Builds two composable lambdas when the object initialises. Each one remembers a state seeded
 * from initialShareGroupOrder() and renders ShareGroupOrderContent with a binder from
 * shareGroupOrderBinder(). The two bodies are identical.
 */
package com.albevo.feature_group_order.presentation.shareGroupOrder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

object ComposableSingletonsShareGroupOrderContent {

    lateinit var lambda1: @Composable () -> Unit
    lateinit var lambda2: @Composable () -> Unit

    init {
        lambda1 = {
            val state = remember {
                mutableStateOf(initialShareGroupOrder())
            }
            ShareGroupOrderContent(state, shareGroupOrderBinder())
        }
        lambda2 = {
            val state = remember {
                mutableStateOf(initialShareGroupOrder())
            }
            ShareGroupOrderContent(state, shareGroupOrderBinder())
        }
    }
}

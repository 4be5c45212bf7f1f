/*
 * Holds two composable lambdas that both render ManageGroupOrderContent from state seeded by
 * initialManageGroupOrderValue, with the default callback. Each getter returns its own fixed
 * instance.
 */
package com.albevo.feature_group_order.presentation.manageGroupOrder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

internal object ComposableSingletonsManageGroupOrderContentKt {

    /**
     * remember keeps the state across recompositions, so changes made through it last until this
     * lambda leaves composition.
     */
    private val manageContentLambda: @Composable () -> Unit = {
        val mutableState = remember { mutableStateOf(initialManageGroupOrderValue()) }
        ManageGroupOrderContent(mutableState, defaultManageGroupOrderCallback())
    }

    /**
     * Its body matches manageContentLambda, but it is a separate object, and its state is
     * independent of the other lambda's.
     */
    private val managePreviewLambda: @Composable () -> Unit = {
        val mutableState = remember { mutableStateOf(initialManageGroupOrderValue()) }
        ManageGroupOrderContent(mutableState, defaultManageGroupOrderCallback())
    }

    fun getManageContentLambda(): @Composable () -> Unit {
        return manageContentLambda
    }

    fun getManagePreviewLambda(): @Composable () -> Unit {
        return managePreviewLambda
    }
}

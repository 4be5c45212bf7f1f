/*
 * Provides ready-made composable lambdas for the back icon and a sample member preview.
 */
package com.albevo.feature_group_order.presentation.manageGroupOrder

import androidx.compose.runtime.Composable

object ManageGroupOrderComposables {
    /**
     * Builds a new lambda on each call, whereas memberContent holds one lambda for the object's
     * lifetime.
     */
    fun getIconContent(): @Composable () -> Unit {
        return { BackIconComposable.drawIcon() }
    }

    val memberContent: @Composable () -> Unit = { PreviewScreenComposable.drawMemberPreview() }
}

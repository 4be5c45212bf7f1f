/*
 * Holds ready-made composable lambdas for an icon and for SelectOrderContent with an empty order
 * list. Each lambda calls the Content function of the matching nested object.
 */
package com.albevo.feature_support.presentation.selectOrder

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import app.result2.Result2
import config.b_2
import o.d_2
import resources.IconPalette

object SelectOrderComposables {

    val iconLambda: @Composable () -> Unit = {
        IconContent.Content()
    }

    val emptyStateLambda: @Composable () -> Unit = {
        EmptyStateContent.Content()
    }

    object IconContent {

        @Composable
        fun Content() {
            Icon(
                imageVector = d_2.a(b_2.a.a()),
                contentDescription = "content description",
                tint = D.b_2.a(IconPalette.iconTint)
            )
        }
    }

    object EmptyStateContent {

        private fun onRetry() {}
        private fun onBack() {}
        private fun onItemClick(orderId: Int) {}

        @Composable
        fun Content() {
            // Passes an already succeeded but empty result, so the content has no orders to list.
            // The callbacks route to the private functions above.
            SelectOrderContent(
                ordersResult2 = Result2.Success(emptyList()),
                onRetry = { onRetry() },
                onBack = { onBack() },
                onItemClick = { orderId -> onItemClick(orderId) }
            )
        }
    }
}

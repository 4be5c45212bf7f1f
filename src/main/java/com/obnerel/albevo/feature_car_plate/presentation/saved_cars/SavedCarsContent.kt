/*
 * Holds composable row renderers for a lazy list as lambda values. itemLambda draws one fixed
 * ActionCell and itemsLambda draws an ActionCell for a given index. Each lambda brings a nested
 * object's LazyItemScope extension into scope with with() and then calls it.
 */
package com.obnerel.albevo.feature_car_plate.presentation.saved_cars

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.albevo.core.ui_kit.cells.set_7_1.ActionCell

object SavedCarsContent {

    object SavedCarsItemsLambda {
        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        fun LazyItemScope.renderItems(index: Int) {
            ActionCell(
                index,
                modifier = Modifier.animateItem(),
                enabled = index != 0,
            )
        }


    }

    object SavedCarsItemLambda {
        @Composable
        fun LazyItemScope.renderItem() {
            ActionCell(titleRes = 0)
        }
    }

    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        with(SavedCarsItemLambda) {
            renderItem()
        }
    }

    val itemsLambda: @Composable LazyItemScope.(Int) -> Unit = {
        with(SavedCarsItemsLambda) {
            renderItems(it)
        }
    }
}

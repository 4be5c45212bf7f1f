/*
 * Holds reusable composable content for the car model picker: a circular icon badge, a loading
 * indicator for list items, and a sample screen fed with generated state. The sample builds an
 * AddCarModelState inside remember and passes it, together with previewActions(), to
 * AddCarModelScreen.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_model

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.paging.PagingData
import components.LoadingIndicator
import design.Colors
import design.Dimens
import design.Icons
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

public object ComposableSingletonsAddCarModelScreenKt {
    /**
     * Draws a circle of the icon container size with a tinted icon centered in it. The
     * contentDescription is null, so accessibility services treat the icon as decorative.
     */
    public var lambda1: @Composable () -> Unit = {
        Box(
            Modifier
                .size(dimensionResource(Dimens.iconContainerSize))
                .clip(CircleShape)
                .background(colorResource(Colors.iconContainerBackground)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                ImageVector.vectorResource(Icons.circleIcon),
                contentDescription = null,
                tint = colorResource(Colors.iconTint),
            )
        }
    }

    /**
     * Uses LazyItemScope for fillParentMaxSize, so the indicator fills the list's viewport rather
     * than a single row's natural size.
     */
    public var lambda2: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillParentMaxSize(), contentAlignment = Alignment.Center) {
            LoadingIndicator()
        }
    }

    public var lambda3: @Composable () -> Unit = {
        val state = remember {
            val carModelItems = ArrayList<CarSelectableItem>()
            // The range is inclusive, which gives eleven items named Car Model 0 through Car Model
            // 10.
            for (i in 0..10) {
                carModelItems.add(
                    CarSelectableItem(
                        "Car Model " + i,
                        "Car Model " + i,
                        "Car Model " + i
                    )
                )
            }
            val pagingFlow: Flow<PagingData<CarSelectableItem>> = flow {
                PagingData.from(carModelItems)
            }
            // The first generated item starts out selected. first() cannot throw here because the
            // loop always adds eleven items.
            val selectedCarModelState = mutableStateOf(carModelItems.first())
            // Wrapped in remember so the same state object survives recomposition instead of being
            // rebuilt each time.
            mutableStateOf(
                AddCarModelState(
                    "",
                    pagingFlow,
                    selectedCarModelState,
                    true,
                    AddCarModelLauncher.Type.Model,
                )
            )
        }
        AddCarModelScreen(
            state,
            previewActions(),
        )
    }
}

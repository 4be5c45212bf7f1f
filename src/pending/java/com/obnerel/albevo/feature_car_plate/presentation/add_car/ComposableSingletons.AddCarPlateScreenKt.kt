/*
 * Holds two composable lambdas that render AddCarPlateScreen with fixed EstimationState values and
 * previewActions(). One passes false and null for every field, and the other sets the message
 * field to a string resource.
 */
package com.obnerel.albevo.feature_car_plate.presentation.add_car

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.calleria.ui.ResourceHolder

import carplate.CarPlateStrings

internal object `ComposableSingletons$AddCarPlateScreenKt` {
    /**
     * remember keeps one MutableState across recompositions, so the screen is not handed a fresh
     * state object on each pass.
     */
    val defaultScreen: @Composable () -> Unit = {
        AddCarPlateScreen(remember({
            mutableStateOf(
                EstimationState(
                    false,
                    false,
                    null,
                    null,
                    null,
                    false
                )
            )
        }), previewActions())
    }

    val screenWithMessage: @Composable () -> Unit = {
        AddCarPlateScreen(remember({
            mutableStateOf(
                EstimationState(
                    true,
                    false,
                    null,
                    null,
                    ResourceHolder.StrRes(CarPlateStrings.message),
                    true
                )
            )
        }), previewActions())
    }
}

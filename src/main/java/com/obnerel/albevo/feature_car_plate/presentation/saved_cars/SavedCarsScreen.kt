/*
 * Draws the saved cars as a lazy list with an add button beneath it, reading everything from the
 * given state and sending taps to SavedCarsActions.
 */
package com.obnerel.albevo.feature_car_plate.presentation.saved_cars

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.car.navigation.StringResources
import com.albevo.core.ui_kit.cells.set_7_1.Set7th1Cell

/** The saved cars: a cell per car (tap to edit), shimmer cells while loading, and the add button. */
@Composable
fun SavedCarsScreen(state: State<SavedCarsState>, viewModel: SavedCarsActions) {
    Column(Modifier.fillMaxWidth()) {
        LazyColumn(Modifier.fillMaxWidth()) {
            // While loading, three placeholder rows from SavedCarsContent stand in for the cars.
            if (state.value.isLoading) {
                items(3, itemContent = SavedCarsContent.itemsLambda)
            } else {
                // Each row binds its car's ui item and position; both of the cell's clicks pass
                // the car's details to the actions.
                items(state.value.items.size) { index ->
                    val car = state.value.items[index]
                    Set7th1Cell(item = car.uiItem, index = index, onClick = { viewModel.onCarDeleted(car.carDetails) },
                        onSecondaryClick = { viewModel.onCarSelected(car.carDetails) })
                }
            }
        }
        // The add button stays below the list in both the loading and the loaded state.
        Button(onClick = viewModel::onAddCarClicked, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(StringResources.addCarTitle))
        }
    }
}

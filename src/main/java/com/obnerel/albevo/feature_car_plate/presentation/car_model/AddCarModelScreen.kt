package com.obnerel.albevo.feature_car_plate.presentation.car_model

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import app.car.navigation.StringResources

/** The colour or model picker: a search field, the paged items to pick one from, and save. */
@Composable
internal fun AddCarModelScreen(state: State<AddCarModelState>, viewModel: AddCarModelActions) {
    val items = state.value.pagingFlow.collectAsLazyPagingItems()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        TextField(value = state.value.searchTerm, onValueChange = viewModel::onSearchTermChanged, isError = !state.value.isValidTerm,
            modifier = Modifier.fillMaxWidth())
        LazyColumn(Modifier.weight(1f, fill = false)) {
            items(items.itemCount) { index ->
                val item = items[index] ?: return@items
                androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth().clickable { viewModel.onCarModelSelected(item) }) {
                    RadioButton(selected = state.value.selectedCarModelState.value == item, onClick = { viewModel.onCarModelSelected(item) })
                    Text(item.name, Modifier.padding(vertical = 12.dp))
                }
            }
        }
        if (items.itemCount == 0 && state.value.searchTerm.isNotEmpty()) {
            Button(onClick = viewModel::onClearSearch, modifier = Modifier.fillMaxWidth()) { Text(state.value.searchTerm) }
        }
        Button(onClick = viewModel::onSaveClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(StringResources.saveLabel)) }
    }
}

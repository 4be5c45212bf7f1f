/*
 * Holds what the picker screen renders: the search text, a paged flow of choices, the observable
 * selection, whether the search is valid, and which item type is being picked.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_model

import androidx.compose.runtime.State
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

public data class AddCarModelState(
    public val searchTerm: String = "",
    public val pagingFlow: Flow<PagingData<CarSelectableItem>>,
    public val selectedCarModelState: State<CarSelectableItem?>,
    public val isValidTerm: Boolean,
    public val type: AddCarModelLauncher.Type,
)

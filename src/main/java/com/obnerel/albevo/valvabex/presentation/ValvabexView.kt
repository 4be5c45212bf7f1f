package com.obnerel.albevo.valvabex.presentation

import com.calleria.utils.ViewModelCreator

/**
 * Marker interface; a view here only needs to create its ValvabexViewModel.
 */
internal interface ValvabexView : ViewModelCreator<ValvabexViewModel> {
}

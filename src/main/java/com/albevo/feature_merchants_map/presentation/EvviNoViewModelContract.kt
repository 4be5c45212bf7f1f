/*
 * Ties ViewModelCreator to EvviNoViewModel and adds no members of its own.
 */
package com.albevo.feature_merchants_map.presentation

import com.calleria.utils.ViewModelCreator

interface EvviNoViewModelContract : ViewModelCreator<EvviNoViewModel> {

}

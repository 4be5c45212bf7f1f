/*
 * Marks a view that can create a ReplacementSuggestionViewModel.
 */
package com.albevo.feature_pre_order_preference.presentation.replacement

import com.calleria.utils.ViewModelCreator

interface ReplacementSuggestionView : ViewModelCreator<ReplacementSuggestionViewModel>

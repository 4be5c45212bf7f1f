/*
 * Typed view model creator the fragment injects to build its view model.
 */
package com.albevo.feature_post_order_preference.presentation

import com.calleria.utils.ViewModelCreator

internal interface MadeDecisionViewModelFactory : ViewModelCreator<MadeDecisionViewModel>

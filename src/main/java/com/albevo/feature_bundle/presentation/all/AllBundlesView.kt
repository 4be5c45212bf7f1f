/*
 * Declares the all-bundles view as a creator of AllBundlesViewModel.
 */
package com.albevo.feature_bundle.presentation.all

import com.calleria.utils.ViewModelCreator

interface AllBundlesView : ViewModelCreator<AllBundlesViewModel>

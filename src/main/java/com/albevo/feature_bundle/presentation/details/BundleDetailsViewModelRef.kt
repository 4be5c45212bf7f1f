/*
 * Narrows the generic view model creator to BundleDetailsViewModel as its own type.
 */
package com.albevo.feature_bundle.presentation.details

import com.calleria.utils.ViewModelCreator

interface BundleDetailsViewModelRef : ViewModelCreator<BundleDetailsViewModel>

/*
 * Marks the main page's view as able to create its SnoosendMainPageViewModel.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage

import com.calleria.utils.ViewModelCreator

interface SnoosendMainPageView : ViewModelCreator<SnoosendMainPageViewModel>

/*
 * Marker contract tying story arguments to creating a StoryScreenViewModel.
 */
package com.calleria.feature_stories.presentation

import com.calleria.utils.ViewModelCreator

interface StoryArgsContract : ViewModelCreator<StoryScreenViewModel> {

}

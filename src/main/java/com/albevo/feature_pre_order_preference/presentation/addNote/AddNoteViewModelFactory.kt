/*
 * Assisted factory that Dagger implements to build AddNoteViewModel. The caller must supply the
 * SavedStateHandle.
 */
package com.albevo.feature_pre_order_preference.presentation.addNote

import com.calleria.utils.ViewModelCreator
import dagger.assisted.AssistedFactory

@AssistedFactory
interface AddNoteViewModelFactory : ViewModelCreator<AddNoteViewModel>

/*
 * Navigation outcomes: close without a result, or save with the note text.
 */
package com.albevo.feature_pre_order_preference.presentation.addNote

sealed interface AddNoteNavigation {
    data object Close : AddNoteNavigation

    data class Save(val text: String) : AddNoteNavigation
}

/*
 * Actions the note UI can trigger: replace the current text, or save it.
 */
package com.albevo.feature_pre_order_preference.presentation.addNote

interface AddNoteContract {
    fun updateNoteText(text: String)
    fun saveNote()
}

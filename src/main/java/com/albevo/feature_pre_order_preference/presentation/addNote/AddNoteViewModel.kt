/*
 * Holds the editable note text for the add-note sheet, seeded from the note_text entry of the
 * SavedStateHandle. A save becomes an AddNoteNavigation.Save event that carries the current text.
 */
package com.albevo.feature_pre_order_preference.presentation.addNote

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import ui.PropertyDelegate
import kotlin.reflect.KProperty

class AddNoteViewModel @AssistedInject constructor(
    navigationEventDelegate: NavigationEvents<AddNoteNavigation>,
    @Assisted stateHandle: SavedStateHandle
) : ViewModel(), AddNoteContract, NavigationEvents<AddNoteNavigation> by navigationEventDelegate {

    /**
     * Reads the handle on each access and throws IllegalArgumentException when note_text is
     * absent, so the sheet cannot start without it.
     */
    private val initialNoteText: String by object : PropertyDelegate<Any, String> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String {
            val key = "note_text"
            return requireNotNull(stateHandle.get<String>(key)) { "argument with key $key is empty" }
        }
    }

    val noteText = MutableStateFlow("")

    /**
     * Runs after noteText exists because that property is declared first. The empty starting
     * string is replaced at once.
     */
    init {
        noteText.value = initialNoteText
    }

    override fun updateNoteText(text: String) {
        noteText.value = text
    }

    override fun saveNote() {
        emitNavigation(AddNoteNavigation.Save(noteText.value))
    }

    companion object
}

package com.albevo.feature_pre_order_preference.ui.addNote

import noteeditor.NoteEditorActions
import notelistener.NoOpNoteTextListener

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.albevo.feature_pre_order_preference.presentation.addNote.NoteTextListener

/**
 * Creates a lambda wrapper for the composable functions.
 *
 * @see [addNoteContainer]
 */
internal object ComposableSingletonsAddNoteContainer {

    /**
     * Wraps the function, [addNoteContainer],
     * in a composable lambda expression assigned to the [addNoteLambda1] variable.
     * The note is kept in a remembered state that the listener updates.
     *
     * @see [addNoteContainer]
     */
    val addNoteLambda1: @Composable () -> Unit = {
        val noteState = remember { mutableStateOf("") }
        addNoteContainer(
            actions = NoteEditorActions,
            note = readNote(noteState),
            listener = object : NoteTextListener {

                // Each keystroke replaces the remembered note, which recomposes this lambda and
                // passes the new text back in as note.
                override fun onTextChanged(text: String) {
                    writeNote(noteState, text)
                }

                // Clearing is ignored here, so the remembered note keeps its last text after a
                // clear.
                override fun onClear() = Unit
            }
        )
    }

    /**
     * Wraps the function, [addNoteContainer],
     * in a composable lambda expression assigned to the [addNoteLambda2] variable.
     *
     * @see [addNoteContainer]
     */
    val addNoteLambda2: @Composable () -> Unit = {
        addNoteContainer(
            actions = NoteEditorActions,
            note = "",
            listener = NoOpNoteTextListener
        )
    }

    /**
     * Reads the current note from the state.
     *
     * @param noteState The mutable state holding the note.
     */
    private fun readNote(noteState: MutableState<String>): String = noteState.value

    /**
     * Stores a new note in the state.
     *
     * @param noteState The mutable state holding the note.
     * @param text The new value to be assigned to the mutable state variable.
     */
    private fun writeNote(noteState: MutableState<String>, text: String) {
        // Writing to the state makes every composable that read it through readNote recompose; an
        // equal value causes no recomposition.
        noteState.value = text
    }
}

/*
 * Bottom-sheet dialog that lets the user edit a note and hands the saved text back through a
 * fragment result. onCreate injects the view model factory, and the view model is created lazily
 * from the fragment arguments. The Compose content shows the note text and sends edits to the view
 * model through AddNoteContract. Navigation events from the view model either dismiss the sheet or
 * publish the result and then dismiss.
 */
package com.albevo.feature_pre_order_preference.presentation.addNote

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.createSavedStateFactory
import com.albevo.feature_pre_order_preference.di.DaggerPreOrderPreferenceComponent
import com.albevo.feature_pre_order_preference.di.PreOrderPreferenceDependencies
import com.albevo.feature_pre_order_preference.ui.addNote.AddNoteContainer
import com.albevo.uicompose.base.ComposeDialogFragment
import app.navigation.StringRes
import app.ui.ids.TextIds
import javax.inject.Inject

class AddNoteBottomSheetFragment : ComposeDialogFragment() {
    @Inject
    lateinit var viewModelFactory: AddNoteViewModelFactory

    /**
     * Lazy, so the factory is read only on first access, which comes after onCreate has filled
     * viewModelFactory.
     */
    private val viewModel by viewModels<AddNoteViewModel> { createViewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerPreOrderPreferenceComponent
            .builder()
            .create(ComponentDependencyLookup.dependenciesOf(this)[PreOrderPreferenceDependencies::class.java] as PreOrderPreferenceDependencies)
            .injectAddNote(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each navigation event the view model emits is routed to renderNavigation.
        collectWithLifecycle(viewModel.eventFlow, lifecycle) {
            renderNavigation(it)
        }
    }

    private fun renderNavigation(
        event: AddNoteNavigation
    ) {
        when (event) {
            AddNoteNavigation.Close -> dismiss()
            is AddNoteNavigation.Save -> {
                // The listener must register for this request key and read the text under
                // add_note_key. The result is set before dismiss, so it is already queued when the
                // sheet closes.
                setFragmentResult(
                    requestKey = "add_note_screen_key",
                    result = bundleOf(
                        "add_note_key" to event.text
                    )
                )
                dismiss()
            }
        }
    }

    @Composable
    override fun renderContent() {
        val noteText = viewModel.noteText.collectAsStateWithLifecycle().value

        AddNoteContainer(
            // Pads the content for window insets
            modifier = Modifier.navigationBarsPadding(),
            labelId = StringRes.addNote,
            text = noteText,
            contract = viewModel
        )
    }

    /**
     * The fragment arguments become the default state the view model reads note_text from.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return createSavedStateFactory(
            factory = viewModelFactory,
            owner = this,
            defaultArgs = arguments,
        )
    }
}

/*
 * Dagger component for the pre-order preference screens. It is built only through its factory from
 * a PreOrderPreferenceDependencies instance, and it injects the search, suggestion and add-note
 * bottom sheets with navigation buses from PreOrderNavigationModule.
 */
package com.albevo.feature_pre_order_preference.di

import com.albevo.feature_pre_order_preference.presentation.addNote.AddNoteBottomSheetFragment
import com.albevo.feature_pre_order_preference.presentation.replacement.ReplacementSuggestionBottomSheetFragment
import com.albevo.feature_pre_order_preference.presentation.search.ReplacementSearchBottomSheetFragment
import dagger.Component

@Component(
    dependencies = [PreOrderPreferenceDependencies::class],
    modules = [PreOrderNavigationModule::class]
)
interface PreOrderComponent {
    fun injectSearch(searchFragment: ReplacementSearchBottomSheetFragment)

    fun injectSuggestion(suggestionFragment: ReplacementSuggestionBottomSheetFragment)

    fun injectAddNote(addNoteBottomSheetFragment: AddNoteBottomSheetFragment)

    /**
     * The dependencies must be passed when the component is created, because no other way to build
     * it is declared.
     */
    @Component.Factory
    interface Factory {
        fun create(dependencies: PreOrderPreferenceDependencies): PreOrderComponent
    }
}

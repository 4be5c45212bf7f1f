/*
 * Builds the navigation action from the search modal to the replacement suggestion modal and packs
 * the suggestion screen input into a Bundle as its argument. The private constructor and the
 * private data class leave actionToSuggestionModal as the only way to create the action.
 */
package com.albevo.feature_pre_order_preference.presentation.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.albevo.feature_pre_order_preference.R
import com.albevo.feature_pre_order_preference_contract.ReplacementSuggestionScreenInput
import java.io.Serializable

class ReplacementSuggestionDirections private constructor() {
  private data class ActionSearchModalToReplacementSuggestionModal(
    public val suggestionScreenInput: ReplacementSuggestionScreenInput
  ) : NavDirections {
    public override val actionId: Int = R.id.action_search_modal_to_replacement_suggestion_modal

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is built on every read of arguments.
        val result = Bundle()
        // The storage method is picked by a runtime check on the input type: Parcelable first,
        // then Serializable. A type that is neither makes reading arguments throw.
        if (Parcelable::class.java.isAssignableFrom(ReplacementSuggestionScreenInput::class.java)) {
          // Uses the key "suggestion_screen_input", the same key ReplacementSearchViewModel reads
          // from its saved state.
          result.putParcelable("suggestion_screen_input",
              this.suggestionScreenInput as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReplacementSuggestionScreenInput::class.java)) {
          result.putSerializable("suggestion_screen_input",
              this.suggestionScreenInput as Serializable)
        } else {
          throw UnsupportedOperationException(ReplacementSuggestionScreenInput::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionToSuggestionModal(suggestionScreenInput: ReplacementSuggestionScreenInput):
        NavDirections = ActionSearchModalToReplacementSuggestionModal(suggestionScreenInput)
  }
}

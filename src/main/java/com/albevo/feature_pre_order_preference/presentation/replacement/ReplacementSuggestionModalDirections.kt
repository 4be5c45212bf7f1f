/*
 * Builds the navigation action from the replacement suggestion modal to the search modal. It
 * carries the screen input in a Bundle under the key suggestion_screen_input. The private
 * constructor and private action class mean callers can only get an instance through create, as a
 * plain NavDirections.
 */
package com.albevo.feature_pre_order_preference.presentation.replacement

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.albevo.feature_pre_order_preference.R
import com.albevo.feature_pre_order_preference_contract.ReplacementSuggestionScreenInput
import java.io.Serializable

public class ReplacementSuggestionModalDirections private constructor() {
  private data class ActionReplacementSuggestionModalToSearchModal(
    public val suggestionScreenInput: ReplacementSuggestionScreenInput,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_replacement_suggestion_modal_to_search_modal

    /**
     * Builds a new Bundle on each read. Parcelable is tried before Serializable. If the input type
     * is neither, an UnsupportedOperationException is thrown when the arguments are read, not when
     * create is called.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ReplacementSuggestionScreenInput::class.java)) {
          result.putParcelable("suggestion_screen_input", this.suggestionScreenInput as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReplacementSuggestionScreenInput::class.java))
            {
          result.putSerializable("suggestion_screen_input", this.suggestionScreenInput as
              Serializable)
        } else {
          throw UnsupportedOperationException(ReplacementSuggestionScreenInput::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun create(suggestionScreenInput: ReplacementSuggestionScreenInput): NavDirections =
        ActionReplacementSuggestionModalToSearchModal(suggestionScreenInput)
  }
}

/*
 * Builds the NavDirections the product screen navigates with. Each private data class pairs an
 * action id from ResourceIds with a getter that packs its fields into a new Bundle. The companion
 * factories are the only way to create those classes, while the product page and gallery routes
 * are delegated to ProductPageArgs. Argument keys must match the names the destination reads.
 */
package com.calleria.feature_product.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.feature_product.contract.ProductPageSpec
import com.albevo.feature_pre_order_preference_contract.ReplacementSuggestionScreenInput
import product.nav.ProductPageArgs
import product.nav.ResourceIds
import java.io.Serializable

/**
 * The private constructor leaves the class as a namespace for its companion factories only.
 */
class ProductFragmentDirections private constructor() {
  private data class ActionProductFragmentToLoginNav(
    val onlyLogin: Boolean
  ) : NavDirections {
    override val actionId: Int = ResourceIds.ACTION_LOGIN_NAV

    /**
     * The Bundle is built anew on each access, so changing a returned Bundle does not affect later
     * reads of arguments.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("only_login", this.onlyLogin)
        return result
      }
  }

  private data class ActionProductFragmentToAddNoteModal(
    val noteText: String
  ) : NavDirections {
    override val actionId: Int = ResourceIds.ACTION_ADD_NOTE_MODAL

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("note_text", this.noteText)
        return result
      }
  }

  private data class ActionProductFragmentToReplacementSuggestion(
    val suggestionScreenInput: ReplacementSuggestionScreenInput
  ) : NavDirections {
    override val actionId: Int = ResourceIds.ACTION_REPLACEMENT_SUGGESTION

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ReplacementSuggestionScreenInput::class.java)) {
          result.putParcelable("suggestion_screen_input", this.suggestionScreenInput as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReplacementSuggestionScreenInput::class.java)) {
          result.putSerializable("suggestion_screen_input", this.suggestionScreenInput as Serializable)
        } else {
          throw UnsupportedOperationException(ReplacementSuggestionScreenInput::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Both ids go in as plain ints under the keys "merchantId" and "entryPointProductId". No range
   * check is made, so zero or negative ids pass through unchanged.
   */
  private data class ActionProductFragmentToFavoriteProduct(
    val merchantId: Int,
    val entryPointProductId: Int
  ) : NavDirections {
    override val actionId: Int = ResourceIds.ACTION_FAVORITE_PRODUCT

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("merchantId", this.merchantId)
        result.putInt("entryPointProductId", this.entryPointProductId)
        return result
      }
  }

  /**
   * Because the actions are data classes, directions built from equal arguments compare equal and
   * share a hash code.
   */
  companion object {
    fun toLoginNav(only_login: Boolean): NavDirections =
        ActionProductFragmentToLoginNav(only_login)

    fun toAddNoteModal(noteText: String): NavDirections =
        ActionProductFragmentToAddNoteModal(noteText)

    fun toProductPage(spec: ProductPageSpec): NavDirections =
        ProductPageArgs.toProductPage(spec)

    fun toProductGallery(position: Int, urls: Array<String>): NavDirections =
        ProductPageArgs.toProductImages(position, urls)

    fun toReplacementSuggestion(suggestionScreenInput: ReplacementSuggestionScreenInput):
        NavDirections = ActionProductFragmentToReplacementSuggestion(suggestionScreenInput)

    fun toFavoriteProduct(merchantId: Int, entryPointProductId: Int): NavDirections =
        ActionProductFragmentToFavoriteProduct(merchantId, entryPointProductId)
  }
}

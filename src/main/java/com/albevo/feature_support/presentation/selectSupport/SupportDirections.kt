/*
 * Creates the navigation action from the support sheet to the issues sheet, packing the support
 * id, order id, page data and optional chat message into a Bundle keyed by argument name. Callers
 * can only go through the companion factory, because the constructor and the data class are
 * private.
 */
package com.albevo.feature_support.presentation.selectSupport

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.albevo.feature_support.presentation.DataBetweenPages
import java.io.Serializable
import resources.NavigationIds

class SupportDirections private constructor() {
  private data class ActionSupportBottomSheetToIssuesBottomSheet(
    public val supportId: Int,
    public val orderId: Int,
    public val dataBetweenPages: DataBetweenPages,
    public val chatMessage: String?
  ) : NavDirections {
    public override val actionId: Int = NavigationIds.action_to_issuesBottomSheet

    /**
     * Each read builds a new Bundle from the current field values.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("supportId", this.supportId)
        result.putInt("orderId", this.orderId)
        // The Parcelable check comes first, so a type that implements both interfaces is stored as
        // a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DataBetweenPages::class.java)) {
          result.putParcelable("dataBetweenPages", this.dataBetweenPages as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DataBetweenPages::class.java)) {
          result.putSerializable("dataBetweenPages", this.dataBetweenPages as Serializable)
        } else {
          // This error is raised only when arguments are read, not when the action is created.
          throw UnsupportedOperationException(DataBetweenPages::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null message is still written under its key, with a null value.
        result.putString("chatMessage", this.chatMessage)
        return result
      }
  }

  public companion object {
    public fun actionToIssuesBottomSheet(
      supportId: Int,
      orderId: Int,
      dataBetweenPages: DataBetweenPages,
      chatMessage: String?
    ): NavDirections = ActionSupportBottomSheetToIssuesBottomSheet(supportId, orderId, dataBetweenPages, chatMessage)
  }
}

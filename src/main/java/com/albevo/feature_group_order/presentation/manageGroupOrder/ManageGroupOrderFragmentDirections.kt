/*
 * Builds the navigation action that opens the share screen for a group order.
 * actionToShareGroupOrder wraps a launcher in a NavDirections whose arguments Bundle stores it
 * under the key "launcher", the same name ShareGroupOrderFragment reads through navArgs.
 */
package com.albevo.feature_group_order.presentation.manageGroupOrder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.albevo.feature_group_order_contract.ShareGroupOrderLauncher
import java.io.Serializable
import resources.ResourceIds

class ManageGroupOrderFragmentDirections private constructor() {
  private data class ActionToShareGroupOrderFragment(
    public val launcher: ShareGroupOrderLauncher,
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_to_share_group_order_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the launcher's declared type each time arguments is read, and
        // Parcelable is chosen if the type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(ShareGroupOrderLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShareGroupOrderLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          // Reached only when the type implements neither interface, so creating the action
          // succeeds but reading its arguments throws.
          throw UnsupportedOperationException(ShareGroupOrderLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object ActionFactory {
    public fun actionToShareGroupOrder(launcher: ShareGroupOrderLauncher): NavDirections =
        ActionToShareGroupOrderFragment(launcher)
  }
}

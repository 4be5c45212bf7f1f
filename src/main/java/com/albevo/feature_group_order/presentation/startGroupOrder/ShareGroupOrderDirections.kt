/*
 * Builds the navigation request that opens the share-group-order screen, with a
 * ShareGroupOrderLauncher as its only argument. Callers get it from the companion factory and pass
 * it to a NavController. The private data class supplies the action id and packs the launcher into
 * a Bundle on each read of arguments.
 */
package com.albevo.feature_group_order.presentation.startGroupOrder

import resources.ResourceIds
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.albevo.feature_group_order_contract.ShareGroupOrderLauncher
import java.io.Serializable

class ShareGroupOrderDirections private constructor() {

    private data class ActionToShareGroupOrderFragment(val launcher: ShareGroupOrderLauncher) :
            NavDirections {

        /**
         * The action id must match an action in the navigation graph (the start sheet's action in
         * merchant_page_graph) or navigate() fails at runtime.
         */
        override val actionId: Int = ResourceIds.actionToShareGroupOrderFragment

        /**
         * A new Bundle is built on every read. The key "launcher" must match the name the
         * receiving screen reads back.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // ShareGroupOrderLauncher as shown implements Serializable but not Parcelable, so
                // the putSerializable branch is the one taken.
                if (Parcelable::class.java.isAssignableFrom(ShareGroupOrderLauncher::class.java)) {
                    result.putParcelable("launcher", launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ShareGroupOrderLauncher::class.java)) {
                    result.putSerializable("launcher", launcher)
                } else {
                    throw UnsupportedOperationException(
                        ShareGroupOrderLauncher::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {

        fun actionToShareGroupOrderFragment(launcher: ShareGroupOrderLauncher): NavDirections =
            ActionToShareGroupOrderFragment(
                launcher
            )
    }


}

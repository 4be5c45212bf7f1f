/*
 * Holds the fragment's single, optional navigation argument, a ContentCardList, and rebuilds it
 * from a Bundle. The navArgs() delegate in the fragment calls fromBundle on the fragment's
 * arguments. A null list makes PicksForYouFragment load its cards from Braze instead.
 */
package com.calleria.forefront.account.presentation.loyalty.picks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PicksForYouFragmentArgs(
    val contentCardList: ContentCardList? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PicksForYouFragmentArgs {
            // The class loader is set so that reading contentCardList from the bundle can resolve
            // the app's own classes.
            bundle.classLoader = PicksForYouFragmentArgs::class.java.classLoader
            return PicksForYouFragmentArgs(
                contentCardList =
                    if (bundle.containsKey("contentCardList")) {
                        // The check depends only on the class, so it gives the same result on
                        // every call; when it fails, reading the argument throws instead of
                        // returning.
                        if (Parcelable::class.java.isAssignableFrom(ContentCardList::class.java) ||
                            Serializable::class.java.isAssignableFrom(ContentCardList::class.java)
                        ) {
                            // A key that is present but holds null also yields a null list.
                            bundle.get("contentCardList") as ContentCardList?
                        } else {
                            throw
                                UnsupportedOperationException(
                                    ContentCardList::class.java.name +
                                        " must implement Parcelable or Serializable or must be an Enum.",
                                )
                        }
                    } else {
                        // A missing key yields no list, which sends the fragment to its Braze
                        // subscription.
                        null
                    },
            )
        }
    }
}

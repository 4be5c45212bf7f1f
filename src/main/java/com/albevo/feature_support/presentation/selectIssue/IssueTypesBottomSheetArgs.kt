/*
 * Rebuilds the four arguments of the issue-types sheet from a navigation Bundle. fromBundle reads
 * the keys in a fixed order and throws IllegalArgumentException at the first one that is absent,
 * so every key must be present even though chatMessage may hold null. DataBetweenPages is accepted
 * from either a Parcelable or a Serializable entry, matching how the directions class stores it.
 */
package com.albevo.feature_support.presentation.selectIssue

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.albevo.feature_support.presentation.DataBetweenPages
import java.io.Serializable

data class IssueTypesBottomSheetArgs(
    val supportId: Int,
    val orderId: Int,
    val chatMessage: String?,
    val dataBetweenPages: DataBetweenPages
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    @SuppressWarnings("deprecation")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IssueTypesBottomSheetArgs {
            // The Bundle needs a class loader that can see DataBetweenPages before its Parcelable
            // or Serializable value can be read back.
            bundle.classLoader = IssueTypesBottomSheetArgs::class.java.classLoader
            val supportId: Int
            if (bundle.containsKey("supportId")) {
                supportId = bundle.getInt("supportId")
            } else {
                throw IllegalArgumentException("Required argument \"supportId\" is missing and does not have an android:defaultValue")
            }
            val orderId: Int
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getInt("orderId")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val chatMessage: String?
            if (bundle.containsKey("chatMessage")) {
                // A key stored with a null value yields a null chatMessage; only a missing key is
                // rejected.
                chatMessage = bundle.getString("chatMessage")
            } else {
                throw IllegalArgumentException("Required argument \"chatMessage\" is missing and does not have an android:defaultValue")
            }
            val dataBetweenPages: DataBetweenPages
            if (bundle.containsKey("dataBetweenPages")) {
                // Like the directions class, this is a class-level check, so a DataBetweenPages
                // that is neither Parcelable nor Serializable fails here for every bundle.
                if (Parcelable::class.java.isAssignableFrom(DataBetweenPages::class.java) ||
                    Serializable::class.java.isAssignableFrom(DataBetweenPages::class.java)
                ) {
                    // bundle.get returns whatever was stored under the key; a stored null becomes
                    // an IllegalArgumentException, while a value of another type fails the cast.
                    dataBetweenPages = bundle.get("dataBetweenPages") as DataBetweenPages?
                        ?: throw IllegalArgumentException("Argument \"dataBetweenPages\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(DataBetweenPages::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dataBetweenPages\" is missing and does not have an android:defaultValue")
            }
            return IssueTypesBottomSheetArgs(supportId, orderId, chatMessage, dataBetweenPages)
        }
    }
}

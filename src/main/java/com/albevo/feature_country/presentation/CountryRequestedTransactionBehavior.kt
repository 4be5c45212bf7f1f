/*
 * Supplies the texts, icon and success flag for a transaction status screen after a country
 * request, as a singleton that can be parceled. The behavior methods read localized strings from
 * the given Context. The Parcelable part writes one placeholder int and, when read back, returns
 * the same object, so passing it through a Bundle keeps one instance.
 */
package com.albevo.feature_country.presentation

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.calleria.ui.screen.transaction_status.TransactionStatusBehavior
import app.resources.CountryStringRes
import app.resources.ImageResIds

internal object CountryRequestedTransactionBehavior : TransactionStatusBehavior {

    /* TransactionStatusBehavior */
    override fun getTitle(context: Context): String = context.getString(CountryStringRes.requestedTitle)

    override fun getDescription(context: Context): String = context.getString(CountryStringRes.requestedDescription)

    override fun getActionText(context: Context): String = context.getString(CountryStringRes.requestedAction)

    /**
     * Returns null, so this status has no date string to show.
     */
    override fun getFormattedDate(context: Context): String? = null

    override fun getIcon(): Int = ImageResIds.logoRes

    /**
     * Reports success, so the screen is shown as a positive outcome.
     */
    override fun isSuccess(): Boolean = true
    /* TransactionStatusBehavior */

    /* Parcelable */
    override fun describeContents() = 0

    /**
     * Writes only the int 1, because the object has no state to save.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    @JvmField
    val CREATOR = object : Parcelable.Creator<CountryRequestedTransactionBehavior> {
        override fun createFromParcel(parcel: Parcel): CountryRequestedTransactionBehavior {
            // Reads the int back so the parcel position matches what writeToParcel wrote, then
            // returns the singleton.
            parcel.readInt()
            return CountryRequestedTransactionBehavior
        }

        override fun newArray(size: Int): Array<CountryRequestedTransactionBehavior?> = arrayOfNulls(size)
    }
    /* Parcelable */
}

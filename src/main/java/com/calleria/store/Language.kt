/*
 * Two supported languages, each with a short code such as "en" and a full name, and with Gson
 * names set by SerializedName. Parceling writes only the constant's name, so renaming a constant
 * breaks reading any parcel written under the old name.
 */
package com.calleria.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class Language(val stringRepresentation: String,val fullStringRepresentation: String) : Parcelable {
    @SerializedName("English")
    English("en", "English"),
    @SerializedName("Arabic")
    Arabic("ar", "Arabic");

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Language> = LanguageCreator()

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeString(name)

    }

    class LanguageCreator: Parcelable.Creator<Language>{
        override fun createFromParcel(parcel: Parcel): Language  = with(parcel){
            // valueOf throws IllegalArgumentException on an unknown name, and readString()!!
            // throws on null.
            Language.valueOf(readString()!!)
        }

        override fun newArray(size: Int): Array<Language?> = arrayOfNulls(size)

    }
}

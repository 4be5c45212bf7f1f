/*
 * Holds a nationality's name, code and checked flag. Gson builds it from JSON, and
 * NationalityCreator rebuilds it from a Parcel. isChecked defaults to false when the Kotlin
 * constructor omits it. writeToParcel and NationalityCreator must keep the same order: name, code,
 * flag.
 */
package com.calleria.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Nationality(
    @SerializedName("name")
    val name:String,
    @SerializedName("code")
    val code:String,
    @SerializedName("isChecked")
    val isChecked:Boolean = false
):Parcelable{
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Nationality> = NationalityCreator()

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeString(name)
        writeString(code)
        writeInt(if(isChecked) 1 else 0)

    }

    class NationalityCreator: Parcelable.Creator<Nationality>{
        override fun createFromParcel(parcel: Parcel): Nationality  = with(parcel){
            // If either string is read back as null, !! throws NullPointerException.
            Nationality(
                name = readString()!!
                ,code = readString()!!
                ,isChecked = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Nationality?> = arrayOfNulls(size)

    }
}

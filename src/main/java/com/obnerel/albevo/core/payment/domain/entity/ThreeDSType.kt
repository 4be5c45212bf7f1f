/*
 * Two ways to deliver a ThreeDS step: as an HTML string or as a URL string, each a Parcelable
 * subclass of the sealed class. Each subclass writes only its one string and has its own CREATOR.
 * The parcel holds no marker of which subclass was written, so the reading side must use the
 * matching creator, or writeParcelable, which records the class name.
 */
package com.obnerel.albevo.core.payment.domain.entity

import android.os.Parcel
import android.os.Parcelable

sealed class ThreeDSType : Parcelable {
    class ByHTML(val html: String) : ThreeDSType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(html)
        }

        override fun describeContents(): Int {
            return 0
        }

        class ByHtmlCreator : Parcelable.Creator<ByHTML> {
            override fun createFromParcel(parcel: Parcel): ByHTML {
                // A null string in the parcel makes the !! throw a NullPointerException, because
                // html is non-null.
                return ByHTML(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ByHTML?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ByHTML> = ByHtmlCreator()
        }
    }

    class ByUrl(val url: String) : ThreeDSType() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        class ByUrlCreator : Parcelable.Creator<ByUrl> {
            override fun createFromParcel(parcel: Parcel): ByUrl {
                // As with ByHTML, a null string throws here instead of producing a ByUrl with no
                // url.
                return ByUrl(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ByUrl?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ByUrl> = ByUrlCreator()
        }
    }
}

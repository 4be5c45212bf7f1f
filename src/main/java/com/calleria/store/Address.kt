/*
 * Models a customer delivery address that Gson maps from JSON by the SerializedName keys and that
 * Android passes between components as a Parcelable. Two resolvers turn the free-text label into
 * an AddressLabel: one matches localized resources through a Context, the other matches fixed
 * strings. detailsLine gathers the optional detail fields, and fullAddress puts them under the
 * street address for display. writeToParcel and CREATOR must write and read the fields in the same
 * order, and the companion's two builders create addresses from a device location or from a
 * coordinate pair with address text.
 */
package com.calleria.store

import android.content.Context
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.calleria.utils.getLocalizedString
import com.calleria.utils.model.LatitudeLongitude
import java.util.Locale
import app.vertical.mapping.LabelStrings
import com.google.gson.annotations.SerializedName

data class Address(
  @SerializedName("id")
  val id: Int?,
  @SerializedName("customerId")
  val customerId: Int,
  @SerializedName("label")
  val label: String,
  @SerializedName("address")
  val address: String,
  @SerializedName("location")
  val location: LatitudeLongitude,
  @SerializedName("phone")
  val phone: String?,
  @SerializedName("fullName")
  val fullName: String?,
  @SerializedName("flatNumber")
  val flatNumber: String?,
  @SerializedName("building")
  val building: String?,
  @SerializedName("zoneNumber")
  val zoneNumber: String?,
  @SerializedName("streetNumber")
  val streetNumber: String?,
  @SerializedName("notes")
  val notes: String?,
  @SerializedName("entranceNumber")
  val entranceNumber: String? = null,
  @SerializedName("floor")
  val floor: String? = null,
  @SerializedName("floorNumber")
  val floorNumber: String? = null,
  @SerializedName("officeNumber")
  val officeNumber: String? = null,
  @SerializedName("otherDetails")
  val otherDetails: String? = null,
  @SerializedName("customAddressName")
  val customAddressName: String? = null,
  @SerializedName("preferredContactMethod")
  val preferredContactMethod: String? = null,
  @SerializedName("whereShouldBringDelivery")
  var whereShouldBringDelivery: String? = null,
) : Parcelable {


  /**
   * Derived from the label text by the resolvers below rather than stored, so the label field
   * itself stays a plain String.
   */
  enum class AddressLabel {
    HOME,
    OFFICE,
    OTHER,
    APARTMENT_HOTEL;
  }

  /**
   * Resolves a label string to an AddressLabel enum.
   * Since the [label] field just stores the text, we match it against standard values.
   * 
   * @param context The context used to fetch localized strings for matching.
   */
  fun resolveLabelLocalized(context: Context?): AddressLabel {
    val labelLower = label.lowercase()

    // With a null context every looked-up string is null, so no branch below can match the
    // non-null label and the result comes only from the else branch.
    val enHome = context?.getLocalizedString(Locale.ENGLISH, LabelStrings.homeLabel)?.lowercase()
    val arHome = context?.getLocalizedString(Locale("ar"), LabelStrings.homeLabel)?.lowercase()
    
    val enHomeAlt = context?.getLocalizedString(Locale.ENGLISH, LabelStrings.homeAltLabel)?.lowercase()
    val arHomeAlt = context?.getLocalizedString(Locale("ar"), LabelStrings.homeAltLabel)?.lowercase()
    
    val enOffice = context?.getLocalizedString(Locale.ENGLISH, LabelStrings.officeLabel)?.lowercase()
    val arOffice = context?.getLocalizedString(Locale("ar"), LabelStrings.officeLabel)?.lowercase()

    val enOfficeAlt = context?.getLocalizedString(Locale.ENGLISH, LabelStrings.officeAltLabel)?.lowercase()
    val arOfficeAlt = context?.getLocalizedString(Locale("ar"), LabelStrings.officeAltLabel)?.lowercase()

    // The home group is tested first, so a string that appears in both groups resolves to HOME;
    // both sides are lowercased, so "HOME" matches a resource text of "Home".
    return when (labelLower) {
      enHome, arHome, enHomeAlt, arHomeAlt -> AddressLabel.HOME
      enOffice, arOffice, enOfficeAlt, arOfficeAlt -> AddressLabel.OFFICE
      else -> {
        // A label stored as any enum name counts as APARTMENT_HOTEL, custom text as OTHER
        if (AddressLabel.entries.any { it.name == label }) AddressLabel.APARTMENT_HOTEL else AddressLabel.OTHER
      }
    }
  }

  /**
   * Resolves the label without a context, matching it against built-in English and Arabic names.
   */
  fun resolveLabel(): AddressLabel {
    // Fixed English and Arabic spellings, lowercased the same way as the label so the comparison
    // ignores case.
    val homeLabels = listOf(
      "Home".lowercase(),
      "\u0627\u0644\u0628\u064a\u062a".lowercase(),
      "House".lowercase(),
      "\u0628\u064a\u062a".lowercase(),
    )
    val officeLabels = listOf(
      "Office".lowercase(),
      "\u0645\u0643\u062a\u0628".lowercase(),
      "Work".lowercase(),
      "\u0627\u0644\u0639\u0645\u0644".lowercase(),
    )
    val labelLower = label.lowercase()
    return when {
      labelLower in homeLabels -> AddressLabel.HOME
      labelLower in officeLabels -> AddressLabel.OFFICE
      // This check uses the raw label and is case-sensitive: "APARTMENT_HOTEL" gives
      // APARTMENT_HOTEL, while "apartment_hotel" falls through to OTHER.
      AddressLabel.entries.any { it.name == label } -> AddressLabel.APARTMENT_HOTEL
      else -> AddressLabel.OTHER
    }
  }
  
  /**
   * Recomputed on every read, it joins the non-empty detail fields in a fixed order. For example,
   * building "B4", flatNumber "12" and notes "Gate" give "B4, 12, Gate". Phone, zone and street
   * numbers are left out, and the result is an empty string when every detail is missing.
   */
  val detailsLine: String
    get() {
      val details = mutableListOf<String>()
      // Only null and empty values are skipped, so a blank string such as " " is still added.
      fun addIfNotEmpty(value: String?) {
        if (!value.isNullOrEmpty()) {
          details.add(value)
        }
      }
      addIfNotEmpty(building)
      addIfNotEmpty(fullName)
      addIfNotEmpty(flatNumber)
      addIfNotEmpty(entranceNumber)
      addIfNotEmpty(floor)
      addIfNotEmpty(floorNumber)
      addIfNotEmpty(officeNumber)
      addIfNotEmpty(otherDetails)
      addIfNotEmpty(notes)
      return details.joinToString(separator = ", ")
    }

  /**
   * The newline is added only when both parts are non-empty, so a missing details line yields just
   * the address and an empty address yields just the details.
   */
  val fullAddress: String
    get() {
      return buildString {
        append(address)
        val details = detailsLine
        if (details.isNotEmpty()) {
          if (address.isNotEmpty()) append("\n")
          append(details)
        }
      }
    }

  /**
   * No file descriptors are written, so the content flags are zero.
   */
  override fun describeContents() = 0

  /**
   * Each write here pairs with a read in createFromParcel at the same position; adding, removing
   * or reordering a field on one side only shifts every later value.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    // A presence flag precedes the nullable id
    if (id == null) {
      // A null id writes only 0, while id 42 writes 1 then 42; the reader reads the second int
      // only after seeing a nonzero flag.
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(id)
    }
    writeInt(customerId)
    writeString(label)
    writeString(address)
    // flags is passed through so the nested LatitudeLongitude receives the same write flags.
    writeParcelable(location, flags)
    writeString(phone)
    writeString(fullName)
    writeString(flatNumber)
    writeString(building)
    writeString(zoneNumber)
    writeString(streetNumber)
    writeString(notes)
    writeString(entranceNumber)
    writeString(floor)
    writeString(floorNumber)
    writeString(officeNumber)
    writeString(otherDetails)
    writeString(customAddressName)
    writeString(preferredContactMethod)
    writeString(whereShouldBringDelivery)
    // with returns its lambda's last value, and Unit makes the expression body match
    // writeToParcel's Unit return type.
    Unit
  }

  companion object AddressFactory {
    /** The companion under the name callers use: Address.factory. */
    val factory get() = this

    /**
     * JvmField exposes CREATOR as a static field on Address, which is where the Android Parcelable
     * machinery looks for it.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
      // Named arguments are evaluated in the order written, so this list follows the write order.
      // label, address and location are asserted with !!, which throws if the parcel held null
      // there.
      override fun createFromParcel(parcel: Parcel) = Address(
        id = if (parcel.readInt() == 0) null else parcel.readInt(),
        customerId = parcel.readInt(),
        label = parcel.readString()!!,
        address = parcel.readString()!!,
        location = parcel.readParcelable<LatitudeLongitude>(Address::class.java.classLoader)!!,
        phone = parcel.readString(),
        fullName = parcel.readString(),
        flatNumber = parcel.readString(),
        building = parcel.readString(),
        zoneNumber = parcel.readString(),
        streetNumber = parcel.readString(),
        notes = parcel.readString(),
        entranceNumber = parcel.readString(),
        floor = parcel.readString(),
        floorNumber = parcel.readString(),
        officeNumber = parcel.readString(),
        otherDetails = parcel.readString(),
        customAddressName = parcel.readString(),
        preferredContactMethod = parcel.readString(),
        whereShouldBringDelivery = parcel.readString()
      )

      // Required by Parcelable.Creator to build arrays of this type; every entry starts as null.
      override fun newArray(size: Int) = arrayOfNulls<Address>(size)
    }

    /**
     * Copies only latitude and longitude from the Location. customerId is 0, a null label or
     * address becomes an empty string, and zoneNumber and streetNumber are always null.
     */
    fun fromLocation(
      addressId: Int?,
      location: android.location.Location,
      label: String? = null,
      address: String? = null,
      phone: String? = null,
      fullName: String? = null,
      flatNumber: String? = null,
      building: String? = null,
      notes: String? = null,
      entranceNumber: String? = null,
      floor: String? = null,
      floorNumber: String? = null,
      officeNumber: String? = null,
      otherDetails: String? = null,
      customAddressName: String? = null,
      preferredContactMethod: String? = null,
      whereShouldBringDelivery: String? = null
    ) = Address(
      id = addressId,
      customerId = 0,
      label = label ?: "",
      address = address ?: "",
      location = LatitudeLongitude(
        latitude = location.latitude,
        longitude = location.longitude,
      ),
      phone = phone,
      fullName = fullName,
      flatNumber = flatNumber,
      building = building,
      zoneNumber = null,
      streetNumber = null,
      notes = notes,
      entranceNumber = entranceNumber,
      floor = floor,
      floorNumber = floorNumber,
      officeNumber = officeNumber,
      otherDetails = otherDetails,
      customAddressName = customAddressName,
      preferredContactMethod = preferredContactMethod,
      whereShouldBringDelivery = whereShouldBringDelivery
    )

    /**
     * Builds an address with no id, customerId 0 and an empty label; every optional field stays
     * null, so detailsLine is empty and fullAddress equals the given address.
     */
    fun createWithAddress(location: LatitudeLongitude, address: String) =
      Address(
        id = null,
        customerId = 0,
        label = "",
        address = address,
        location = location,
        phone = null,
        fullName = null,
        flatNumber = null,
        building = null,
        zoneNumber = null,
        streetNumber = null,
        notes = null
      )
  }
}

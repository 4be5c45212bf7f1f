/*
 * Turns an address's label into an icon resource or display text. For text, a non-empty custom
 * name wins over the label. Otherwise the resolved label picks a localized string. The nullable
 * variant returns null for a missing address or for the OTHER label.
 */
package com.calleria

import android.content.Context
import V4.DrawableRes
import V4.StringIds
import com.calleria.store.Address

/**
 * The icon comes from the context-dependent label. Any label outside the three named cases, OTHER
 * included, falls to the generic icon.
 */
fun Address.getAddressLabelRes(context: Context): Int {
    return when (resolveLabelLocalized(context)) {
        Address.AddressLabel.HOME -> DrawableRes.iconHome
        Address.AddressLabel.OFFICE -> DrawableRes.iconOffice
        Address.AddressLabel.APARTMENT_HOTEL -> DrawableRes.iconApartmentHotel
        else -> DrawableRes.iconOtherAddress
    }
}

fun Address.getAddressLabelText(context: Context): String {
    // A custom name made only of spaces is not empty, so it is returned as is here, while
    // getAddressTextOrNull skips it.
    return if (!customAddressName.isNullOrEmpty())
        customAddressName ?: ""
    else when (resolveLabel()) {
        Address.AddressLabel.HOME -> context.getString(StringIds.labelHome)
        Address.AddressLabel.OFFICE -> context.getString(StringIds.labelOffice)
        Address.AddressLabel.OTHER -> context.getString(StringIds.labelOther)
        Address.AddressLabel.APARTMENT_HOTEL -> context.getString(StringIds.labelApartmentHotel)
    }
}

fun getAddressTextOrNull(address: Address?, context: Context): String? {
    if (address == null) return null
    address.customAddressName?.takeIf { it.isNotBlank() }?.let { return it }

    return when (address.resolveLabel()) {
        Address.AddressLabel.HOME -> context.getString(StringIds.labelHome)
        Address.AddressLabel.OFFICE -> context.getString(StringIds.labelOffice)
        // OTHER gives null here, while getAddressLabelText shows the generic label text for it.
        Address.AddressLabel.OTHER -> null
        Address.AddressLabel.APARTMENT_HOTEL -> context.getString(StringIds.labelApartmentHotel)
    }
}

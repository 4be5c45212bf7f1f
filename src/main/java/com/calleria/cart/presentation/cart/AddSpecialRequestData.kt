package com.calleria.cart.presentation.cart

import android.os.Parcelable
import com.calleria.store.cart.MenuData
import kotlinx.parcelize.Parcelize

/** The cart line a special request is written for, and its merchant: the add-special-request sheet's argument. */
@Parcelize
data class AddSpecialRequestData(val menuData: MenuData, val merchantId: String) : Parcelable

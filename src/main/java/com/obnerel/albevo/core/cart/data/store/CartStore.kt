/*
 * Keeps the in-progress cart and its checkout choices in an encrypted preferences file, so they
 * persist between uses of the class. Each value is a property backed by a delegate, so reading or
 * assigning the property reads or writes the file. Gson serialises the cart list, delivery type,
 * location and car, while strings, booleans and ints use typed delegates.
 */
package com.obnerel.albevo.core.cart.data.store

import android.content.Context
import com.calleria.store.cart.MenuData
import com.calleria.utils.delegate.BooleanPreference
import com.calleria.utils.delegate.GsonPreference
import com.calleria.utils.delegate.IntPreference
import com.calleria.utils.delegate.StringPreference
import com.calleria.utils.model.LatitudeLongitude
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.cart.dto.CarDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import encryptedprefs.createEncryptedPreferences

class CartStore(
    context: Context,
    gson: Gson,
) {
    /**
     * All delegates below read and write this one encrypted preferences instance.
     */
    private val preferences = context.createEncryptedPreferences("cart_prefs", "cartStore")

    /**
     * A plain List class would lose MenuData as the element type, which Gson needs to rebuild the
     * elements, so the type comes from the token.
     */
    private val cartDelegate = GsonPreference<List<MenuData>?>(preferences, gson, CartListTypeToken().type)
    var cart: List<MenuData>? by cartDelegate

    private val scheduleDateDelegate = StringPreference(preferences)
    var scheduleDate: String? by scheduleDateDelegate

    private val scheduleTimeDelegate = StringPreference(preferences)
    var scheduleTime: String? by scheduleTimeDelegate

    /**
     * When nothing is stored, this reads back as DELIVERY, which keeps deliveryType non-null.
     */
    private val deliveryTypeDelegate = GsonPreference(
        preferences,
        gson,
        DeliveryType::class.java,
        defaultValue = DeliveryType.DELIVERY,
    )
    var deliveryType: DeliveryType by deliveryTypeDelegate

    private val deliveryAddressIsConfirmedDelegate = BooleanPreference(preferences, defaultValue = false)
    var deliveryAddressIsConfirmed: Boolean by deliveryAddressIsConfirmedDelegate

    private val checkedUserLocationDelegate = GsonPreference<LatitudeLongitude?>(preferences, gson, LatitudeLongitude::class.java)
    var checkedUserLocation: LatitudeLongitude? by checkedUserLocationDelegate

    /**
     * Reads back as -1 until a count has been stored.
     */
    private val selectedCutleryOptionsCountDelegate = IntPreference(preferences, defaultValue = -1)
    var selectedCutleryOptionsCount: Int by selectedCutleryOptionsCountDelegate

    private val taldeTecCarDelegate = GsonPreference<CarDto?>(preferences, gson, CarDto::class.java)
    var taldeTecCar: CarDto? by taldeTecCarDelegate

    /**
     * Subclassing TypeToken fixes List<MenuData> as its generic supertype, so its type keeps the
     * element type at runtime.
     */
    private class CartListTypeToken : TypeToken<List<MenuData>>()
}

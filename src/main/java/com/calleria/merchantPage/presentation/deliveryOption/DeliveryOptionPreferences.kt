/*
 * Persists the user's delivery choice in a private SharedPreferences file through property
 * delegates and rebuilds it as a CommerceDeliveryOptionResult on every read of result. Type, date
 * and time are stored as numbers, with -1 meaning not set: the type as its DeliveryType ordinal,
 * the date as an epoch day and the time as seconds of day. saveResult writes these values,
 * clearPreferences resets them along with both flags, and result decodes them back.
 */
package com.calleria.merchantPage.presentation.deliveryOption

import android.content.Context
import android.content.SharedPreferences
import com.calleria.merchantPage.presentation.deliveryOption.model.CommerceDeliveryOptionResult
import com.calleria.utils.delegate.BooleanPreference
import com.calleria.utils.delegate.IntPreference
import com.calleria.utils.delegate.LongPreference
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import java.time.LocalDate
import java.time.LocalTime

class DeliveryOptionPreferences(
  context: Context,
) {
  private val preferences: SharedPreferences =
      context.getSharedPreferences(PREFERENCES_KEY, Context.MODE_PRIVATE)
  /**
   * -1 marks not set for both date and time. Before any write they read as -1, so result reports
   * no date and no time.
   */
  private var deliveryDate by LongPreference(preferences, DELIVERY_DATE_KEY, -1L)
  private var deliveryTime by LongPreference(preferences, DELIVERY_TIME_KEY, -1L)
  /**
   * Unlike date and time, a type that was never written defaults to DELIVERY's ordinal rather than
   * -1. result therefore gives DELIVERY until clearPreferences runs or a null type is saved.
   */
  private var deliveryType by IntPreference(
      preferences,
      DELIVERY_TYPE_KEY,
      DeliveryType.DELIVERY.ordinal,
  )
  var isLocationUpdated by BooleanPreference(preferences, IS_LOCATION_UPDATED_KEY, false)
  var isTimeChosen by BooleanPreference(preferences, IS_TIME_CHOSEN_KEY, false)

  val result: CommerceDeliveryOptionResult
    get() = CommerceDeliveryOptionResult(
        if (deliveryType != -1) {
          // Stored ordinals index into DeliveryType.entries, so reordering or removing enum
          // entries changes what previously saved values decode to.
          DeliveryType.entries[deliveryType]
        } else {
          null
        },
        if (deliveryDate != -1L) {
          LocalDate.ofEpochDay(deliveryDate)
        } else {
          null
        },
        if (deliveryTime != -1L) {
          // The stored value counts seconds since midnight; for example, 34200 decodes to 09:30.
          LocalTime.ofSecondOfDay(deliveryTime)
        } else {
          null
        },
        isLocationUpdated,
    )

  /**
   * Resets everything to not set. Afterwards result reports a null type, where a never-written
   * file would report DELIVERY.
   */
  fun clearPreferences() {
    isLocationUpdated = false
    deliveryType = -1
    deliveryTime = -1L
    deliveryDate = -1L
    isTimeChosen = false
  }

  fun saveResult(deliveryOptionResult: CommerceDeliveryOptionResult) {
    // The asap flag is kept under the isLocationUpdated key, and result passes that stored flag
    // back as its fourth argument.
    isLocationUpdated = deliveryOptionResult.asap
    deliveryOptionResult.deliveryType?.let {
      deliveryType = it.ordinal
    } ?: run {
      deliveryType = -1
    }
    // A null date or time is stored as -1, like a null type, so result then reports it as not set.
    deliveryDate = deliveryOptionResult.date?.toEpochDay() ?: -1L
    // toSecondOfDay returns an Int, which is widened to Long for storage; 09:30 is saved as 34200.
    deliveryTime = deliveryOptionResult.time?.toSecondOfDay()?.toLong() ?: -1L
  }

  companion object {
    private const val PREFERENCES_KEY = "delivery_options_preferences"
    private const val DELIVERY_TYPE_KEY = "delivery_type"
    private const val DELIVERY_DATE_KEY = "delivery_date"
    private const val DELIVERY_TIME_KEY = "delivery_time"
    private const val IS_LOCATION_UPDATED_KEY = "is_location_updated"
    private const val IS_TIME_CHOSEN_KEY = "is_time_chosen"
  }
}

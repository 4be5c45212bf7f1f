package com.albevo.feature_merchants_map.presentation

import com.albevo.map.domain.model.PlaceAddress

/* synthetic */ internal class ConfirmSelectAddressFunction(private val receiver: EvviNoView) :
  Function1<PlaceAddress, Unit> {
  /**
   * Lets a EvviNoView method be passed as a plain function value; each invocation forwards
   * the chosen address unchanged.
   */
  override fun invoke(p0: PlaceAddress) {
    return onConfirmSelectAddress(p0)
  }

  fun onConfirmSelectAddress(p0: PlaceAddress) {
    receiver.onConfirmSelectAddress(p0)
  }
}

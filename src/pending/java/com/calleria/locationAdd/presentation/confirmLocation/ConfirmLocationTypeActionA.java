/*
 * Wraps a location-type choice as a one-argument Kotlin function that captures a callback, a popup
 * window, four address labels and a dismiss callback. When invoked, it casts its argument to
 * LocationType and hands the argument with all captured values to
 * AddressLabelPopupFactory.selectHouseLabel, returning that method's result.
 */
package com.calleria.locationAdd.presentation.confirmLocation;

import android.widget.PopupWindow;

import domain.entity.LocationType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfirmLocationTypeActionA implements Function1 {
   public final Function1 locationTypeCallback;
   public final PopupWindow popupWindow;
   public final AddressLabel addressLabelOne;
   public final AddressLabel addressLabelTwo;
   public final AddressLabel addressLabelThree;
   public final AddressLabel addressLabelFour;
   public final Function0 onDismissCallback;

   /**
    * The parameters come in the order label one, dismiss callback, then labels two to four, which
    * matches the argument order used in invoke.
    */
   public ConfirmLocationTypeActionA(Function1 locationTypeCallback, PopupWindow popupWindow, AddressLabel addressLabelOne, Function0 onDismissCallback, AddressLabel addressLabelTwo, AddressLabel addressLabelThree, AddressLabel addressLabelFour) {
      this.locationTypeCallback = locationTypeCallback;
      this.popupWindow = popupWindow;
      this.addressLabelOne = addressLabelOne;
      this.onDismissCallback = onDismissCallback;
      this.addressLabelTwo = addressLabelTwo;
      this.addressLabelThree = addressLabelThree;
      this.addressLabelFour = addressLabelFour;
   }

   /**
    * The argument must be a LocationType, or the cast throws ClassCastException. A null argument
    * passes the cast unchanged.
    */
   @Override
   public final Object invoke(Object locationType) {
      return AddressLabelPopupFactory.selectHouseLabel(this.locationTypeCallback, this.popupWindow, this.addressLabelOne, this.onDismissCallback, this.addressLabelTwo, this.addressLabelThree, this.addressLabelFour, (LocationType)locationType);
   }
}

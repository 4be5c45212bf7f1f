/*
 * Holds the full argument list of one CommonButtonKt.textButton call so that call can be repeated
 * later from Function2.invoke, which supplies only the Composer and the $changed value. The
 * constructor copies each value into a final field, and invoke passes them back in the same order,
 * so each object is a fixed record of one call.
 */
package com.albevo.uicompose.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.r0_2;

import J.h_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CommonButtonContent implements Function2 {
   public final String label;
   public final ButtonTheme icon;
   public final Modifier modifier;
   public final boolean enabled;
   public final boolean loading;
   public final r0_2 tint;
   public final Integer width;
   public final Integer height;
   public final h_2 textStyle;
   public final Function0 onClick;
   public final int flags1;
   public final int flags2;

   public CommonButtonContent(String label, ButtonTheme icon, Modifier modifier,
                       boolean enabled, boolean loading, r0_2 tint,
                       Integer width, Integer height,h_2 textStyle, Function0 onClick, int flags1, int flags2) {
      this.label = label;
      this.icon = icon;
      this.modifier = modifier;
      this.enabled = enabled;
      this.loading = loading;
      this.tint = tint;
      this.width = width;
      this.height = height;
      this.textStyle = textStyle;
      this.onClick = onClick;
      this.flags1 = flags1;
      this.flags2 = flags2;
   }

   /**
    * Both arguments are cast without checks, so a caller passing anything other than a Composer
    * and an Integer gets a ClassCastException, and the result is whatever textButton returns.
    */
   @Override
   public final Object invoke(Object $composer, Object $changed) {
      return CommonButtonKt.textButton(this.label, this.icon, this.modifier, this.enabled,
              this.loading, this.tint, this.width, this.height,this.textStyle,this.onClick,this.flags1,this.flags2,
              (Composer) $composer,
              ((Integer) $changed));
   }
}

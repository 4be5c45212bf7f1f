/*
 * Captures the arguments of one CommonButtonKt.rippleSurface call, including a nested Function2
 * content block, and replays that call when invoke receives a Composer and the $changed value.
 */
package com.albevo.uicompose.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.r0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonContent implements Function2 {
   public final Modifier modifier;
   public final long color;
   public final r0_2 brush;
   public final float width;
   public final float height;
   public final Function0 onClick;
   public final long background;
   /**
    * Stored as given and handed to rippleSurface as its content argument, and this class never
    * invokes it itself.
    */
   public final Function2 content;
   public final int flags1;
   public final int flags2;

   public IconButtonContent(Modifier modifier, long color, r0_2 brush, float width, float height, Function0 onClick, long background, Function2 content, int flags1, int flags2) {
      this.modifier = modifier;
      this.color = color;
      this.brush = brush;
      this.width = width;
      this.height = height;
      this.onClick = onClick;
      this.background = background;
      this.content = content;
      this.flags1 = flags1;
      this.flags2 = flags2;
   }

   /**
    * Argument order here mirrors the constructor, and the two casts fail with ClassCastException
    * if given other types.
    */
   @Override
   public final Object invoke(Object $composer, Object $changed) {
      return CommonButtonKt.rippleSurface(this.modifier, this.color, this.brush, this.width, this.height, this.onClick, this.background, this.content, this.flags1, this.flags2, (Composer)$composer, ((Integer)$changed));
   }
}

/*
 * Captures the arguments of one TabsKt.tabRow call, including the tab list and a Function2
 * tabContent block, and replays it when invoke receives a Composer and the $changed value. The
 * stored list is the caller's own reference, so changes to it show up on replay.
 */
package com.albevo.uicompose.widgets.tabs;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class TabRowContent implements Function2 {
   public final List tabs;
   public final boolean scrollable;
   public final Function2 tabContent;
   public final long indicatorColor;
   public final Modifier modifier;
   public final int selectedTab;
   public final long selectedColor;
   public final float indicatorHeight;
   public final float tabHeight;
   public final int flags1;
   public final int flags2;

   /**
    * indicatorColor and selectedColor are both long, and indicatorHeight and tabHeight are both
    * float, so a swap between them compiles silently.
    */
   public TabRowContent(List tabs, int selectedTab, Function2 tabContent, Modifier modifier,
                 boolean scrollable, long indicatorColor, float indicatorHeight, float tabHeight, long selectedColor, int flags1, int flags2) {
      this.tabs = tabs;
      this.selectedTab = selectedTab;
      this.tabContent = tabContent;
      this.modifier = modifier;
      this.scrollable = scrollable;
      this.indicatorColor = indicatorColor;
      this.indicatorHeight = indicatorHeight;
      this.tabHeight = tabHeight;
      this.selectedColor = selectedColor;
      this.flags1 = flags1;
      this.flags2 = flags2;
   }

   /**
    * The unchecked casts throw ClassCastException for other types.
    */
   @Override
   public final Object invoke(Object $composer, Object $changed) {
      return TabsKt.tabRow(this.tabs, this.selectedTab, this.tabContent, this.modifier, this.scrollable, this.indicatorColor, this.indicatorHeight, this.tabHeight, this.selectedColor, this.flags1, this.flags2, (Composer)$composer, ((Integer)$changed));
   }
}

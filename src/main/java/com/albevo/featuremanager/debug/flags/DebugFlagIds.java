package com.albevo.featuremanager.debug.flags;

// Android resource ids.
public final class DebugFlagIds {
  /**
   * Layout resource id for the debug flags screen; the app R value of that layout.
   */
  public static final int DEBUG_FLAGS_LAYOUT = com.calleria.albevo.R.layout.debug_feature_flags;

  public static final int DEBUG_FLAGS_TITLE = com.calleria.albevo.R.layout.debug_feature_flag_item;

  /**
   * Holds constants only and is never instantiated.
   */
  private DebugFlagIds() {
  }
}

package com.albevo.featuremanager.debug.flags;

// Android resource ids.
public final class DebugFlagIds {
  /**
   * Layout resource id for the debug flags screen; must match the value in the generated R class.
   */
  public static final int DEBUG_FLAGS_LAYOUT = 2131558561;

  public static final int DEBUG_FLAGS_TITLE = 2131558698;

  /**
   * Holds constants only and is never instantiated.
   */
  private DebugFlagIds() {
  }
}

/*
 * Holds one fixed Android resource id for map code and cannot be instantiated.
 */
package com.albevo.map;

// Android resource id.
public final class MapResourceIds {
  public static final int MAP_RESOURCE_ID = 2131951619;

  private MapResourceIds() {
  }
}

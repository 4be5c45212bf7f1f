/*
 * Holds one int constant; because it is assigned in a static block, it is not a compile-time
 * constant.
 */
package app.ids.primary;

public final class PrimaryIds {
  public static final int primaryId;

  private PrimaryIds() {
  }

  static {
    primaryId = 2130968970;
  }
}

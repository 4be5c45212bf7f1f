/*
 * Holds style ints: three literal constants, which the compiler inlines into the classes that use
 * them, and dialogTheme, which is read from R.style.
 */
package app.ids2;

public final class StyleIds {

  public static final int titleStyle = 2132082992;

  public static final int dialogStyle = 2132083267;

  public static final int buttonStyle = 2132083894;

  /** The schedule sheet's dialog theme. */
  public static final int dialogTheme = com.calleria.albevo.R.style.BottomSheetDialogTheme;

  private StyleIds() {
    //no instance
  }
}

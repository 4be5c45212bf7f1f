/*
 * Colour ids for the country icon: its background and its tint.
 */
package app.resources;

public final class CountryColorRes {

  public static final int iconBackground = R.color.country_icon_background;

  public static final int iconTint = R.color.country_icon_tint;

  private CountryColorRes() {
  }
}

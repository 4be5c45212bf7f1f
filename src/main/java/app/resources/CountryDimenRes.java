/*
 * Holds the single dimension id for the country icon's container size.
 */
package app.resources;

public final class CountryDimenRes {

  public static final int iconContainerSize = R.dimen.country_icon_container_size;

  private CountryDimenRes() {
  }
}

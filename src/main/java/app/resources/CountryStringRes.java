/*
 * String ids for the country list's loading error, a request confirmation with yes and cancel
 * buttons, and the requested notice.
 */
package app.resources;

public final class CountryStringRes {

  public static final int countriesLoadingError = R.string.countries_loading_error;

  public static final int requestCountryConfirm = R.string.country_request_confirm_title;

  public static final int requestCountryMessage = R.string.country_request_confirm_message;

  public static final int requestedTitle = R.string.country_requested_title;

  public static final int requestedDescription = R.string.country_requested_description;

  /**
   * ok, yes and cancel are general strings, so editing them also changes any other screen that
   * reads them.
   */
  public static final int requestedAction = R.string.ok;

  public static final int positiveButtonText = R.string.yes;

  public static final int negativeButtonText = R.string.cancel;

  private CountryStringRes() {
    //no instance
  }
}

package app.res;

import com.obnerel.albevo.valvabex.ValvabexActivity;

import com.albevo.core.google_pay.GooglePayClient;

import ji.a_2;

/**
 * Injects the Google Pay client into ValvabexActivity.
 */
public final class GooglePayInjector {
  private final a_2<GooglePayClient> googlePayProvider;

  public GooglePayInjector(a_2<GooglePayClient> googlePayProvider) {
    this.googlePayProvider = googlePayProvider;
  }

  /**
   * Writes the field directly, so it must run before the activity uses googlePayClient.
   */
  public static void injectGooglePay(ValvabexActivity instance, GooglePayClient googlePay) {
    instance.googlePayClient = googlePay;
  }
}

/*
 * Stores a provider of GooglePayClient; the static injectGooglePay writes a given client straight
 * into a ValvabexActivity's googlePayClient field, so that field has to be visible from this
 * package.
 */
package app.res;

import com.obnerel.albevo.valvabex.ValvabexActivity;

import com.albevo.core.google_pay.GooglePayClient;

import javax.inject.Provider;

/**
 * Injects the Google Pay client into ValvabexActivity.
 */
public final class GooglePayInjector {
  private final Provider<GooglePayClient> googlePayProvider;

  public GooglePayInjector(Provider<GooglePayClient> googlePayProvider) {
    this.googlePayProvider = googlePayProvider;
  }

  public static void injectGooglePay(ValvabexActivity instance, GooglePayClient googlePay) {
    instance.googlePayClient = googlePay;
  }
}

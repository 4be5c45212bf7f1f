/*
 * Keeps one provider for a GooglePayClient and one for a UserStore, and has static methods that
 * assign a given client or store straight into a CartActivity's fields. Those static methods never
 * read the stored providers.
 */
package cart.injection;

import com.calleria.cart.presentation.CartActivity;
import com.calleria.store.UserStore;
import com.albevo.core.google_pay.GooglePayClient;

import javax.inject.Provider;

public final class CartActivityInjector {
  private final Provider<GooglePayClient> googlePayClientProvider;

  private final Provider<UserStore> storeProvider;

  public CartActivityInjector(final Provider<GooglePayClient> googlePayClientProvider,
      final Provider<UserStore> storeProvider) {
    this.googlePayClientProvider = googlePayClientProvider;
    this.storeProvider = storeProvider;
  }

  public static void injectGooglePayClient(final CartActivity instance,
      final GooglePayClient googlePayClient) {
    instance.googlePayClient = googlePayClient;
  }

  public static void injectStore(final CartActivity instance, final UserStore store) {
    instance.userStore = store;
  }
}

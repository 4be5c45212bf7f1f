package deliverylocation;

import com.calleria.cart.presentation.selectDeliveryLocation.DeliveryLocationCheckoutV1Fragment;
import com.calleria.store.UserStore;

/**
 * Sets the checkout location sheet's own user store; the members it inherits from
 * DeliveryLocationDialogV1 are set through DeliveryLocationDialogMembersInjector.
 */
public final class DeliveryLocationCheckoutV1Fragment_MembersInjector {
  private DeliveryLocationCheckoutV1Fragment_MembersInjector() {
  }

  public static void injectStore(DeliveryLocationCheckoutV1Fragment instance, UserStore store) {
    instance.store = store;
  }
}

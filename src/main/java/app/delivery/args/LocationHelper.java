package app.delivery.args;

import com.calleria.merchantPage.presentation.selectDeliveryLocation.DeliveryLocationMerchantV1Fragment;
import com.calleria.store.UserStore;

/**
 * Fills the @Inject fields that DeliveryLocationMerchantV1Fragment declares itself (the dialog's
 * own fields are filled by DeliveryLocationDialogMembersInjector).
 */
public final class LocationHelper {
  private LocationHelper() {
  }

  public static void injectStore(DeliveryLocationMerchantV1Fragment instance, UserStore store) {
    instance.store = store;
  }
}

package deliverylocation;

import com.calleria.cart.presentation.selectDeliveryLocation.DeliveryLocationActivity;
import com.albevo.featuretoggle.FeatureManager;

/**
 * Fills the cart's delivery location activity with the feature manager it reads its flags from.
 */
public final class DeliveryLocationActivity_MembersInjector {
  private DeliveryLocationActivity_MembersInjector() {
  }

  public static void injectFeatureManager(DeliveryLocationActivity instance,
      FeatureManager featureManager) {
    instance.featureToggles = featureManager;
  }
}

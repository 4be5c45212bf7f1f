package navcontainer;

import com.calleria.feature_delivery.presentation.VelriRexContainerFragment;
import com.albevo.featuretoggle.FeatureManager;

/**
 * Fills the delivery flow's navigation container (VelriRexContainerFragment) with the feature
 * manager that picks its start destination.
 */
public final class DeliveryNavContainerFragmentMembersInjector {
  private DeliveryNavContainerFragmentMembersInjector() {
  }

  public static void injectFeatureManager(VelriRexContainerFragment instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}

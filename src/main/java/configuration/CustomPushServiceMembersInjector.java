package configuration;

import com.albevo.featuretoggle.FeatureManager;
import com.calleria.store.UserStore;
import com.google.gson.Gson;
import repository.DeliveryRepository;

/**
 * Static setters fill the @Inject fields of CustomPushService; ServiceInjectorFactory calls them
 * before the service's super.onCreate().
 */
public final class CustomPushServiceMembersInjector {
  private CustomPushServiceMembersInjector() {
  }

  public static void injectStore(CustomPushService instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectFeatureToggles(CustomPushService instance, FeatureManager featureToggles) {
    instance.featureToggles = featureToggles;
  }

  public static void injectGson(CustomPushService instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * The dependencies name the delivery repository "pricingRepository"; it fills deliveryRepository.
   */
  public static void injectPricingRepository(CustomPushService instance,
      DeliveryRepository deliveryRepository) {
    instance.deliveryRepository = deliveryRepository;
  }
}

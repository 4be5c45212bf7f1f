/*
 * Assembles push configuration. createFactory returns a Factory whose create method wraps a
 * ConfiguratorDependencies in a ServiceInjector. configurePushService then copies four
 * dependencies from that component into a CustomPushService through
 * CustomPushServiceMembersInjector. The component is held for the injector's lifetime, and its
 * getters run again on each configurePushService call.
 */
package injection;

import configuration.CustomPushService;
import configuration.CustomPushServiceMembersInjector;

import dagger.internal.Preconditions;

public final class ServiceInjectorFactory {
    private ServiceInjectorFactory() {
    }

    public static PushConfigurator.Factory createFactory() {
        return new Builder();
    }

    private static final class Builder implements PushConfigurator.Factory {
        private Builder() {
        }

        @Override
        public PushConfigurator create(ConfiguratorDependencies component) {
            // A null component fails here with NullPointerException, so the getters later in
            // injection never run on null.
            Preconditions.checkNotNull(component);
            return new ServiceInjector(component);
        }
    }

    private static final class ServiceInjector implements PushConfigurator {
        private final ServiceInjector self = this;

        private final ConfiguratorDependencies component;

        private ServiceInjector(
                ConfiguratorDependencies component) {

            this.component = component;
        }

        private CustomPushService injectCustomPushService(CustomPushService instance) {
            // Fields are set in this order: toggles, pricing repository, Gson, store. If a getter
            // returns null, checkNotNullFromComponent throws at that point, so the fields after it
            // stay unset and the earlier ones stay injected.
            CustomPushServiceMembersInjector.injectFeatureToggles(instance, Preconditions.checkNotNullFromComponent(component.getFeatureToggles()));
            CustomPushServiceMembersInjector.injectPricingRepository(instance, Preconditions.checkNotNullFromComponent(component.getPricingRepository()));
            CustomPushServiceMembersInjector.injectGson(instance, Preconditions.checkNotNullFromComponent(component.getGson()));
            CustomPushServiceMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(component.getStore()));
            return instance;
        }

        @Override
        public void configurePushService(CustomPushService pushService) {
            injectCustomPushService(pushService);
        }
    }
}

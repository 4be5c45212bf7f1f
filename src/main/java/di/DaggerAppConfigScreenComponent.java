/*
 * Builds AppConfigScreenComponent instances: factory() hands out a Factory, whose create checks
 * the dependencies and wraps them in a component that keeps only that reference. Each inject then
 * copies five values from the dependencies into a DebugValuesActivity through its members
 * injector. Nothing is cached between calls, so a second inject reads every getter again.
 */
package di;

import com.albevo.debugpanel.ui.DebugValuesActivity;
import com.albevo.debugpanel.ui.DebugValuesActivityMembersInjector;

import dagger.internal.Preconditions;

/**
 * Entry point for building the debug values screen's component from an
 * AppConfigScreenDependencies instance.
 */
public final class DaggerAppConfigScreenComponent {

    private DaggerAppConfigScreenComponent() {
    }

    /**
     * Each call returns a new Factory; it holds no state, so any instance behaves the same.
     */
    public static AppConfigScreenComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements AppConfigScreenComponent.Factory {

        @Override
        public AppConfigScreenComponent create(AppConfigScreenDependencies dependencies) {
            // Rejects null dependencies up front, because every injection reads through them.
            Preconditions.checkNotNull(dependencies);
            return new AppConfigScreenComponentImpl(dependencies);
        }
    }

    /**
     * Keeps no providers or single instances, so each injected value lives wherever the
     * dependencies object keeps it.
     */
    private static final class AppConfigScreenComponentImpl implements AppConfigScreenComponent {

        private final AppConfigScreenDependencies dependencies;

        private AppConfigScreenComponentImpl(AppConfigScreenDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public void inject(DebugValuesActivity activity) {
            injectDebugValuesActivity(activity);
        }

        /**
         * Every field is read from the dependencies on each injection; a null from them fails here.
         */
        private DebugValuesActivity injectDebugValuesActivity(DebugValuesActivity instance) {
            // The members are set in this fixed order; if a getter returns null, the check throws,
            // the members before it stay set and the ones after it stay unset.
            DebugValuesActivityMembersInjector.injectAppIdentifiers(instance, Preconditions.checkNotNullFromComponent(dependencies.getDeviceIdentifier()));
            DebugValuesActivityMembersInjector.injectAppPrefs(instance, Preconditions.checkNotNullFromComponent(dependencies.getAppPreferences()));
            DebugValuesActivityMembersInjector.injectUserStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
            DebugValuesActivityMembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(dependencies.getAppConfig()));
            DebugValuesActivityMembersInjector.injectMockHeadersStorage(instance, Preconditions.checkNotNullFromComponent(dependencies.getMockHeaderPrefs()));
            return instance;
        }
    }
}

/*
 * Implements MainActivityComponent, which fills a MainActivity's injected members from a
 * SharedDependencies object. factory() returns a builder whose create() rejects a null
 * SharedDependencies and wraps it in a Component. inject() then copies the store and the cart use
 * case into the activity.
 */
package app.di3;

import com.calleria.albevo.presentation.main.MainActivity;
import com.calleria.albevo.presentation.main.MainActivityMembersInjector;

import dagger.internal.Preconditions;

public final class ComponentFactory {
    private ComponentFactory() {
    }

    public static MainActivityComponent.Factory factory() {
        return new ComponentFactory.ComponentBuilder();
    }

    private static final class ComponentBuilder implements MainActivityComponent.Factory {
        @Override
        public MainActivityComponent create(SharedDependencies sharedDependencies) {
            Preconditions.checkNotNull(sharedDependencies);
            return new ComponentFactory.Component(sharedDependencies);
        }
    }

    private static final class Component implements MainActivityComponent {
        private final ComponentFactory.Component self = this;

        private final SharedDependencies dependencies;

        private Component(SharedDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        private MainActivity injectMainActivity(MainActivity instance) {
            // Each getter result passes through checkNotNullFromComponent, so a null store or cart
            // use case raises NullPointerException and stops injection. The store is set before
            // the cart use case.
            MainActivityMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
            MainActivityMembersInjector.injectCartUseCase(instance, Preconditions.checkNotNullFromComponent(dependencies.getCartUseCase4()));
            return instance;
        }
    }
}

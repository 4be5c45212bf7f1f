/*
 * Assembles a ValvabexBlocksController from a block editor, a quantity balancer and a feature
 * manager. get() resolves all three providers and passes them to newInstance; the component may
 * instead call newInstance with values it already holds.
 */
package com.obnerel.albevo.valvabex.presentation;

import com.albevo.featuretoggle.FeatureManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ValvabexBlocksController; the three dependencies are fetched from their
 * providers on each get().
 */
public final class ValvabexBlocksControllerFactory implements Factory<ValvabexBlocksController> {
  private final Provider<ValvabexBlockEditor> blocksFactoryProvider;

  /**
   * If this is the unscoped PresenterFactory, the balancer given to the controller is a different
   * instance from the one inside the editor it receives.
   */
  private final Provider<CartItemQuantityBalancer> presenterProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  public ValvabexBlocksControllerFactory(
      Provider<ValvabexBlockEditor> blocksFactoryProvider,
      Provider<CartItemQuantityBalancer> presenterProvider,
      Provider<FeatureManager> featureToggleProvider) {
    this.blocksFactoryProvider = blocksFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  /**
   * Only stores the three providers; nothing is resolved before get().
   */
  public static ValvabexBlocksControllerFactory create(
      Provider<ValvabexBlockEditor> blocksFactoryProvider,
      Provider<CartItemQuantityBalancer> presenterProvider,
      Provider<FeatureManager> featureToggleProvider) {
    return new ValvabexBlocksControllerFactory(blocksFactoryProvider, presenterProvider, featureToggleProvider);
  }

  /**
   * Argument order must match the ValvabexBlocksController constructor: editor, balancer, feature
   * manager.
   */
  public static ValvabexBlocksController newInstance(ValvabexBlockEditor blocksFactory,
      CartItemQuantityBalancer presenter, FeatureManager featureToggle) {
    return new ValvabexBlocksController(blocksFactory, presenter, featureToggle);
  }

  @Override
  public ValvabexBlocksController get() {
    // Java evaluates these arguments left to right, so the editor is resolved first and the
    // feature manager last, and any side effects of resolution follow that order.
    return newInstance(blocksFactoryProvider.get(), presenterProvider.get(), featureToggleProvider.get());
  }
}

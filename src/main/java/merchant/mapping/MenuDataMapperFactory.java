package merchant.mapping;

import app.vertical.VerticalMapper;
import com.calleria.core.merchant.mapper.MenuDataMapper;
import com.albevo.featuretoggle.FeatureManager;
import dagger.internal.Factory;

/**
 * Builds the imported MenuDataMapper from three dependencies: an AdditionalDataMapper, a
 * VerticalMapper and a FeatureManager. The constructor only stores the providers. get resolves all
 * three in declaration order and passes them to provide, which creates a new MenuDataMapper on
 * every call. The AdditionalDataMapper input is the same type AdditionalDataMapperFactory builds,
 * and the resulting MenuDataMapper feeds MenuMapperFactory and CategoryMapperFactory.
 */
public final class MenuDataMapperFactory implements Factory<MenuDataMapper> {
  private final javax.inject.Provider<AdditionalDataMapper> categoryProvider;

  private final javax.inject.Provider<VerticalMapper> settingsProvider;

  private final javax.inject.Provider<FeatureManager> featureToggleProvider;

  public MenuDataMapperFactory(javax.inject.Provider<AdditionalDataMapper> categoryProvider,
      javax.inject.Provider<VerticalMapper> settingsProvider,
      javax.inject.Provider<FeatureManager> featureToggleProvider) {
    this.categoryProvider = categoryProvider;
    this.settingsProvider = settingsProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public MenuDataMapper get() {
    // If any provider throws, the providers after it are not queried and no mapper is created.
    return provide(categoryProvider.get(), settingsProvider.get(), featureToggleProvider.get());
  }

  public static MenuDataMapperFactory create(javax.inject.Provider<AdditionalDataMapper> categoryProvider,
      javax.inject.Provider<VerticalMapper> settingsProvider,
      javax.inject.Provider<FeatureManager> featureToggleProvider) {
    return new MenuDataMapperFactory(categoryProvider, settingsProvider, featureToggleProvider);
  }

  public static MenuDataMapper provide(AdditionalDataMapper category,
      VerticalMapper settings, FeatureManager featureToggle) {
    return new MenuDataMapper(category, settings, featureToggle);
  }
}

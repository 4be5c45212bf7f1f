/*
 * Builds ProfileRepositoryImpl objects for Dagger's Factory interface from five providers held in
 * final fields. get() asks each provider for a value and passes the five results to
 * newProfileRepository, which calls the ProfileRepositoryImpl constructor, so every get() call
 * returns a new repository. create is a static alias for the constructor. newProfileRepository
 * lets code build a repository from ready values without any providers.
 */
package com.calleria.forefront.account.data.profile;

import domain.NationalityMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.mapper.ProfileInfoMapper;

public final class ProfileRepositoryFactory implements Factory<ProfileRepositoryImpl> {
  private final Provider<ProfileApi> dataSourceProvider;

  private final Provider<com.calleria.store.UserStore> storeProvider;

  private final Provider<ProfileInfoMapper> profileInfoMapperProvider;

  /**
   * profileComponentProvider supplies the NationalityMapper that becomes the repository
   * constructor's fourth argument.
   */
  private final Provider<NationalityMapper> profileComponentProvider;

  private final Provider<com.albevo.featuretoggle.FeatureManager> featureToggleProvider;

  public ProfileRepositoryFactory(Provider<ProfileApi> dataSourceProvider,
      Provider<com.calleria.store.UserStore> storeProvider,
      Provider<ProfileInfoMapper> profileInfoMapperProvider,
      Provider<NationalityMapper> profileComponentProvider,
      Provider<com.albevo.featuretoggle.FeatureManager> featureToggleProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.storeProvider = storeProvider;
    this.profileInfoMapperProvider = profileInfoMapperProvider;
    this.profileComponentProvider = profileComponentProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public static ProfileRepositoryFactory create(Provider<ProfileApi> dataSourceProvider,
      Provider<com.calleria.store.UserStore> storeProvider,
      Provider<ProfileInfoMapper> profileInfoMapperProvider,
      Provider<NationalityMapper> profileComponentProvider,
      Provider<com.albevo.featuretoggle.FeatureManager> featureToggleProvider) {
    return new ProfileRepositoryFactory(dataSourceProvider, storeProvider, profileInfoMapperProvider, profileComponentProvider, featureToggleProvider);
  }

  public static ProfileRepositoryImpl newProfileRepository(ProfileApi dataSource,
      com.calleria.store.UserStore store, ProfileInfoMapper profileInfoMapper,
      NationalityMapper profileComponent,
      com.albevo.featuretoggle.FeatureManager featureToggle) {
    return new ProfileRepositoryImpl(dataSource, store, profileInfoMapper, profileComponent, featureToggle);
  }

  @Override
  public ProfileRepositoryImpl get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order; if
    // one throws, the later ones are not called and no repository is built.
    return newProfileRepository(dataSourceProvider.get(), storeProvider.get(), profileInfoMapperProvider.get(), profileComponentProvider.get(), featureToggleProvider.get());
  }
}

/*
 * Builds a ProfileResultMapper around a ProfileInfoMapper as a dagger.internal.Factory. The
 * provider is stored at construction and queried only inside get, so each get call resolves the
 * dependency at that moment and constructs a new mapper.
 */
package app.session.factory;

import app.mapper.ProfileInfoMapper;
import dagger.internal.Factory;

public final class TokenFactory implements Factory<ProfileResultMapper> {
  private final javax.inject.Provider<ProfileInfoMapper> credentialsProvider;

  public TokenFactory(javax.inject.Provider<ProfileInfoMapper> credentialsProvider) {
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public ProfileResultMapper get() {
    return provide(credentialsProvider.get());
  }

  public static TokenFactory create(javax.inject.Provider<ProfileInfoMapper> credentialsProvider) {
    return new TokenFactory(credentialsProvider);
  }

  /**
   * Builds the mapper directly from an already resolved ProfileInfoMapper, with no provider
   * involved.
   */
  public static ProfileResultMapper provide(ProfileInfoMapper credentials) {
    return new ProfileResultMapper(credentials);
  }
}

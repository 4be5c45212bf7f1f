/*
 * Resolves a RemoteRepository provider on each get() and wraps the result in a new RemoteFetcher;
 * newInstance does only the construction step.
 */
package app.remote;

import javax.inject.Provider;
import helpfind.RemoteRepository;

public final class ProviderFactory implements dagger.internal.Factory<RemoteFetcher> {
    private final Provider<RemoteRepository> provider;

    public ProviderFactory(Provider<RemoteRepository> provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(Provider<RemoteRepository> provider) {
        return new ProviderFactory(provider);
    }

    public static RemoteFetcher newInstance(RemoteRepository repository) {
        return new RemoteFetcher(repository);
    }

    @Override
    public RemoteFetcher get() {
        // The repository is fetched at call time, not when the factory is created.
        return newInstance(provider.get());
    }
}

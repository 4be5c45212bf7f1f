package app.missingproduct.di;

import com.albevo.missing_product_feedback.data.MissingProductRepository;
import missingproduct.MissedItemUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new MissedItemUseCase on each get() call, pulling the
 * repository from the provider at that moment instead of holding one captured when the factory was
 * made.
 */
public final class MissingProductPresenterFactory implements Factory<MissedItemUseCase> {
    private final Provider<MissingProductRepository> repositoryProvider;

    public MissingProductPresenterFactory(Provider<MissingProductRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public MissedItemUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static MissingProductPresenterFactory create(Provider<MissingProductRepository> repositoryProvider) {
        return new MissingProductPresenterFactory(repositoryProvider);
    }

    /**
     * Static entry point that lets generated code build the presenter without a factory instance.
     */
    public static MissedItemUseCase newInstance(MissingProductRepository repository) {
        return new MissedItemUseCase(repository);
    }
}

/*
 * Builds ResultViewModel objects from five collaborators: a multi-search data source, a merchant
 * use case, a MerchantCart, a ResultUiMapper and a ResultNavigationEvent channel. The factory
 * keeps only providers; get resolves all five and newInstance calls the constructor, so each get
 * returns a new view model. Several constructor parameters carry names that differ from their
 * types, such as cartDelegate for the MerchantCart.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.result;

import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.calleria.utils.navigation.NavigationEvents;
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.MerchantCart;

import dagger.internal.Factory;

import javax.inject.Provider;
import multisearch.MultiSearchDataSource;

public final class ResultViewModel_Factory implements Factory<ResultViewModel> {
  /**
   * Although named for a use case, this provider yields a MultiSearchDataSource, which is the
   * first constructor argument.
   */
  private final Provider<MultiSearchDataSource> multiSearchUseCaseProvider;

  private final Provider<MerchantUseCase> merchantUseCaseProvider;

  private final Provider<MerchantCart> merchantCartProvider;

  private final Provider<ResultUiMapper> resultUiMapperProvider;

  private final Provider<NavigationEvents<ResultNavigationEvent>> navigationEventsProvider;

  public ResultViewModel_Factory(Provider<MultiSearchDataSource> multiSearchUseCaseProvider,
      Provider<MerchantUseCase> merchantUseCaseProvider,
      Provider<MerchantCart> merchantCartProvider,
      Provider<ResultUiMapper> resultUiMapperProvider,
      Provider<NavigationEvents<ResultNavigationEvent>> navigationEventsProvider) {
    this.multiSearchUseCaseProvider = multiSearchUseCaseProvider;
    this.merchantUseCaseProvider = merchantUseCaseProvider;
    this.merchantCartProvider = merchantCartProvider;
    this.resultUiMapperProvider = resultUiMapperProvider;
    this.navigationEventsProvider = navigationEventsProvider;
  }

  @Override
  public ResultViewModel get() {
    // Resolution runs in field order, data source first, and any provider that throws stops
    // construction before the view model exists.
    return newInstance(multiSearchUseCaseProvider.get(), merchantUseCaseProvider.get(), merchantCartProvider.get(), resultUiMapperProvider.get(), navigationEventsProvider.get());
  }

  public static ResultViewModel_Factory create(
      Provider<MultiSearchDataSource> multiSearchUseCaseProvider,
      Provider<MerchantUseCase> merchantUseCaseProvider,
      Provider<MerchantCart> merchantCartProvider, Provider<ResultUiMapper> resultUiMapperProvider,
      Provider<NavigationEvents<ResultNavigationEvent>> navigationEventsProvider) {
    return new ResultViewModel_Factory(multiSearchUseCaseProvider, merchantUseCaseProvider, merchantCartProvider, resultUiMapperProvider, navigationEventsProvider);
  }

  public static ResultViewModel newInstance(MultiSearchDataSource multiSearchUseCase,
      MerchantUseCase merchantUseCase, MerchantCart cartDelegate,
      ResultUiMapper searchResultMapper,
      NavigationEvents<ResultNavigationEvent> navigationDelegate) {
    // The argument order must match the ResultViewModel constructor; for example, the MerchantCart
    // goes third as cartDelegate and the mapper fourth as searchResultMapper.
    return new ResultViewModel(multiSearchUseCase, merchantUseCase, cartDelegate, searchResultMapper, navigationDelegate);
  }
}

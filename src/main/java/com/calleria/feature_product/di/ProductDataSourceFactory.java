/*
 * Dagger factory that obtains the ProductApi from ProductDataModule.Companion.provideProductApi
 * using a RetrofitProvider; get resolves the RetrofitProvider on each call and passes it to
 * provideDataSource.
 */
package com.calleria.feature_product.di;

import com.calleria.feature_product.data.ProductApi;
import com.calleria.network.RetrofitProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProductDataSourceFactory implements Factory<ProductApi> {
  private final Provider<RetrofitProvider> retrofitProvider;

  public ProductDataSourceFactory(Provider<RetrofitProvider> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ProductDataSourceFactory create(Provider<RetrofitProvider> retrofitProvider) {
    return new ProductDataSourceFactory(retrofitProvider);
  }

  /**
   * A null ProductApi from the module method fails here with a NullPointerException rather than
   * being returned.
   */
  public static ProductApi provideDataSource(RetrofitProvider retrofitProvider) {
    return Preconditions.checkNotNullFromProvides(ProductDataModule.Companion.provideProductApi(retrofitProvider));
  }

  @Override
  public ProductApi get() {
    return provideDataSource(retrofitProvider.get());
  }
}

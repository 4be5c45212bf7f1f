/*
 * Creates GooglePayClientImpl objects for Dagger from an Android Context and a
 * GooglePayRequestBuilder, the latter held under the name clientHelper. create() just wraps the
 * providers, so one factory can serve repeated requests. get() fetches both values from their
 * providers on each call, context first, and newInstance passes them to the client constructor.
 */
package com.albevo.core.google_pay;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GooglePayClientImplFactory implements Factory<GooglePayClientImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<GooglePayRequestBuilder> clientHelperProvider;

  public GooglePayClientImplFactory(Provider<Context> contextProvider,
      Provider<GooglePayRequestBuilder> clientHelperProvider) {
    this.contextProvider = contextProvider;
    this.clientHelperProvider = clientHelperProvider;
  }

  @Override
  public GooglePayClientImpl get() {
    return newInstance(contextProvider.get(), clientHelperProvider.get());
  }

  public static GooglePayClientImplFactory create(Provider<Context> contextProvider,
      Provider<GooglePayRequestBuilder> clientHelperProvider) {
    return new GooglePayClientImplFactory(contextProvider, clientHelperProvider);
  }

  public static GooglePayClientImpl newInstance(Context context,
      GooglePayRequestBuilder clientHelper) {
    return new GooglePayClientImpl(context, clientHelper);
  }
}

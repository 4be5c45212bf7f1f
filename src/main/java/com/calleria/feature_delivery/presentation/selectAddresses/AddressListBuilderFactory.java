/*
 * Supplies AddressListBuilder objects as a Dagger Factory from providers of a UserStore, a
 * ContentCaptureSource and a TimeFormatter. get requests one object from each provider and passes
 * them to newInstance, which calls the AddressListBuilder constructor, so each get yields a new
 * builder. A provider of AddressListBuilder is what SelectAddressesViewModelFactory takes in order
 * to build its view models.
 */
package com.calleria.feature_delivery.presentation.selectAddresses;

import app.time2.TimeFormatter;
import com.calleria.store.UserStore;
import dagger.internal.Factory;
import contentcapture.ContentCaptureSource;

import javax.inject.Provider;

public final class AddressListBuilderFactory implements Factory<AddressListBuilder>
{

    private final Provider<UserStore> userStoreProvider;

    private final Provider<ContentCaptureSource> contentCaptureSourceProvider;

    private final Provider<TimeFormatter> timeFormatterProvider;

    public AddressListBuilderFactory(
        Provider<UserStore> userStoreProvider,
        Provider<ContentCaptureSource> contentCaptureSourceProvider,
        Provider<TimeFormatter> timeFormatterProvider  
    )
    {

        this.userStoreProvider = userStoreProvider;
        this.contentCaptureSourceProvider = contentCaptureSourceProvider;
        this.timeFormatterProvider = timeFormatterProvider;
    }

    public static AddressListBuilderFactory create(
        Provider<UserStore> userStoreProvider,
        Provider<ContentCaptureSource> contentCaptureSourceProvider,
        Provider<TimeFormatter> timeFormatterProvider
    )
    {
        return new AddressListBuilderFactory(userStoreProvider, contentCaptureSourceProvider, timeFormatterProvider);
    }

    /**
     * Argument order follows the AddressListBuilder constructor: user store, content capture
     * source, then time formatter. Callers that already hold these objects can use it without a
     * factory.
     */
    public static AddressListBuilder newInstance(
        UserStore userStore,
         ContentCaptureSource contentCaptureSource,
         TimeFormatter timeFormatter
    )
    {
        return new AddressListBuilder(userStore, contentCaptureSource, timeFormatter);
    }

    @Override
    public AddressListBuilder get()
    {
        return newInstance(
            userStoreProvider.get(), contentCaptureSourceProvider.get(), timeFormatterProvider.get());
    }
}

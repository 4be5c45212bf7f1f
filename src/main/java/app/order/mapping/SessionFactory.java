/*
 * Builds OrderInformationMapper objects from six injected providers. The factory keeps the
 * providers, and each get() pulls one value from every provider and passes them, in a fixed order,
 * to newInstance, which calls the mapper's constructor. create and the public constructor are two
 * ways to wire the factory; newInstance can also be called directly when the six dependencies are
 * already at hand.
 */
package app.order.mapping;

import app.vertical.VerticalMapper;
import merchant.mapping.AdditionalDataMapper;
import merchant.mapping.MerchantMapper;
import app.mapper3.OrderDetailMapper;
import app.cart.factory.GroupOrderMemberMapper;
import com.calleria.store.UserStore;
import javax.inject.Provider;

public final class SessionFactory implements dagger.internal.Factory<OrderInformationMapper> {
    /**
     * Providers are stored unresolved; nothing is requested from them until get() runs.
     */
    private final Provider<VerticalMapper> contextProvider;
    private final Provider<MerchantMapper> storeProvider;
    private final Provider<OrderDetailMapper> sessionProvider;
    private final Provider<AdditionalDataMapper> dataProvider;
    private final Provider<GroupOrderMemberMapper> networkProvider;
    private final Provider<UserStore> cacheProvider;

    public SessionFactory(Provider<VerticalMapper> contextProvider, Provider<MerchantMapper> storeProvider, Provider<OrderDetailMapper> sessionProvider, Provider<AdditionalDataMapper> dataProvider, Provider<GroupOrderMemberMapper> networkProvider, Provider<UserStore> cacheProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.sessionProvider = sessionProvider;
        this.dataProvider = dataProvider;
        this.networkProvider = networkProvider;
        this.cacheProvider = cacheProvider;
    }

    public static SessionFactory create(Provider<VerticalMapper> contextProvider, Provider<MerchantMapper> storeProvider, Provider<OrderDetailMapper> sessionProvider, Provider<AdditionalDataMapper> dataProvider, Provider<GroupOrderMemberMapper> networkProvider, Provider<UserStore> cacheProvider) {
        return new SessionFactory(contextProvider, storeProvider, sessionProvider, dataProvider, networkProvider, cacheProvider);
    }

    public static OrderInformationMapper newInstance(VerticalMapper context, MerchantMapper store, OrderDetailMapper session, AdditionalDataMapper data, GroupOrderMemberMapper network, UserStore cache) {
        return new OrderInformationMapper(context, store, session, data, network, cache);
    }

    @Override
    public OrderInformationMapper get() {
        // Providers are queried left to right on every call and a new mapper is built each time;
        // the argument order mirrors newInstance's parameter order.
        return newInstance(contextProvider.get(), storeProvider.get(), sessionProvider.get(), dataProvider.get(), networkProvider.get(), cacheProvider.get());
    }
}

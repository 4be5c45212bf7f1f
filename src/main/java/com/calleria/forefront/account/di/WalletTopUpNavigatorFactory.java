/*
 * Supplies the NavigationEvents<TopUpEvent> object from AccountModule2.provideTopUpNavigator to
 * the Dagger graph. Unlike the use-case factories it needs no Provider, only the module, and get()
 * delegates to the static provideWalletTopUpNavigator.
 */
package com.calleria.forefront.account.di;

import com.calleria.forefront.account.presentation.wallet_v2.top_up.TopUpEvent;
import com.calleria.utils.navigation.NavigationEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletTopUpNavigatorFactory implements Factory<NavigationEvents<TopUpEvent>> {
    private final AccountModule2 module;

    public WalletTopUpNavigatorFactory(AccountModule2 module) {
        this.module = module;
    }

    @Override
    public NavigationEvents<TopUpEvent> get() {
        // Whether calls share one navigator depends on the module, since nothing is stored here.
        return provideWalletTopUpNavigator(module);
    }

    public static WalletTopUpNavigatorFactory create(AccountModule2 module) {
        return new WalletTopUpNavigatorFactory(module);
    }

    /**
     * The module result is passed through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static NavigationEvents<TopUpEvent> provideWalletTopUpNavigator(AccountModule2 module) {
        // A null navigator from the module ends in NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideTopUpNavigator());
    }
}

/*
 * Gives a PointsHistoryFragment its view model factory by assigning a PointsHistoryViewModelOwner
 * to the fragment's viewModelFactory field.
 */
package com.calleria.forefront.account.presentation.loyalty.points;

import javax.inject.Provider;

public final class PointsHistoryFragmentMembersInjector {
    private final Provider<PointsHistoryViewModelOwner> viewModelFactoryProvider;

    public PointsHistoryFragmentMembersInjector(Provider<PointsHistoryViewModelOwner> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Static, so it writes whatever owner it receives, null included, without consulting the
     * stored provider; a second call replaces the first value.
     */
    public static void injectViewModelFactory(PointsHistoryFragment pointsHistoryFragment, PointsHistoryViewModelOwner pointsHistoryViewModelOwner) {
        pointsHistoryFragment.viewModelFactory = pointsHistoryViewModelOwner;
    }
}

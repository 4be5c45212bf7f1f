/*
 * Final class with no members; like LoyaltyFeatureModule, it defines nothing.
 */
package com.albevo.feature_loyalty.di;

public final class LoyaltyModule {
}

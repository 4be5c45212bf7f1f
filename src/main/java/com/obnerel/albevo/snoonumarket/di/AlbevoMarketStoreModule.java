/*
 * Declares an empty final class in the DI package with no members.
 */
package com.obnerel.albevo.snoonumarket.di;

public final class AlbevoMarketStoreModule {

}

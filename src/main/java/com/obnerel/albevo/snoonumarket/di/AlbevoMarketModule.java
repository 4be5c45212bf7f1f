/*
 * Declares an empty final class; it has no members and no behavior.
 */
package com.obnerel.albevo.snoonumarket.di;

public final class AlbevoMarketModule {

}

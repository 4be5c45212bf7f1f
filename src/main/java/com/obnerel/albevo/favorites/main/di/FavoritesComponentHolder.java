/*
 * Empty final class with no fields or methods; it holds no state.
 */
package com.obnerel.albevo.favorites.main.di;

public final class FavoritesComponentHolder {
}

/*
 * Declares StoreFactory, an empty final class with no fields or methods.
 */
package com.calleria.search.di;

public final class StoreFactory {
}

/*
 * A final class with no members; it can be instantiated but holds and does nothing.
 */
package com.calleria.forefront.homepage.di;

public final class HomepageEmptyModule {}

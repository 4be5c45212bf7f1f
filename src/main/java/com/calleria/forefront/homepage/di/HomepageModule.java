/*
 * A final class with no fields, methods or bindings of its own.
 */
package com.calleria.forefront.homepage.di;

public final class HomepageModule {
}

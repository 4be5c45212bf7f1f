/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.calleria.forefront.account.di;

public final class AccountBindingsModule {
}

/*
 * An empty final class: it carries no fields, methods or state.
 */
package com.calleria.forefront.account.di;

public final class AccountModule {
}

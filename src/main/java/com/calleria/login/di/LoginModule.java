/*
 * Empty final class with no fields, methods or declared bindings.
 */
package com.calleria.login.di;

public final class LoginModule {
}

/*
 * Declares an empty final class with no members or behaviour.
 */
package com.calleria.forefront.di;

public final class ForefrontModuleA {
}

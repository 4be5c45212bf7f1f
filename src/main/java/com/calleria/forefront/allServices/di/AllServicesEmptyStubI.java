/*
 * Empty final class with no fields, constructors or methods declared.
 */
package com.calleria.forefront.allServices.di;

public final class AllServicesEmptyStubI {
}

/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package com.albevo.core.checkout.di;

public final class CheckoutDiStubB {

}

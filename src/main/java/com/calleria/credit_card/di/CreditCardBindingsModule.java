/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.calleria.credit_card.di;

public final class CreditCardBindingsModule {}

/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.albevo.core.credit_card.di;

public final class CreditCardDaggerHelper {
}

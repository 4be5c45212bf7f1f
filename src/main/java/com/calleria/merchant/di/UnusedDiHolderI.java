/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package com.calleria.merchant.di;

public final class UnusedDiHolderI {}

/*
 * Declares an empty final module class with no members to provide.
 */
package com.calleria.merchantPage.di;

public final class MerchantPageModule {}

/*
 * Declares an empty final class with no fields or methods.
 */
package com.calleria.feature_order.helpFindYou.di;

public final class HelpUsFindDiScope {}

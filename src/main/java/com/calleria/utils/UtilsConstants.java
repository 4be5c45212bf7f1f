/*
 * Declares an empty final class with no fields or methods.
 */
package com.calleria.utils;

public final class UtilsConstants {}

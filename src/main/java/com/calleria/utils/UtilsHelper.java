/*
 * Declares an empty final class that has no members at all.
 */
package com.calleria.utils;

public final class UtilsHelper {}

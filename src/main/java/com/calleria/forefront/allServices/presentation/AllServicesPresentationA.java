/*
 * Declares an empty final class with no members or behaviour.
 */
package com.calleria.forefront.allServices.presentation;

public final class AllServicesPresentationA {
}

/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.calleria.search.di;

public final class GeneralSearchDiMarker {

}

/*
 * Declares an empty final class with no fields or methods.
 */
package com.obnerel.albevo.valvabex.di;

public final class ValvabexDiMarker {
}

/*
 * Declares an empty final class that has no members or behavior.
 */
package com.calleria.forefront;

public final class ForefrontMarker {
}

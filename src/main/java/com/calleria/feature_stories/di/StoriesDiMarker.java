/*
 * Declares no fields or methods; only the implicit public no-argument constructor exists.
 */
package com.calleria.feature_stories.di;

public final class StoriesDiMarker {

}

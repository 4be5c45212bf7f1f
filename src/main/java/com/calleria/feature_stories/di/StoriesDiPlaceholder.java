/*
 * An empty final class with no members beyond the implicit public constructor.
 */
package com.calleria.feature_stories.di;

public final class StoriesDiPlaceholder {

}

package com.albevo.feature_post_order_preference.di;

/**
 * Empty final class with no members; nothing in these files refers to it.
 */
public final class PostOrderPreferenceDiMarker {



}

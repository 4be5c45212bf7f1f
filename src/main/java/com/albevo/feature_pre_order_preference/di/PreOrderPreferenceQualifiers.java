/*
 * Declares a final class that has no members of any kind.
 */
package com.albevo.feature_pre_order_preference.di;

public final class PreOrderPreferenceQualifiers {
}

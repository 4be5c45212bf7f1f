/*
 * Empty final class with no fields or methods; only its name is used.
 */
package com.albevo.feature_bundle.di;

public final class BundlesQualifier {
}

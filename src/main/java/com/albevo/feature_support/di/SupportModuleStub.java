/*
 * Declares nothing beyond its implicit constructor and holds no state or methods.
 */
package com.albevo.feature_support.di;

public final class SupportModuleStub {
}

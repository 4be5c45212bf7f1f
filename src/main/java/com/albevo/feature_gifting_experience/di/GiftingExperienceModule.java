/*
 * Declares an empty final class with no fields or methods.
 */
package com.albevo.feature_gifting_experience.di;

public final class GiftingExperienceModule {
}

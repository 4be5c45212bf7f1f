/*
 * Empty final class that holds no state and defines no behavior.
 */
package com.albevo.feature_gifting_experience.di;

public final class GiftingExperienceScope {
}

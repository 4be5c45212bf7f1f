/*
 * Makes CacheAchievementImageUseCase instances for the Dagger graph from an Android Context. get()
 * resolves the Context from its Provider and passes it to the static
 * newCacheAchievementImageUseCase, which calls the constructor directly.
 */
package com.calleria.forefront.account.domain.loyalty.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheAchievementImageUseCaseFactory implements Factory<CacheAchievementImageUseCase> {
    private final Provider<Context> contextProvider;

    public CacheAchievementImageUseCaseFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public CacheAchievementImageUseCase get() {
        // A new use case object is built on each call; nothing is kept between calls.
        return newCacheAchievementImageUseCase(contextProvider.get());
    }

    public static CacheAchievementImageUseCaseFactory create(Provider<Context> contextProvider) {
        return new CacheAchievementImageUseCaseFactory(contextProvider);
    }

    public static CacheAchievementImageUseCase newCacheAchievementImageUseCase(Context context) {
        return new CacheAchievementImageUseCase(context);
    }
}

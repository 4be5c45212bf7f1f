/*
 * Builds RamadanTimerUseCase objects for Dagger from providers of a RamadanRepository, the
 * FeatureManager, an Android Context and a Gson instance. The providers are only stored until
 * get(), which resolves all four and constructs a new use case through newInstance().
 */
package com.albevo.map.ramadanTimer.domain.usecase;

import android.content.Context;

import app.cartitems.RamadanRepository;

import com.google.gson.Gson;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RamadanTimerUseCase_Factory implements Factory<RamadanTimerUseCase> {
  private final Provider<RamadanRepository> repository;

  private final Provider<FeatureManager> featureManager;

  private final Provider<Context> context;

  private final Provider<Gson> gson;

  public RamadanTimerUseCase_Factory(Provider<RamadanRepository> repository,
      Provider<FeatureManager> featureManager, Provider<Context> context, Provider<Gson> gson) {
    this.repository = repository;
    this.featureManager = featureManager;
    this.context = context;
    this.gson = gson;
  }

  public static RamadanTimerUseCase_Factory create(Provider<RamadanRepository> repository,
      Provider<FeatureManager> featureManager, Provider<Context> context, Provider<Gson> gson) {
    return new RamadanTimerUseCase_Factory(repository, featureManager, context, gson);
  }

  /**
   * Lets a caller that already holds all four objects build a use case without going through
   * providers; get() also goes through this method.
   */
  public static RamadanTimerUseCase newInstance(RamadanRepository repository,
      FeatureManager featureManager, Context context, Gson gson) {
    return new RamadanTimerUseCase(repository, featureManager, context, gson);
  }

  @Override
  public RamadanTimerUseCase get() {
    // Returns a fresh use case on each call; whether the Gson or repository objects are shared
    // depends on how their own providers are bound.
    return newInstance(repository.get(), featureManager.get(), context.get(), gson.get());
  }
}

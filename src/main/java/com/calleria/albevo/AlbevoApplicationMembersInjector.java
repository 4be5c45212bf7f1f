/*
 * Member injection for AlbevoApplication: each static inject method writes one argument into one
 * field of the given application instance and replaces whatever that field held. The constructor
 * only records nine providers. The methods are independent of each other, so any call order works.
 * None of them checks its argument, so a null argument simply becomes the field value.
 */
package com.calleria.albevo;

import app.chat.launcher.ChatLauncher;
import com.calleria.DeviceIdentifier;
import com.calleria.store.UserStore;
import com.albevo.featuremanager.debug.abtest.AbTestBuilder;
import com.albevo.featuremanager.debug.flags.DebugFlagBuilder;
import com.albevo.featuretoggle.FeatureManager;
import app.factory.OkHttpConfigurer;
import app.user.session.LogoutManager;

import java.util.Map;

import javax.inject.Provider;
/**
 * The providers stored here are never read by the static inject methods, which assign directly to
 * fields of AlbevoApplication.
 */
public final class AlbevoApplicationMembersInjector {
  /**
   * Source of the Class-keyed map that injectInjectorMap places in the dependencies field.
   */
  private final Provider<Map<Class<Object>, Object>> dependenciesProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<DeviceIdentifier> deviceIdentifierProvider;

  private final Provider<LogoutManager> logoutManagerProvider;

  private final Provider<OkHttpConfigurer> okHttpConfigurerProvider;

  private final Provider<DebugFlagBuilder> debugFlagBuilderProvider;

  private final Provider<AbTestBuilder> abTestBuilderProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ChatLauncher> chatLauncherProvider;

  /**
   * Only keeps the provider references; no get is called here, so nothing is built until someone
   * reads a provider.
   */
  public AlbevoApplicationMembersInjector(Provider<Map<Class<Object>, Object>> dependenciesProvider,
      Provider<UserStore> userStoreProvider, Provider<DeviceIdentifier> deviceIdentifierProvider,
      Provider<LogoutManager> logoutManagerProvider,
      Provider<OkHttpConfigurer> okHttpConfigurerProvider,
      Provider<DebugFlagBuilder> debugFlagBuilderProvider,
      Provider<AbTestBuilder> abTestBuilderProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<ChatLauncher> chatLauncherProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.userStoreProvider = userStoreProvider;
    this.deviceIdentifierProvider = deviceIdentifierProvider;
    this.logoutManagerProvider = logoutManagerProvider;
    this.okHttpConfigurerProvider = okHttpConfigurerProvider;
    this.debugFlagBuilderProvider = debugFlagBuilderProvider;
    this.abTestBuilderProvider = abTestBuilderProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.chatLauncherProvider = chatLauncherProvider;
  }

  /**
   * Puts an AbTestBuilder into the abTestManager field; nothing is built from it here.
   */
  public static void injectAbTestManager(AlbevoApplication instance,
      AbTestBuilder abTestBuilder) {
    instance.abTestManager = abTestBuilder;
  }

  /**
   * Stores a DeviceIdentifier, held as appIdentifiers by the application, under a method called
   * injectCoreModule.
   */
  public static void injectCoreModule(AlbevoApplication instance, DeviceIdentifier appIdentifiers) {
    instance.appIdentifiers = appIdentifiers;
  }

  public static void injectRouter(AlbevoApplication instance, ChatLauncher chatLauncher) {
    instance.chatLauncher = chatLauncher;
  }

  /**
   * The method name and the parameter type differ: what the application gets in its debugger field
   * is an OkHttpConfigurer.
   */
  public static void injectCrashReporter(AlbevoApplication instance,
      OkHttpConfigurer debugger) {
    instance.debugger = debugger;
  }

  public static void injectInjectorMap(AlbevoApplication instance,
      Map<Class<Object>, Object> dependencies) {
    instance.dependencies = dependencies;
  }

  public static void injectFlagsManager(AlbevoApplication instance,
      DebugFlagBuilder debugFlags) {
    instance.debugFlags = debugFlags;
  }

  public static void injectFeatureToggle(AlbevoApplication instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  /**
   * Despite the method name, the value stored in prefsMigrator is a LogoutManager.
   */
  public static void injectPreferences(AlbevoApplication instance,
      LogoutManager prefsMigrator) {
    instance.prefsMigrator = prefsMigrator;
  }

  public static void injectStore(AlbevoApplication instance, UserStore userStore) {
    instance.userStore = userStore;
  }
}

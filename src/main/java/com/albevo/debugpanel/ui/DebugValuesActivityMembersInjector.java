/*
 * Writes five dependencies of DebugValuesActivity straight into its fields, one static method per
 * field, with no null check and nothing returned. The assignments compile only while those fields
 * stay non-private and this class shares the activity's package. The methods do not depend on each
 * other, so any order works, and calling one again replaces the value it set before.
 */
package com.albevo.debugpanel.ui;

import com.calleria.AppConfig;
import com.calleria.DeviceIdentifier;
import com.calleria.MockHeaderPrefs;
import com.calleria.store.UserStore;

import prefs.AppPreferences;

/**
 * Static setters fill the @Inject fields of DebugValuesActivity; DaggerAppConfigScreenComponent
 * calls them before the activity's super.onCreate().
 */
public final class DebugValuesActivityMembersInjector {
    private DebugValuesActivityMembersInjector() {
    }

    public static void injectAppIdentifiers(DebugValuesActivity instance, DeviceIdentifier appIdentifiers) {
        instance.appIdentifiers = appIdentifiers;
    }

    public static void injectAppPrefs(DebugValuesActivity instance, AppPreferences appPrefs) {
        instance.appPrefs = appPrefs;
    }

    public static void injectUserStore(DebugValuesActivity instance, UserStore userStore) {
        instance.userStore = userStore;
    }

    public static void injectAppConfig(DebugValuesActivity instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectMockHeadersStorage(DebugValuesActivity instance, MockHeaderPrefs mockHeadersStorage) {
        instance.mockHeadersStorage = mockHeadersStorage;
    }
}

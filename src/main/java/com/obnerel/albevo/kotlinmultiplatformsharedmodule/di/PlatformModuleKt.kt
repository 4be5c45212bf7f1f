/*
 * Builds the Android dependency graph as Koin singletons: feature toggles, HTTP client, database,
 * app identifiers, user session, base URL, location and group-order cache. Each binding is created
 * on first request and then reused. Many bindings resolve Application or Context, which
 * initKoinPlatform registers. Json and ErrorReporter are resolved from the container but not bound
 * in this module.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.di

import app.di.featuremanager.FeatureManagerComponent
import app.di.featuremanager.DaggerFeatureManagerComponent
import app.core.logging.provide
import app.core.logging.UserPreferences
import app.core.logging.UserSession
import app.config2.BaseUrlProvider
import app.config2.ServerConfigBaseUrlProvider
import app.identity2.AppIdentifiers
import app.identity2.AppIdentifiersPrefs
import app.identity2.AppIdentifiersStorage
import app.identity2.AndroidAppIdentifiers
import app.identity2.MockIdentifiersPrefs
import app.identity2.MockAppIdentifiersStorage
import android.app.Application
import android.content.Context
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.groupOrder.AndroidGroupOrderMembersCacheImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.groupOrder.GroupOrderMembersCache
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.AndroidLocationRepositoryImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.network.createHttpClient
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.db.DatabaseDriverFactory
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.db.createDatabase
import com.albevo.featuretoggle.FeatureManager
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val platformModule =
	module {
		// The Dagger component is created inside the single, so its graph is built only once and
		// Koin reuses the FeatureManager it returns.
		single<FeatureManager> {
			DaggerFeatureManagerComponent.factory().create(
				androidContext(),
			).featureManager()
		}

		// Resolving the client first creates the identifier, session and feature-manager
		// singletons it depends on.
		single<HttpClient> {
			createHttpClient(
				appIdentifiers = get<AppIdentifiers>(), userStore = get<UserSession>(),
				kmmContext = get<Application>(),
				featureManager = get<FeatureManager>(),
			)
		}

		// The database is opened once through a driver factory built on the Android Context.
		single { createDatabase(DatabaseDriverFactory(get<Context>())) }

		single<AppIdentifiersStorage> { AppIdentifiersPrefs(get<Application>()) }

		single<MockAppIdentifiersStorage> { MockIdentifiersPrefs(get<Application>()) }

		// Combines the real and mock identifier storages bound just above.
		single<AppIdentifiers> {
			AndroidAppIdentifiers(
				get<Context>(),
				get<AppIdentifiersStorage>(),
				get<MockAppIdentifiersStorage>(),
			)
		}

		// Fails to resolve unless a Json instance is bound elsewhere in the container.
		single<UserSession> {
			UserPreferences(
				context = get<Application>(),
				json = get<Json>(),
			)
		}

		single<BaseUrlProvider> { ServerConfigBaseUrlProvider(get<Application>(),) }

		single<LocationProvider> {
			AndroidLocationRepositoryImpl(
				get<Application>(),
				get<ErrorReporter>(),
			)
		}

		single<GroupOrderMembersCache> {
			AndroidGroupOrderMembersCacheImpl(
				get<Application>(),
			)
		}

		// singleOf calls provide (DataStoreProvider.kt) once, resolving its parameters from the
		// container, and binds the result under its return type.
		singleOf(::provide)
	}

/**
 * Registers only the Application as the Android context; platformModule must still be loaded
 * separately for its bindings to exist.
 */
fun KoinApplication.initKoinPlatform(context: Application) {
	modules(module { androidContext(context) })
}

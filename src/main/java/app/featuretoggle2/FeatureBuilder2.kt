/*
 * Builds a feature from a request, using the factory's own flag and ab-test when either is not
 * passed and warning which was absent. The flag's minimum version name, or else its minimum
 * version code, decides whether the given flag and ab-test are used or the factory defaults. Any
 * exception during creation is logged under the request's key and answered with the defaults.
 */
package app.featuretoggle2

import app.featureflags.FeatureCreatorWithoutAbTest
import app.util.version.VersionComparator
import com.albevo.featuremanager.core.logger.Logger
import com.albevo.featuretoggle.entity.FeatureTitled
import com.albevo.featuretoggle.entity.VersionedFeature
import featuretoggle.models.FeatureRequest

class FeatureBuilder2(private val logger: Logger) : FeatureBuilder {

    /**
     * Error-level entry carrying the request's flag key and the thrown exception; only the catch
     * in create calls it.
     */
    private fun logFailure(featureFlagKey: String, exception: Throwable) {
        logger.log(
            Logger.Level.ERROR,
            TAG,
            "Fail to create feature",
            mapOf(
                "feature_flag_key" to featureFlagKey,
            ),
            exception
        )
    }

    private fun logMissingFeature(
        featureFlagKey: String,
        isNoFeatureFlag: Boolean,
        isNoAbTest: Boolean
    ) {
        logger.log(
            Logger.Level.WARN,
            TAG,
            "Requested feature but there is no feature flag or ab-test",
            mapOf(
                "feature_flag_key" to featureFlagKey,
                "no_feature_flag" to isNoFeatureFlag.toString(),
                "no_ab_test" to isNoAbTest.toString(),
            )
        )
    }

    override fun <Feature, Flag : VersionedFeature, AbTest : FeatureTitled> create(
        featureRequest: FeatureRequest<Feature, Flag, AbTest>,
        flag: Flag?,
        abTest: AbTest?
    ): Feature {
        val factory = featureRequest.factory
        // Both checks read the raw parameters, before the fallbacks below replace flag and abTest
        // with the factory's values.
        val isNoFeatureFlag = (flag == null)
        // a missing ab-test is expected when the factory works without one
        val isNoAbTest = (abTest == null && factory !is FeatureCreatorWithoutAbTest<*, *>)

        val flag = flag ?: factory.flag
        val abTest = abTest ?: factory.abTest

        // Logs at most one warning per call; e.g. a null flag with an ab-test present gives
        // no_feature_flag=true and no_ab_test=false.
        if (isNoFeatureFlag || isNoAbTest) {
            logMissingFeature(featureRequest.featureFlagKey, isNoFeatureFlag, isNoAbTest)
        }

        val minVersionName = flag.featureMinVersionName
        val minVersionCode = flag.featureMinVersionCode
        return try {
            when {
                // A minimum version name takes priority, so the minimum version code is read only
                // when the name is null.
                minVersionName != null -> {
                    if (
                        VersionComparator.compare(
                            APP_VERSION_NAME,
                            minVersionName
                        ) >= 0
                    ) {
                        factory.createFeature(flag, abTest)
                    } else {
                        factory.createFeature(factory.flag, factory.abTest)
                    }
                }

                minVersionCode != null -> {
                    // A code of zero or below counts as no limit; a minimum of 1500 passes against
                    // 1643, while 2000 falls back to the factory defaults.
                    if (minVersionCode <= 0 || APP_VERSION_CODE >= minVersionCode) {
                        factory.createFeature(flag, abTest)
                    } else {
                        factory.createFeature(factory.flag, factory.abTest)
                    }
                }

                else -> factory.createFeature(flag, abTest)
            }
        } catch (exception: Exception) {
            // The fallback call sits outside the try, so anything it throws reaches the caller.
            logFailure(featureRequest.featureFlagKey, exception)
            factory.createFeature(factory.flag, factory.abTest)
        }
    }

    private companion object {
        const val TAG = "FeatureBuilder"

        // version of the running app, compared against the flag's minimum version
        const val APP_VERSION_NAME = "3.41.0"
        const val APP_VERSION_CODE = 1643
    }
}

package deeplink

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.deeplink2.LoyaltyDeepLinkHandler
import app.deeplink2.PicksDeepLinkHandler
import app.deeplink2.PrivacyPolicyDeepLinkHandler
import app.deeplink2.ProfileEditDeepLinkHandler
import app.deeplink2.SubscriptionsDeepLinkHandler
import app.deeplink2.SupportDeepLinkHandler
import app.deeplink2.TermsDeepLinkHandler
import app.deeplink2.WalletDeepLinkHandler
import app.featureflags3.FavoritesFeatureState
import app.featureflags3.TaldeTecMapState
import app.featureflags3.TaldeTecOrderFlowState
import app.offer.NotificationDeepLinkHandler
import app.offer.OfferDeepLinkHandler
import app.referral.V1ReferralDeeplinkHandler
import app.referral.V2ReferralDeeplinkHandler
import com.albevo.feature_merchants_map.deeplink.EvviNoDeeplinkProcessor
import com.albevo.featuretoggle.FeatureManager
import com.calleria.store.UserStore
import com.google.gson.Gson
import com.obnerel.albevo.favorites.main.deeplink.FavoritesPageDeeplinkProcessor
import com.obnerel.albevo.favorites.merchant_list.deeplink.FavoritesMerchantsDeeplinkProcessor
import com.obnerel.albevo.favorites.product_list.deeplink.FavoritesProductsDeeplinkProcessor
import deeplink2.MarketplaceDeeplinkHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Job 29: a link reaches its screen as ForefrontActivity.onNewIntent takes it (router.resolve, then
 * createIntentFor). ForefrontActivity is not in the build yet, so the router is driven directly;
 * the manifest's AlbevoApplication is not in the build either, so the plain Application hosts it.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class DeeplinkRouterTest {

    private val userStore = UserStore(ApplicationProvider.getApplicationContext(), Gson())

    /**
     * The processors in AppModule.provideDeeplinkRouter's order. Not yet in the build, so left out:
     * SubSubCategory, Product, Brand, Merchant, Category, DeepLinkHandler, CategoryDeepLinkHandler2,
     * MarketplaceCategory (they open MerchantPageActivity / MerchantCategoryActivity) and VideoFeed
     * (app.analytics.di.MerchantPageEventSender is not written yet).
     */
    private fun router(featureManager: FeatureManager) = DeeplinkRouter(
        ChainedDeeplinkParser(
            listOf(
                V1ReferralDeeplinkHandler(),
                V2ReferralDeeplinkHandler(),
                OfferDeepLinkHandler(),
                NotificationDeepLinkHandler(),
                WalletDeepLinkHandler(),
                SubscriptionsDeepLinkHandler(),
                LoyaltyDeepLinkHandler(),
                PicksDeepLinkHandler(),
                SupportDeepLinkHandler(),
                TermsDeepLinkHandler(),
                PrivacyPolicyDeepLinkHandler(),
                ProfileEditDeepLinkHandler(),
                EvviNoDeeplinkProcessor(featureManager),
                FavoritesPageDeeplinkProcessor(featureManager),
                FavoritesProductsDeeplinkProcessor(featureManager),
                FavoritesMerchantsDeeplinkProcessor(featureManager),
                MarketplaceDeeplinkHandler(),
            )
        ),
        userStore
    )

    private val allOn = TestFeatureManager(
        FavoritesFeatureState(true), TaldeTecOrderFlowState(true), TaldeTecMapState(true)
    )

    /** What ForefrontActivity.onNewIntent starts for an incoming link, or null when it stays. */
    private fun DeeplinkRouter.open(link: String?): Intent? =
        createIntentFor(resolve(Intent(Intent.ACTION_VIEW, link?.let(Uri::parse))))

    @Test
    fun eachKindOfLinkOpensItsScreen() {
        val router = router(allOn)
        val expected = mapOf(
            "albevo://referral?code=AB12" to "albevo://referral?code=AB12",
            "https://links.example/referral/CD34" to "albevo://referral?code=CD34",
            "albevo://bundle-page/12/34" to "albevo://bundle-page/12/34",
            "albevo://cart" to "albevo://cart",
            "https://links.example/#/loyalty" to "albevo://loyalty",
            "albevo://profile_edit" to "albevo://profile_edit",
            "deliveryapp://takeaway?foodcourt=26" to "deliveryapp://takeaway?foodcourt=26",
            "albevo://favorites_page" to "albevo://favorites_page",
            "https://links.example/favorites_products?collection_type=0" to "albevo://favorites_products?collection_type=0",
            "https://links.example/marketplace_product_review" to "exampleapp://marketplace_product_review",
        )
        for ((link, screen) in expected) {
            assertEquals(link, screen, router.open(link)?.data?.toString())
        }
        val support = router.open("albevo://support/42")!!
        assertEquals(42, support.getIntExtra("orderId", -1))

        // A link no processor takes, and a referral link whose code is empty, open nothing.
        assertTrue(router.resolve(Intent(Intent.ACTION_VIEW, Uri.parse("albevo://nowhere"))) is DeeplinkObject.UnknownDeeplink)
        assertNull(router.open("albevo://nowhere"))
        assertNull(router.open("albevo://referral?code="))
    }

    @Test
    fun featureGatedLinksParseButOpenNothingWhileTheFeatureIsOff() {
        val router = router(
            TestFeatureManager(FavoritesFeatureState(false), TaldeTecOrderFlowState(false), TaldeTecMapState(false))
        )
        assertTrue(router.resolve(Intent(Intent.ACTION_VIEW, Uri.parse("albevo://favorites_page")))
            is DeeplinkObject.FavoritesPageDeeplink)
        assertNull(router.open("albevo://favorites_page"))
        assertNull(router.open("deliveryapp://taldetec"))
    }

    @Test
    fun aPushLinkKeptInTheStoreIsOpenedOnceWhenTheIntentCarriesNoLink() {
        val router = router(allOn)
        userStore.brazeContentCardPushDeeplink = "albevo://picks"

        assertEquals("albevo://picks", router.open(null)?.data?.toString())
        assertNull(userStore.brazeContentCardPushDeeplink)
        assertNull(router.open(""))
    }
}

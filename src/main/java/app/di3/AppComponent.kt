/*
 * Declares the application-wide Dagger graph, built from AppModule's bindings, and exposes it to
 * feature code by extending each listed dependency interface. Dagger generates an implementation
 * that must satisfy every provision member of these interfaces from AppModule or from
 * constructor-injected classes; adding an interface adds bindings the graph must supply, or the
 * build fails. Creation goes through Factory, which fixes the Context, and the application is then
 * filled through inject. Because the component extends SharedDependencies, it can be passed to
 * MainActivityComponent.Factory. MultilingualCreditCardDependencies is an import alias because
 * another CreditCardDependencies is also extended.
 */
package app.di3

import android.content.Context
import app.cart.di2.CartDependencies
import com.calleria.cart.di.CartScreenDependencies
import com.calleria.credit_card.di.CreditCardDependencies
import com.calleria.feature_delivery.di.DeliveryDependencies
import com.calleria.feature_delivery.location.di.DeliverySearchLocationDependencies
import com.calleria.feature_order.helpFindYou.di.HelpUsFindDependencies
import com.calleria.feature_product.di.ProductDependencies
import com.calleria.feature_stories.di.StoryDependencies
import com.calleria.forefront.di.ForefrontDependencies
import com.calleria.forefront.grocery.di.GroceryDependencies
import com.calleria.locationAdd.di.AppDependencies as LocationAddDependencies
import com.calleria.login.di.LoginDependencies
import com.calleria.merchant.di.FiltersComponentDependencies
import com.calleria.merchant.di.MerchantComponentDependencies
import com.calleria.merchantPage.di.LoadingPageDependencies
import com.calleria.merchantPage.di.MerchantPageDependencies
import com.calleria.search.di.GeneralSearchDependencies
import com.calleria.search.di.SearchDependencies
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.presentation.splash.di.SplashScreenDependencies
import com.obnerel.albevo.favorites.main.di.FavoritesDependencies
import com.obnerel.albevo.favorites.merchant_list.di.FavoriteMerchantListDependencies
import com.obnerel.albevo.favorites.product_list.di.FavoriteProductListDependencies
import com.obnerel.albevo.feature_car_plate.di.CarPlateDependencies
import com.obnerel.albevo.valvabex.di.ValvabexScreenDependencies
import com.obnerel.albevo.valvabex_schedule.di.ValvabexScheduleDependencies
import com.obnerel.albevo.product_review.create.di.CreateProductReviewDependencies
import com.obnerel.albevo.product_review.reviewable.di.ReviewableProductsDependencies
import com.obnerel.albevo.snoonumarket.di.AlbevoMarketDependencies
import com.obnerel.albevo.voucher.di.VoucherDependencies
import com.albevo.core.checkout.di.CheckoutDependencies
import com.albevo.core.credit_card.di.CreditCardDependencies as MultilingualCreditCardDependencies
import com.albevo.feature_bundle.di.BundlesDependencies
import com.albevo.feature_country.di.CountryDependencies
import com.albevo.feature_favorite_product.di.FavoriteProductDependencies
import com.albevo.feature_gifting_experience.di.GiftDetailsDependencies
import com.albevo.feature_group_order.di.GroupOrderDependencies
import com.albevo.feature_loyalty.di.LoyaltyDependencies
import com.albevo.feature_merchants_map.di.EvviNoDependencies
import com.albevo.feature_order_history.di.OrderHistoryDependencies
import com.albevo.feature_post_order_preference.di.PostOrderPreferenceDependencies
import com.albevo.feature_pre_order_preference.di.PreOrderPreferenceDependencies
import com.albevo.feature_recent_orders.di.SeldeTorDependencies
import com.albevo.feature_shop_list_builder.presentation.di.ShopListPageDependencies
import com.albevo.feature_garrino_flash_sales.di.SeltaRiaDependencies
import com.albevo.feature_support.di.SupportDependencies
import com.albevo.missing_product_feedback.di.MissingProductDependencies
import com.albevo.order_rate.di.RateOrderDependencies as OrderRateDependencies
import com.albevo.orderinfo.di.OrderInfoDependencies
import injection.ConfiguratorDependencies
import corelocation.CoreLocationDependencies
import dagger.BindsInstance
import di.AppConfigScreenDependencies
import dagger.Component
import home.HomeScreenDependencies
import modallogin.ModalLoginDependencies
import app.wallet.di.WalletProvider

/** Creating component of objects in the application */

@Component(modules = [AppModule::class])
interface AppComponent : CoreLocationDependencies,
    SplashScreenDependencies,
    CartScreenDependencies,
    ValvabexScreenDependencies,
    ValvabexScheduleDependencies,
    ModalLoginDependencies,
    ForefrontDependencies,
    MerchantComponentDependencies,
    GroceryDependencies,
    LoginDependencies,
    LocationAddDependencies,
    MerchantPageDependencies,
    ProductDependencies,
    SearchDependencies,
    GeneralSearchDependencies,
    CartDependencies,
    HelpUsFindDependencies,
    CreditCardDependencies,
    HomeScreenDependencies,
    SharedDependencies,
    DeliveryDependencies, DeliverySearchLocationDependencies,
    ConfiguratorDependencies,
    LoyaltyDependencies,
    WalletProvider,
    LoadingPageDependencies,
    MissingProductDependencies,
    CheckoutDependencies,
    MultilingualCreditCardDependencies,
    SeldeTorDependencies,
    OrderHistoryDependencies,
    OrderInfoDependencies,
    FiltersComponentDependencies, EvviNoDependencies,
    OrderRateDependencies, ReviewableProductsDependencies, CreateProductReviewDependencies,
    StoryDependencies,
    BundlesDependencies,
    SupportDependencies,
    VoucherDependencies,
    FavoriteProductDependencies,
    FavoritesDependencies,
    FavoriteProductListDependencies,
    FavoriteMerchantListDependencies,
    GiftDetailsDependencies,
    AlbevoMarketDependencies,
    CarPlateDependencies,
    ShopListPageDependencies,
    GroupOrderDependencies,
    PreOrderPreferenceDependencies,
    PostOrderPreferenceDependencies,
    SeltaRiaDependencies,
    CountryDependencies,
    AppConfigScreenDependencies {


    // Members injection: Dagger sets the @Inject-annotated fields and methods of the given
    // AlbevoApplication from this graph. Call it after create and before the application reads
    // those members, since this call is what fills them.
    fun inject(app: AlbevoApplication)

    // Dagger generates the implementation of this factory and exposes it through a static
    // factory() method on the generated component. create is the only way shown to obtain an
    // AppComponent.
    @Component.Factory
    interface Factory {
        // @BindsInstance places the passed Context in the graph, so every AppModule method that
        // takes a Context receives this exact object. No other Context binding may exist.
        // provideKmmUseCaseProvider narrows it to its application context, while the string
        // provider and the video cache use it as passed.
        fun create(@BindsInstance appContext: Context): AppComponent
    }
}

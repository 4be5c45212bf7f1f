/*
 * Binds a product page layout, rooted at a CardView, to one typed field per required view.
 * bind(View) looks up thirty-four children by id in a fixed order. Three of those children are
 * included sections, and their views are handed to HeaderSectionBinding, FooterSectionBinding and
 * SummarySectionBinding. The first lookup that returns null ends the scan with an exception naming
 * that id, so a binding is never built with a missing field. On success the private constructor
 * only stores the references, and getRoot() returns the root cast to CardView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import product.nav.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductPageBinding implements ViewBinding {
  /**
   * The root is private and typed as CardView. Callers reach it only through getRoot(), and bind
   * never looks it up by id; it only casts it.
   */
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  /**
   * Filled from the relatedRecycler id. relatedList further down is a separate RecyclerView with
   * its own id, so the two are distinct views even though they share a type.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView relatedRecycler;

  /**
   * A ConstraintLayout helper rather than a visible widget, yet it is still required: if the
   * layout drops its id, bind fails here as it would for any other view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cardContainer;

  /**
   * One of four ImageView fields, along with iconImage, closeIcon and shareIcon. Each has its own
   * id, and only the order of constructor arguments keeps them apart.
   */
  @NonNull
  public final android.widget.ImageView imageView;

  /**
   * Here contentLayout is a looked-up child of the CardView root, not the root itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final com.calleria.ui.components.DiscountChipList discountChips;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.EditText searchInput;

  /**
   * Holds a nested binding, not a View: bind looks up the included view by the headerSection id
   * and passes it to HeaderSectionBinding.bind.
   */
  @NonNull
  public final HeaderSectionBinding headerBinding;

  @NonNull
  public final android.widget.FrameLayout headerContainer;

  @NonNull
  public final FooterSectionBinding footerBinding;

  @NonNull
  public final com.calleria.core.merchant.ui.MerchantButton merchantButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

  @NonNull
  public final com.google.android.material.card.MaterialCardView promoCard;

  @NonNull
  public final android.widget.FrameLayout emptyContainer;

  @NonNull
  public final com.calleria.ui.components.ProblemView problemView;

  @NonNull
  public final com.calleria.ui.components.expandable_text.ExpandableTextView expandableText;

  /**
   * Built the same way, from the summarySection id through SummarySectionBinding.bind.
   */
  @NonNull
  public final SummarySectionBinding summaryBinding;

  @NonNull
  public final com.albevo.product_recommendations.ProductRecommendationsListV2 recommendationsList;

  /**
   * Filled from the pageTitleText id, so the field name and the resource id differ; in the layout,
   * look for pageTitleText rather than titleText.
   */
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.FrameLayout bannerContainer;

  @NonNull
  public final android.widget.TextView subtitleText;

  /**
   * The indicator and the pager are bound independently; nothing in this class connects the
   * indicator to the pager.
   */
  @NonNull
  public final com.zhpan.indicator.IndicatorView pageIndicator;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @NonNull
  public final android.widget.ImageView closeIcon;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.ImageView shareIcon;

  /**
   * A ConstraintLayout Group, whose visibility applies to the views it references; it is found and
   * stored like any other child view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group contentGroup;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.widget.TextView noteText;

  @NonNull
  public final com.calleria.feature_product.presentation.view.specialRequest.SpecialRequestView specialRequestView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView relatedList;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

  @NonNull
  public final com.google.android.material.card.MaterialCardView actionCard;

  /**
   * Only bind calls this constructor. The parameter order must match the argument order of the
   * call in bind, because many neighbours share a type (priceText and noteText are both TextView),
   * so a swap would still compile.
   */
  private ProductPageBinding(
      @NonNull androidx.cardview.widget.CardView rootView,
      @NonNull androidx.recyclerview.widget.RecyclerView relatedRecycler,
      @NonNull androidx.constraintlayout.widget.Barrier barrier,
      @NonNull com.google.android.material.card.MaterialCardView cardContainer,
      @NonNull android.widget.ImageView imageView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      @NonNull com.calleria.ui.components.DiscountChipList discountChips,
      @NonNull android.widget.ImageView iconImage, @NonNull android.widget.EditText searchInput,
      @NonNull HeaderSectionBinding headerBinding,
      @NonNull android.widget.FrameLayout headerContainer,
      @NonNull FooterSectionBinding footerBinding,
      @NonNull com.calleria.core.merchant.ui.MerchantButton merchantButton,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout bottomLayout,
      @NonNull com.google.android.material.card.MaterialCardView promoCard,
      @NonNull android.widget.FrameLayout emptyContainer,
      @NonNull com.calleria.ui.components.ProblemView problemView,
      @NonNull com.calleria.ui.components.expandable_text.ExpandableTextView expandableText,
      @NonNull SummarySectionBinding summaryBinding,
      @NonNull com.albevo.product_recommendations.ProductRecommendationsListV2 recommendationsList,
      @NonNull android.widget.TextView titleText,
      @NonNull android.widget.FrameLayout bannerContainer,
      @NonNull android.widget.TextView subtitleText,
      @NonNull com.zhpan.indicator.IndicatorView pageIndicator,
      @NonNull androidx.viewpager2.widget.ViewPager2 viewPager,
      @NonNull android.widget.ImageView closeIcon,
      @NonNull androidx.core.widget.NestedScrollView scrollView,
      @NonNull android.widget.ImageView shareIcon,
      @NonNull androidx.constraintlayout.widget.Group contentGroup,
      @NonNull android.widget.TextView priceText, @NonNull android.widget.TextView noteText,
      @NonNull com.calleria.feature_product.presentation.view.specialRequest.SpecialRequestView specialRequestView,
      @NonNull androidx.recyclerview.widget.RecyclerView relatedList,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout footerLayout,
      @NonNull com.google.android.material.card.MaterialCardView actionCard) {
    // Plain assignment with no checks; non-null values rest on bind having rejected every null
    // before calling here.
    this.rootView = rootView;
    this.relatedRecycler = relatedRecycler;
    this.barrier = barrier;
    this.cardContainer = cardContainer;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.discountChips = discountChips;
    this.iconImage = iconImage;
    this.searchInput = searchInput;
    this.headerBinding = headerBinding;
    this.headerContainer = headerContainer;
    this.footerBinding = footerBinding;
    this.merchantButton = merchantButton;
    this.bottomLayout = bottomLayout;
    this.promoCard = promoCard;
    this.emptyContainer = emptyContainer;
    this.problemView = problemView;
    this.expandableText = expandableText;
    this.summaryBinding = summaryBinding;
    this.recommendationsList = recommendationsList;
    this.titleText = titleText;
    this.bannerContainer = bannerContainer;
    this.subtitleText = subtitleText;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
    this.closeIcon = closeIcon;
    this.scrollView = scrollView;
    this.shareIcon = shareIcon;
    this.contentGroup = contentGroup;
    this.priceText = priceText;
    this.noteText = noteText;
    this.specialRequestView = specialRequestView;
    this.relatedList = relatedList;
    this.footerLayout = footerLayout;
    this.actionCard = actionCard;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CardView return type, so callers get the card
   * without casting.
   */
  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  /**
   * Every view must exist under rootView. No field is optional, so a single absent id in the
   * layout makes the whole bind fail.
   */
  @NonNull
  public static ProductPageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Only the path where every lookup succeeds reaches the return inside this block, so leaving
    // the block always means a lookup failed.
    missingId: {
      // Lookups run in the order written, so when several ids are missing the exception reports
      // the earliest one. For example, with both barrier and actionCard absent, it names barrier.
      id = ResourceIds.relatedRecycler;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view with the right id but a different class throws ClassCastException here instead of
      // giving null.
      androidx.recyclerview.widget.RecyclerView relatedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (relatedRecycler == null) {
        break missingId;
      }

      id = ResourceIds.barrier;
      androidx.constraintlayout.widget.Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.cardContainer;
      com.google.android.material.card.MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = ResourceIds.imageView;
      android.widget.ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      androidx.constraintlayout.widget.ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.discountChips;
      com.calleria.ui.components.DiscountChipList discountChips = ViewBindings.findChildViewById(rootView, id);
      if (discountChips == null) {
        break missingId;
      }

      id = ResourceIds.iconImage;
      android.widget.ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.searchInput;
      android.widget.EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // An included section: the raw View is looked up and null-checked like the others, then
      // turned into a typed nested binding.
      id = ResourceIds.headerSection;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises surfaces
      // before later outer views are checked.
      HeaderSectionBinding binding_headerBinding = HeaderSectionBinding.bind(headerBinding);

      id = ResourceIds.headerContainer;
      android.widget.FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ResourceIds.footerSection;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // Same pattern as the header; the footer section is bound before merchantButton and the rest
      // are checked.
      FooterSectionBinding binding_footerBinding = FooterSectionBinding.bind(footerBinding);

      id = ResourceIds.merchantButton;
      com.calleria.core.merchant.ui.MerchantButton merchantButton = ViewBindings.findChildViewById(rootView, id);
      if (merchantButton == null) {
        break missingId;
      }

      id = ResourceIds.bottomLayout;
      androidx.constraintlayout.widget.ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ResourceIds.promoCard;
      com.google.android.material.card.MaterialCardView promoCard = ViewBindings.findChildViewById(rootView, id);
      if (promoCard == null) {
        break missingId;
      }

      id = ResourceIds.emptyContainer;
      android.widget.FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = ResourceIds.problemView;
      com.calleria.ui.components.ProblemView problemView = ViewBindings.findChildViewById(rootView, id);
      if (problemView == null) {
        break missingId;
      }

      id = ResourceIds.expandableText;
      com.calleria.ui.components.expandable_text.ExpandableTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = ResourceIds.summarySection;
      View summaryBinding = ViewBindings.findChildViewById(rootView, id);
      if (summaryBinding == null) {
        break missingId;
      }
      // The summary section is bound the same way, after expandableText and before
      // recommendationsList.
      SummarySectionBinding binding_summaryBinding = SummarySectionBinding.bind(summaryBinding);

      id = ResourceIds.recommendationsList;
      com.albevo.product_recommendations.ProductRecommendationsListV2 recommendationsList = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsList == null) {
        break missingId;
      }

      id = ResourceIds.pageTitleText;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.bannerContainer;
      android.widget.FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.pageIndicator;
      com.zhpan.indicator.IndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = ResourceIds.viewPager;
      androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ResourceIds.closeIcon;
      android.widget.ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ResourceIds.scrollView;
      androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.shareIcon;
      android.widget.ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = ResourceIds.contentGroup;
      androidx.constraintlayout.widget.Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = ResourceIds.priceText;
      android.widget.TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.noteText;
      android.widget.TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // specialRequestView comes near the end of the sequence, so a layout missing it fails only
      // after all earlier views, including the three sections, were found.
      id = ResourceIds.specialRequestView;
      com.calleria.feature_product.presentation.view.specialRequest.SpecialRequestView specialRequestView = ViewBindings.findChildViewById(rootView, id);
      if (specialRequestView == null) {
        break missingId;
      }

      id = ResourceIds.relatedList;
      androidx.recyclerview.widget.RecyclerView relatedList = ViewBindings.findChildViewById(rootView, id);
      if (relatedList == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      androidx.constraintlayout.widget.ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.actionCard;
      com.google.android.material.card.MaterialCardView actionCard = ViewBindings.findChildViewById(rootView, id);
      if (actionCard == null) {
        break missingId;
      }

      // Every lookup has passed. The root is cast to CardView only now, so a root of another type
      // passes every lookup but throws ClassCastException here, after the nested bindings were
      // built.
      return new ProductPageBinding((androidx.cardview.widget.CardView) rootView, relatedRecycler,
          barrier, cardContainer, imageView, contentLayout, discountChips, iconImage, searchInput,
          binding_headerBinding, headerContainer, binding_footerBinding, merchantButton,
          bottomLayout, promoCard, emptyContainer, problemView, expandableText, binding_summaryBinding,
          recommendationsList, titleText, bannerContainer, subtitleText, pageIndicator, viewPager,
          closeIcon, scrollView, shareIcon, contentGroup, priceText, noteText, specialRequestView,
          relatedList, footerLayout, actionCard);
    }
    // id still holds the value assigned just before the break, which is the failing lookup.
    // getResourceName turns it into a readable name, or throws Resources.NotFoundException if the
    // id has none.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, with the resource name appended to the
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

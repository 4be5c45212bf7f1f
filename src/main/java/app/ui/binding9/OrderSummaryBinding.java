/*
 * Holds typed references to the views of the order summary layout so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which builds the layout from
 * LayoutIds.order_summary and passes it to bind, or by calling bind on a view tree already
 * inflated from that layout. bind finds each required child by its ActionIds id, wraps the
 * included footer in its own LinearRootBinding, and hands every reference to the private
 * constructor, so every instance has all fields set. If any child is absent, bind throws an
 * exception naming the missing id and returns no partial binding. The instance keeps no state
 * beyond these final references.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.navigation.ActionIds;
import app.navigation.LayoutIds;

import com.calleria.cart.component.PromotionsBannersView;
import com.calleria.cart.component.VoucherViewV1;
import com.calleria.core.merchant.ui.CartOrderReceivingOptionsView;
import com.calleria.ui.components.CashbackTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.albevo.core.fenterix.RestrictedZoneBannerView;
import com.albevo.core.ui_kit.delivery_fee.OrderProgressView;
import com.albevo.product_recommendations.ProductRecommendationsList;

/**
 * Each public field refers to a view inside the tree rooted at rootLayout. The fields are final,
 * so binding a different view tree needs a new instance from bind.
 */
public final class OrderSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it is given to
   * ConstraintLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final RestrictedZoneBannerView restrictedZoneBanner;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final CashbackTextView cashbackText;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final LinearLayout fourthRow;

  /**
   * A ComposeView draws nothing until the caller sets content on it. The binding only holds the
   * reference.
   */
  @NonNull
  public final ComposeView composeHeader;

  @NonNull
  public final CartOrderReceivingOptionsView receivingOptions;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Plain View references. bind only checks that a view with each id exists, so any View subclass
   * in the layout is accepted here.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ComposeView composeFooter;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final OrderProgressView orderProgress;

  /**
   * This Group is a ConstraintLayout helper, not a container. Changing its visibility changes the
   * visibility of the views it references.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final ProductRecommendationsList productRecommendations;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final PromotionsBannersView promotionsBanners;

  /**
   * Holds a LinearRootBinding that bind builds from the included view, rather than the included
   * view itself.
   */
  @NonNull
  public final LinearRootBinding footerInclude;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView feeText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final AppCompatTextView etaText;

  @NonNull
  public final VoucherViewV1 voucherView;

  /**
   * Private, so bind is the only caller, and it passes a non-null view for each parameter. The
   * constructor only stores the references and does no lookup or checking of its own.
   */
  private OrderSummaryBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView labelText, @NonNull RestrictedZoneBannerView restrictedZoneBanner,
      @NonNull MaterialButton primaryButton, @NonNull CardView card,
      @NonNull AppCompatTextView subtitleText, @NonNull CashbackTextView cashbackText,
      @NonNull MaterialButton secondaryButton, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
      @NonNull LinearLayout thirdRow, @NonNull LinearLayout fourthRow,
      @NonNull ComposeView composeHeader, @NonNull CartOrderReceivingOptionsView receivingOptions,
      @NonNull ConstraintLayout footerLayout, @NonNull View topDivider,
      @NonNull View middleDivider, @NonNull View bottomDivider, @NonNull ComposeView composeFooter,
      @NonNull ImageView image, @NonNull LinearLayout actionRow,
      @NonNull RecyclerView recyclerView, @NonNull OrderProgressView orderProgress,
      @NonNull Group groupContent, @NonNull ProductRecommendationsList productRecommendations,
      @NonNull TextView infoText, @NonNull PromotionsBannersView promotionsBanners,
      @NonNull LinearRootBinding footerInclude, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView totalText,
      @NonNull AppCompatTextView feeText, @NonNull AppCompatTextView noteText,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView discountText, @NonNull TextView nameText,
      @NonNull TextView addressText, @NonNull AppCompatTextView etaText,
      @NonNull VoucherViewV1 voucherView) {
    // Each parameter has the same name as its field, so the this prefix is what tells them apart.
    this.rootLayout = rootLayout;
    this.labelText = labelText;
    this.restrictedZoneBanner = restrictedZoneBanner;
    this.primaryButton = primaryButton;
    this.card = card;
    this.subtitleText = subtitleText;
    this.cashbackText = cashbackText;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.composeHeader = composeHeader;
    this.receivingOptions = receivingOptions;
    this.footerLayout = footerLayout;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
    this.composeFooter = composeFooter;
    this.image = image;
    this.actionRow = actionRow;
    this.recyclerView = recyclerView;
    this.orderProgress = orderProgress;
    this.groupContent = groupContent;
    this.productRecommendations = productRecommendations;
    this.infoText = infoText;
    this.promotionsBanners = promotionsBanners;
    this.footerInclude = footerInclude;
    this.scrollView = scrollView;
    this.amountText = amountText;
    this.totalText = totalText;
    this.feeText = feeText;
    this.noteText = noteText;
    this.toolbar = toolbar;
    this.priceText = priceText;
    this.discountText = discountText;
    this.nameText = nameText;
    this.addressText = addressText;
    this.etaText = etaText;
    this.voucherView = voucherView;
  }

  /**
   * Returns the view that was passed to bind, already cast. When the binding comes from inflate,
   * this is the newly inflated root, and it is attached to parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates and binds in one step. parent may be null only when attachToParent is false, since
   * attaching calls parent.addView.
   */
  @NonNull
  public static OrderSummaryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself. A non-null parent still
    // lets the inflater build layout parameters for the root from the parent's type.
    View root = inflater.inflate(LayoutIds.order_summary, parent, false);
    // Attachment is done by hand so that root stays the inflated layout. inflate with attachToRoot
    // true would return the parent instead, and bind would then receive the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView, not rootView itself. The order of the lookups
   * decides which id is reported when several views are missing.
   */
  @NonNull
  public static OrderSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The success path returns from inside this labelled block. Control reaches the code after the
    // block only through a break, with id holding the id whose lookup failed.
    missingId: {
      id = ActionIds.label_text;
      // findChildViewById is generic and takes its type from this assignment. A view with the
      // right id but an unrelated class fails here with ClassCastException, not with the
      // missing-view error.
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ActionIds.restricted_zone_banner;
      RestrictedZoneBannerView restrictedZoneBanner = ViewBindings.findChildViewById(rootView, id);
      if (restrictedZoneBanner == null) {
        break missingId;
      }

      id = ActionIds.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // Example: if both card and toolbar are missing, the lookups for labelText through
      // primaryButton succeed. Then id is set to ActionIds.card, the lookup returns null, and the
      // break leaves id at card. Only card is reported, and toolbar is never checked.
      id = ActionIds.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ActionIds.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ActionIds.cashback_text;
      CashbackTextView cashbackText = ViewBindings.findChildViewById(rootView, id);
      if (cashbackText == null) {
        break missingId;
      }

      id = ActionIds.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ActionIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ActionIds.first_row;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = ActionIds.second_row;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = ActionIds.third_row;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = ActionIds.fourth_row;
      LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = ActionIds.compose_header;
      ComposeView composeHeader = ViewBindings.findChildViewById(rootView, id);
      if (composeHeader == null) {
        break missingId;
      }

      id = ActionIds.receiving_options;
      CartOrderReceivingOptionsView receivingOptions = ViewBindings.findChildViewById(rootView, id);
      if (receivingOptions == null) {
        break missingId;
      }

      id = ActionIds.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ActionIds.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ActionIds.middle_divider;
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = ActionIds.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ActionIds.compose_footer;
      ComposeView composeFooter = ViewBindings.findChildViewById(rootView, id);
      if (composeFooter == null) {
        break missingId;
      }

      id = ActionIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ActionIds.action_row;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = ActionIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ActionIds.order_progress;
      OrderProgressView orderProgress = ViewBindings.findChildViewById(rootView, id);
      if (orderProgress == null) {
        break missingId;
      }

      // A Group is itself a child view of the ConstraintLayout, so it is found by id like any
      // other view.
      id = ActionIds.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = ActionIds.product_recommendations;
      ProductRecommendationsList productRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (productRecommendations == null) {
        break missingId;
      }

      id = ActionIds.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ActionIds.promotions_banners;
      PromotionsBannersView promotionsBanners = ViewBindings.findChildViewById(rootView, id);
      if (promotionsBanners == null) {
        break missingId;
      }

      // The included footer is fetched as a plain View because LinearRootBinding.bind resolves its
      // typed children below, not this method.
      id = ActionIds.footer_include;
      View footerInclude = ViewBindings.findChildViewById(rootView, id);
      if (footerInclude == null) {
        break missingId;
      }
      // If LinearRootBinding.bind throws, the exception leaves this method directly and bypasses
      // the missing-id handler at the end. The later lookups, starting with scrollView, then never
      // run.
      LinearRootBinding binding_footerInclude = LinearRootBinding.bind(footerInclude);

      id = ActionIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ActionIds.amount_text;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ActionIds.total_text;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = ActionIds.fee_text;
      AppCompatTextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = ActionIds.note_text;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ActionIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ActionIds.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ActionIds.discount_text;
      AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = ActionIds.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ActionIds.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = ActionIds.eta_text;
      AppCompatTextView etaText = ViewBindings.findChildViewById(rootView, id);
      if (etaText == null) {
        break missingId;
      }

      // This is the last required view. Reaching the return below means every lookup succeeded.
      id = ActionIds.voucher_view;
      VoucherViewV1 voucherView = ViewBindings.findChildViewById(rootView, id);
      if (voucherView == null) {
        break missingId;
      }

      // The root is cast, not looked up. A rootView whose class is not ConstraintLayout throws
      // ClassCastException even after every child was found.
      return new OrderSummaryBinding((ConstraintLayout) rootView, labelText, restrictedZoneBanner,
          primaryButton, card, subtitleText, cashbackText, secondaryButton, contentLayout,
          firstRow, secondRow, thirdRow, fourthRow, composeHeader, receivingOptions, footerLayout,
          topDivider, middleDivider, bottomDivider, composeFooter, image, actionRow, recyclerView,
          orderProgress, groupContent, productRecommendations, infoText, promotionsBanners,
          binding_footerInclude, scrollView, amountText, totalText, feeText, noteText, toolbar,
          priceText, discountText, nameText, addressText, etaText, voucherView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name of the form package:type/entry, and throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the rule that every field of a returned binding is non-null, so no
    // partly filled instance is ever created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

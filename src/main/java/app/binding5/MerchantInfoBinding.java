/*
 * Collects references to the eighteen child views of a merchant information layout whose root is a
 * ConstraintLayout. Callers inflate the layout themselves and pass its root to bind; there is no
 * inflate helper here. bind looks up each child by id in a fixed order, casts the root, and hands
 * everything to the private constructor. If any child is absent, bind stops at that lookup and
 * throws with the resource name of the missing id, so a successful bind leaves every field
 * non-null.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.core.merchant.ui.MerchantDeliveryOptionsView;
import com.calleria.ui.components.AveragePriceIndicatorView;
import com.calleria.ui.components.DiscountChipList;
import com.calleria.ui.components.FavouriteHeartButton;
import com.calleria.ui.components.MerchantRatingReviewCountView;

import res.ActionIds;

public final class MerchantInfoBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout, so bind casts the incoming root once and getRoot can return the
   * specific type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AveragePriceIndicatorView priceIndicator;

  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatTextView deliveryLabel;

  @NonNull
  public final MerchantDeliveryOptionsView deliveryOptions;

  @NonNull
  public final DiscountChipList discountChips;

  @NonNull
  public final FavouriteHeartButton favouriteButton;

  /**
   * ComposeView hosts Jetpack Compose content inside this view hierarchy; bind only locates it and
   * sets no content.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * A nested ConstraintLayout distinct from the root; it is looked up among the root's children
   * like every other field.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final MerchantRatingReviewCountView ratingCountView;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final View bottomDivider;

  /**
   * Private and unchecked: it trusts bind to supply the cast root and eighteen non-null children.
   */
  private MerchantInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AveragePriceIndicatorView priceIndicator, @NonNull View separatorView,
      @NonNull AppCompatTextView deliveryLabel, @NonNull MerchantDeliveryOptionsView deliveryOptions,
      @NonNull DiscountChipList discountChips, @NonNull FavouriteHeartButton favouriteButton,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout infoLayout,
      @NonNull ImageView iconImage, @NonNull ImageView arrowImage,
      @NonNull MerchantRatingReviewCountView ratingCountView, @NonNull LinearLayout extraLayout,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
      @NonNull AppCompatTextView textFive, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.priceIndicator = priceIndicator;
    this.separatorView = separatorView;
    this.deliveryLabel = deliveryLabel;
    this.deliveryOptions = deliveryOptions;
    this.discountChips = discountChips;
    this.favouriteButton = favouriteButton;
    this.composeView = composeView;
    this.infoLayout = infoLayout;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.ratingCountView = ratingCountView;
    this.extraLayout = extraLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Returns the ConstraintLayout passed to bind, already cast, so constraint-specific API is
   * available without a further cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The labelled block lets any failed lookup jump straight to the shared error path below, with
   * id still holding the failing id. This avoids repeating the throw eighteen times.
   */
  @NonNull
  public static MerchantInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ActionIds.priceIndicator;
      AveragePriceIndicatorView priceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (priceIndicator == null) {
        break missingId;
      }

      id = ActionIds.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ActionIds.deliveryLabel;
      AppCompatTextView deliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLabel == null) {
        break missingId;
      }

      id = ActionIds.deliveryOptions;
      MerchantDeliveryOptionsView deliveryOptions = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptions == null) {
        break missingId;
      }

      id = ActionIds.discountChips;
      DiscountChipList discountChips = ViewBindings.findChildViewById(rootView, id);
      if (discountChips == null) {
        break missingId;
      }

      id = ActionIds.favouriteButton;
      FavouriteHeartButton favouriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favouriteButton == null) {
        break missingId;
      }

      id = ActionIds.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = ActionIds.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ActionIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ActionIds.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = ActionIds.ratingCountView;
      MerchantRatingReviewCountView ratingCountView = ViewBindings.findChildViewById(rootView, id);
      if (ratingCountView == null) {
        break missingId;
      }

      id = ActionIds.extraLayout;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      // The five text views are looked up in numeric order. When several are missing, the reported
      // id is the first one absent; for example, textTwo is reported when both textTwo and
      // textFour are gone.
      id = ActionIds.textOne;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ActionIds.textTwo;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ActionIds.textThree;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ActionIds.textFour;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = ActionIds.textFive;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = ActionIds.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. A root of the wrong type that is
      // also missing a child reports the missing id. One with every child present fails here with
      // ClassCastException.
      return new MerchantInfoBinding((ConstraintLayout) rootView, priceIndicator, separatorView, deliveryLabel, deliveryOptions, discountChips, favouriteButton, composeView, infoLayout, iconImage, arrowImage, ratingCountView, extraLayout, textOne, textTwo, textThree, textFour, textFive, bottomDivider);
    }
    // Here id is the last value assigned before the break, which is always the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

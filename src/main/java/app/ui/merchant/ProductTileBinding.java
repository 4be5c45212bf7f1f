/*
 * Binds a product tile rooted in a CardView to typed fields for its indicators, buttons, labels
 * and icons, plus a nested price block. inflate builds the tile layout and passes it to bind,
 * which looks up fifteen children in a fixed order and stops at the first missing one. The price
 * block child is bound in turn through PriceBlockBinding, so its own priceText must be present
 * too. The result exposes that nested binding rather than the raw view.
 */
package app.ui.merchant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.ui.components.AveragePriceIndicatorView;
import com.calleria.ui.components.DiscountChipList;
import com.calleria.ui.components.FavouriteHeartButton;
import com.calleria.core.merchant.MerchantLayoutIds;
import com.calleria.core.merchant.MerchantViewIds;
import com.google.android.material.textview.MaterialTextView;

public final class ProductTileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AveragePriceIndicatorView priceIndicator;

  @NonNull
  public final DiscountChipList discountChips;

  @NonNull
  public final FavouriteHeartButton favouriteButton;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final MaterialTextView nameLabel;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final AppCompatTextView reviewText;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ImageView heartIcon;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Holds the nested binding, so callers reach the price text as priceBlock.priceText and the
   * block's root through priceBlock.getRoot().
   */
  @NonNull
  public final PriceBlockBinding priceBlock;

  private ProductTileBinding(@NonNull CardView rootView,
      @NonNull AveragePriceIndicatorView priceIndicator, @NonNull DiscountChipList discountChips,
      @NonNull FavouriteHeartButton favouriteButton, @NonNull CardView cardContainer,
      @NonNull MaterialTextView nameLabel, @NonNull LinearLayout infoLayout,
      @NonNull AppCompatImageView thumbnail, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull TextView ratingText,
      @NonNull AppCompatTextView reviewText, @NonNull ImageView badgeIcon,
      @NonNull CardView imageCard, @NonNull ImageView heartIcon, @NonNull ImageView arrowIcon,
      @NonNull PriceBlockBinding priceBlock) {
    this.rootView = rootView;
    this.priceIndicator = priceIndicator;
    this.discountChips = discountChips;
    this.favouriteButton = favouriteButton;
    this.cardContainer = cardContainer;
    this.nameLabel = nameLabel;
    this.infoLayout = infoLayout;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
    this.badgeIcon = badgeIcon;
    this.imageCard = imageCard;
    this.heartIcon = heartIcon;
    this.arrowIcon = arrowIcon;
    this.priceBlock = priceBlock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTileBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the card gets layout params from parent
    // without being added to it. The manual addView afterwards needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(MerchantLayoutIds.productTile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the detached root rather than the parent keeps the child lookups confined to this
    // tile, even when parent holds other tiles.
    return bind(root);
  }

  @NonNull
  public static ProductTileBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out to the error below.
    int id;
    // id is reassigned before every lookup, so after a break it names the child that was absent.
    // Of the fifteen lookups, only the first missing one in this order is reported.
    missingId: {
      id = MerchantViewIds.averagePriceIndicator;
      AveragePriceIndicatorView priceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (priceIndicator == null) {
        break missingId;
      }

      id = MerchantViewIds.discountChipList;
      DiscountChipList discountChips = ViewBindings.findChildViewById(rootView, id);
      if (discountChips == null) {
        break missingId;
      }

      id = MerchantViewIds.favouriteButton;
      FavouriteHeartButton favouriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favouriteButton == null) {
        break missingId;
      }

      id = MerchantViewIds.card;
      // The child carrying MerchantViewIds.card is taken as a CardView here and held as
      // cardContainer. The root card itself is held separately as imageCard below.
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = MerchantViewIds.nameLabel;
      MaterialTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = MerchantViewIds.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = MerchantViewIds.infoIcon;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = MerchantViewIds.infoText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = MerchantViewIds.caption;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = MerchantViewIds.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = MerchantViewIds.reviewText;
      AppCompatTextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = MerchantViewIds.badgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      // imageCard is the root cast to CardView, the same object getRoot returns. The cast sits
      // after the badge lookup, so a wrong root type with an earlier child missing reports the
      // missing id first.
      CardView imageCard = (CardView) rootView;

      id = MerchantViewIds.heartIcon;
      ImageView heartIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartIcon == null) {
        break missingId;
      }

      id = MerchantViewIds.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = MerchantViewIds.priceBlock;
      View priceBlock = ViewBindings.findChildViewById(rootView, id);
      if (priceBlock == null) {
        break missingId;
      }
      // PriceBlockBinding.bind throws its own NullPointerException naming priceText if that
      // grandchild is absent, and a ClassCastException if the block is not a LinearLayoutCompat.
      // Neither is caught, so both propagate out of this method unchanged.
      PriceBlockBinding binding_priceBlock = PriceBlockBinding.bind(priceBlock);

      return new ProductTileBinding((CardView) rootView, priceIndicator, discountChips,
          favouriteButton, cardContainer, nameLabel, infoLayout, thumbnail, titleText, subtitleText,
          ratingText, reviewText, badgeIcon, imageCard, heartIcon, arrowIcon, binding_priceBlock);
    }
    // Reached only through a break; getResourceName converts id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

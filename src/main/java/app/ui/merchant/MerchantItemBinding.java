/*
 * View binding for a merchant list item whose root is a CardView. bind() finds sixteen child views
 * by id in a fixed order, binds the footer subtree through PriceBlockBinding, and keeps every
 * reference in public final fields. getRoot() returns the root card, which is also exposed as
 * cardView. If a required child is absent, bind() throws with the resource name of the first
 * missing id.
 */
package app.ui.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import com.calleria.core.merchant.MerchantViewIds;
import com.calleria.ui.components.AveragePriceIndicatorView;
import com.calleria.ui.components.DiscountChipList;
import com.calleria.ui.components.FavouriteHeartButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MerchantItemBinding implements ViewBinding {
  /**
   * The view passed to bind(); the same object as cardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AveragePriceIndicatorView priceIndicator;

  /**
   * Not found by id: it is the root view cast to CardView, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView nameText;

  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references rather than
   * holding them as children.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final DiscountChipList discountChips;

  @NonNull
  public final FavouriteHeartButton favouriteButton;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final MaterialTextView brandText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView originalPriceText;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  /**
   * Nested binding for the footer view, built by PriceBlockBinding.bind rather than taken straight
   * from a lookup.
   */
  @NonNull
  public final PriceBlockBinding footerBinding;

  /**
   * Only bind() calls this constructor, and only after every lookup has returned a view, so no
   * argument is null.
   */
  private MerchantItemBinding(@NonNull CardView rootView,
      @NonNull AveragePriceIndicatorView priceIndicator, @NonNull CardView cardView,
      @NonNull TextView nameText, @NonNull Group detailsGroup,
      @NonNull DiscountChipList discountChips, @NonNull FavouriteHeartButton favouriteButton,
      @NonNull CardView imageCard, @NonNull MaterialTextView brandText,
      @NonNull LinearLayout contentLayout, @NonNull ImageView thumbnail,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView originalPriceText,
      @NonNull AppCompatTextView badgeText, @NonNull ImageView badgeIcon,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull PriceBlockBinding footerBinding) {
    this.rootView = rootView;
    this.priceIndicator = priceIndicator;
    this.cardView = cardView;
    this.nameText = nameText;
    this.detailsGroup = detailsGroup;
    this.discountChips = discountChips;
    this.favouriteButton = favouriteButton;
    this.imageCard = imageCard;
    this.brandText = brandText;
    this.contentLayout = contentLayout;
    this.thumbnail = thumbnail;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.badgeText = badgeText;
    this.badgeIcon = badgeIcon;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.footerBinding = footerBinding;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when one returns null and breaks out of this block,
    // id still holds that child's id and the error names it. Lookups run in field order, so an
    // earlier missing view is the one reported even if later ones are also absent.
    missingId: {
      id = MerchantViewIds.priceIndicator;
      AveragePriceIndicatorView priceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (priceIndicator == null) {
        break missingId;
      }

      // Casting here means a root that is not a CardView throws ClassCastException as soon as the
      // price indicator has been found, before the other lookups run.
      CardView cardView = (CardView) rootView;

      id = MerchantViewIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = MerchantViewIds.detailsGroup;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = MerchantViewIds.discountChips;
      DiscountChipList discountChips = ViewBindings.findChildViewById(rootView, id);
      if (discountChips == null) {
        break missingId;
      }

      id = MerchantViewIds.favouriteButton;
      FavouriteHeartButton favouriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favouriteButton == null) {
        break missingId;
      }

      id = MerchantViewIds.imageCard;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = MerchantViewIds.brandText;
      MaterialTextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = MerchantViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = MerchantViewIds.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = MerchantViewIds.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = MerchantViewIds.originalPriceText;
      AppCompatTextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = MerchantViewIds.badgeText;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = MerchantViewIds.badgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = MerchantViewIds.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = MerchantViewIds.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = MerchantViewIds.footer;
      // Fetched as a plain View and handed to PriceBlockBinding.bind, which builds the typed
      // footer binding from it.
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // Nothing here catches, so any exception from PriceBlockBinding.bind leaves this method
      // unchanged.
      PriceBlockBinding binding_footerBinding = PriceBlockBinding.bind(footerBinding);

      // The root is cast again for the rootView field, so rootView and cardView reference the same
      // CardView.
      return new MerchantItemBinding((CardView) rootView, priceIndicator, cardView, nameText,
          detailsGroup, discountChips, favouriteButton, imageCard, brandText, contentLayout,
          thumbnail, priceText, originalPriceText, badgeText, badgeIcon, firstIcon, secondIcon,
          binding_footerBinding);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message, and the NullPointerException reports a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

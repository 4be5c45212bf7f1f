/*
 * Holds direct references to the twenty-six child views of the merchant header layout, so callers
 * can reach them without repeated id lookups. The static inflate adds the layout's views into a
 * caller-supplied parent and then passes that parent to bind. bind looks up each child by id in a
 * fixed order and hands the results to the private constructor. Because the layout is attached
 * straight to the parent, the root kept here is that parent, not a view created by the inflation.
 * A missing child stops binding with an exception naming the first absent id.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.merchantPage.presentation.commerce.view.CallPharmacistView;
import com.calleria.ui.components.FavouriteHeartButton;
import com.calleria.ui.components.MerchantRatingReviewCountView;
import com.calleria.ui.components.RamadanTimerView;
import com.calleria.ui.components.searchbar.SearchBarView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import res.ActionIds;
import res.LayoutIds;

public final class MerchantHeaderBinding implements ViewBinding {
  /**
   * Typed as plain View because bind accepts any view as root. After inflate, it is the parent the
   * caller passed in, not a view owned by this binding.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CallPharmacistView callPharmacistView;

  @NonNull
  public final CollapsingToolbarLayout toolbar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FavouriteHeartButton favouriteButton;

  @NonNull
  public final ShapeableImageView bannerImage;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility changes the visibility
   * of the views it references in the layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final ShapeableImageView logoImage;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView addressText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView ratingText;

  @NonNull
  public final MaterialTextView infoText;

  @NonNull
  public final MerchantRatingReviewCountView ratingCountView;

  @NonNull
  public final RamadanTimerView ramadanTimerView;

  @NonNull
  public final SearchBarView searchBar;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ShapeableImageView shareImage;

  @NonNull
  public final ShapeableImageView heartImage;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final View viewDeliveryBackground;

  @NonNull
  public final MaterialTextView labelMerchantDeliveryStatus;

  @NonNull
  public final View timerMarginBottom;

  /**
   * Private, so an instance can only be obtained through bind or inflate. It stores the references
   * without checking them and relies on bind having rejected any null.
   */
  private MerchantHeaderBinding(@NonNull View rootView,
      @NonNull CallPharmacistView callPharmacistView, @NonNull CollapsingToolbarLayout toolbar,
      @NonNull ImageView imageView, @NonNull FavouriteHeartButton favouriteButton,
      @NonNull ShapeableImageView bannerImage, @NonNull Group group, @NonNull Group secondGroup,
      @NonNull ShapeableImageView logoImage, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView addressText,
      @NonNull MaterialTextView priceText, @NonNull MaterialTextView ratingText,
      @NonNull MaterialTextView infoText, @NonNull MerchantRatingReviewCountView ratingCountView,
      @NonNull RamadanTimerView ramadanTimerView, @NonNull SearchBarView searchBar,
      @NonNull View divider, @NonNull ShapeableImageView coverImage,
      @NonNull AppCompatImageView backIcon, @NonNull ShapeableImageView shareImage,
      @NonNull ShapeableImageView heartImage, @NonNull AppCompatImageView closeIcon,
      @NonNull View viewDeliveryBackground, @NonNull MaterialTextView labelMerchantDeliveryStatus,
      @NonNull View timerMarginBottom) {
    this.rootView = rootView;
    this.callPharmacistView = callPharmacistView;
    this.toolbar = toolbar;
    this.imageView = imageView;
    this.favouriteButton = favouriteButton;
    this.bannerImage = bannerImage;
    this.group = group;
    this.secondGroup = secondGroup;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.addressText = addressText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.infoText = infoText;
    this.ratingCountView = ratingCountView;
    this.ramadanTimerView = ramadanTimerView;
    this.searchBar = searchBar;
    this.divider = divider;
    this.coverImage = coverImage;
    this.backIcon = backIcon;
    this.shareImage = shareImage;
    this.heartImage = heartImage;
    this.closeIcon = closeIcon;
    this.viewDeliveryBackground = viewDeliveryBackground;
    this.labelMerchantDeliveryStatus = labelMerchantDeliveryStatus;
    this.timerMarginBottom = timerMarginBottom;
  }

  /**
   * Returns the view given to bind. For a binding made by inflate, this is the caller's parent,
   * which may also contain other children the caller added.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each lookup first records its id in id and then searches below rootView. A null result breaks
   * out of the labelled block with id still naming the view that was not found. The generic
   * findChildViewById result is cast to each local's declared type, so a view with the right id
   * but another class fails with ClassCastException instead of this method's own exception.
   */
  @NonNull
  public static MerchantHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first absence. If both toolbar and searchBar
    // were missing, only toolbar's id would be reported, because searchBar is never looked up.
    missingId: {
      id = ActionIds.callPharmacistView;
      CallPharmacistView callPharmacistView = ViewBindings.findChildViewById(rootView, id);
      if (callPharmacistView == null) {
        break missingId;
      }

      id = ActionIds.toolbar;
      CollapsingToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ActionIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ActionIds.favouriteButton;
      FavouriteHeartButton favouriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favouriteButton == null) {
        break missingId;
      }

      id = ActionIds.bannerImage;
      ShapeableImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = ActionIds.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ActionIds.secondGroup;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = ActionIds.logoImage;
      ShapeableImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // titleText, subtitleText and ratingText are read through header-prefixed id constants, so
      // these fields and the same-named fields of other bindings use different constants.
      id = ActionIds.headerTitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ActionIds.headerSubtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ActionIds.addressText;
      MaterialTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = ActionIds.priceText;
      MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ActionIds.headerRatingText;
      MaterialTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = ActionIds.infoText;
      MaterialTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ActionIds.ratingCountView;
      MerchantRatingReviewCountView ratingCountView = ViewBindings.findChildViewById(rootView, id);
      if (ratingCountView == null) {
        break missingId;
      }

      id = ActionIds.ramadanTimerView;
      RamadanTimerView ramadanTimerView = ViewBindings.findChildViewById(rootView, id);
      if (ramadanTimerView == null) {
        break missingId;
      }

      id = ActionIds.searchBar;
      SearchBarView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = ActionIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ActionIds.coverImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ActionIds.backIcon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = ActionIds.shareImage;
      ShapeableImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = ActionIds.heartImage;
      ShapeableImageView heartImage = ViewBindings.findChildViewById(rootView, id);
      if (heartImage == null) {
        break missingId;
      }

      id = ActionIds.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }
      id = ActionIds.viewDeliveryBackground;
      View viewDeliveryBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliveryBackground == null) {
        break missingId;
      }
      id = ActionIds.labelMerchantDeliveryStatus;
      MaterialTextView labelMerchantDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelMerchantDeliveryStatus == null) {
        break missingId;
      }
      id = ActionIds.timerMarginBottom;
      View timerMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (timerMarginBottom == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups found a view, so the constructor never receives
      // a null.
      return new MerchantHeaderBinding(rootView, callPharmacistView, toolbar, imageView, favouriteButton, bannerImage, group, secondGroup, logoImage, titleText, subtitleText, addressText, priceText, ratingText, infoText, ratingCountView, ramadanTimerView, searchBar, divider, coverImage, backIcon, shareImage, heartImage, closeIcon, viewDeliveryBackground, labelMerchantDeliveryStatus, timerMarginBottom);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package-qualified resource name, so the message identifies the view as it is named in the
    // layout resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so a caller wanting to handle a layout that lacks a
    // required view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Both arguments are required. The explicit parent check rejects null before inflating, since
   * the inflated views are attached to parent and then bound from it.
   */
  @NonNull
  public static MerchantHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    int layoutId = LayoutIds.merchantHeader;
    // With a non-null parent, the two-argument inflate attaches the new views to it. Its return
    // value is not kept because the lookups that follow search parent itself.
    inflater.inflate(layoutId, parent);
    // Binding parent means the lookups search all of parent's children, not only the ones just
    // inflated.
    return bind(parent);
  }
}

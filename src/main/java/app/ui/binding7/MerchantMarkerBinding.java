/*
 * Holds typed references into the FragmentResources.merchantMarker layout: under a
 * ConstraintLayout root, three image views, a ShapeableImageView, a FrameLayout and a TextView.
 * The inflate overloads build that layout and pass its root to bind(). bind() fetches the six
 * children by ID in a fixed order. It throws a NullPointerException naming the first absent ID, or
 * otherwise returns a binding whose final fields never change.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.albevo.feature_merchants_map.FragmentResources;
import com.albevo.feature_merchants_map.EvviNoActionIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the marker layout.
 */
@SuppressWarnings("all")
public final class MerchantMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView card;

  @NonNull
  public final ImageView bubble2;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ShapeableImageView iconImage2;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final TextView iconTitle;

  private MerchantMarkerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView card, @NonNull final ImageView bubble2,
      @NonNull final ImageView iconImage, @NonNull final ShapeableImageView iconImage2,
      @NonNull final FrameLayout iconLayout, @NonNull final TextView iconTitle) {
    this.rootView = rootView;
    this.card = card;
    this.bubble2 = bubble2;
    this.iconImage = iconImage;
    this.iconImage2 = iconImage2;
    this.iconLayout = iconLayout;
    this.iconTitle = iconTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantMarkerBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller adds getRoot()
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantMarkerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's own root, which bind() needs;
    // the optional addView below attaches it.
    final View root = inflater.inflate(FragmentResources.merchantMarker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantMarkerBinding bind(@NonNull final View rootView) {
    int id;
    // A break from this block skips the return, so reaching the throw means one lookup returned
    // null and id holds that lookup's ID.
    missingId: {
      id = EvviNoActionIds.card;
      // card is declared as ImageView, so the view under the card ID must be an ImageView, or the
      // assignment fails with ClassCastException.
      final ImageView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // IDs and fields are paired by position, not by name: bubble2 uses bannerImage2, iconImage
      // uses bannerImage3 and iconImage2 uses iconImage.
      id = EvviNoActionIds.bannerImage2;
      final ImageView bubble2 = ViewBindings.findChildViewById(rootView, id);
      if (bubble2 == null) {
        break missingId;
      }

      id = EvviNoActionIds.bannerImage3;
      final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = EvviNoActionIds.iconImage;
      final ShapeableImageView iconImage2 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage2 == null) {
        break missingId;
      }

      id = EvviNoActionIds.iconLayout;
      final FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = EvviNoActionIds.iconTitle;
      final TextView iconTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout and throws ClassCastException otherwise.
      return new MerchantMarkerBinding((ConstraintLayout) rootView, card, bubble2, iconImage,
          iconImage2, iconLayout, iconTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

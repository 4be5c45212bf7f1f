/*
 * Holds typed references into the FragmentResources.headBanner layout: a ConstraintLayout root
 * with a title TextView, a card view, a ShapeableImageView icon, its FrameLayout and an icon
 * TextView. inflate() creates the layout, and bind() resolves the five children by ID in a fixed
 * order. bind() builds the binding only when all five exist and otherwise throws with the first
 * missing ID's resource name.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.albevo.feature_merchants_map.FragmentResources;
import com.albevo.feature_merchants_map.EvviNoActionIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class MerchantRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final View card;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final TextView iconTitle;

  private MerchantRowBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView bannerTitle, @NonNull final View card,
      @NonNull final ShapeableImageView iconImage, @NonNull final FrameLayout iconLayout,
      @NonNull final TextView iconTitle) {
    this.rootView = rootView;
    this.bannerTitle = bannerTitle;
    this.card = card;
    this.iconImage = iconImage;
    this.iconLayout = iconLayout;
    this.iconTitle = iconTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantRowBinding inflate(@NonNull final LayoutInflater inflater) {
    // Leaves the inflated root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params only. Keeping attachToRoot false makes inflate return this
    // layout's root rather than the parent, which bind() relies on.
    final View root = inflater.inflate(FragmentResources.headBanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantRowBinding bind(@NonNull final View rootView) {
    int id;
    // Each null result breaks to the throw with id set to the ID just tried. If iconLayout is
    // missing, the lookups for bannerTitle, card and iconImage have already succeeded, and
    // iconTitle is never tried.
    missingId: {
      // bannerTitle is read from headBannerTitle, the same ID MerchantDetailBinding uses for its
      // title.
      id = EvviNoActionIds.headBannerTitle;
      final TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = EvviNoActionIds.card;
      final View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = EvviNoActionIds.iconImage;
      final ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MerchantRowBinding((ConstraintLayout) rootView, bannerTitle, card, iconImage,
          iconLayout, iconTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references into the FragmentResources.fullBanner layout: a ConstraintLayout root,
 * two text views, three image views and a ShapeableImageView. The inflate overloads create the
 * layout and hand its root to bind(). bind() resolves each child by ID in a fixed order, and
 * either builds the binding or throws naming the first ID not found. Fields are final and set
 * once, so the binding refers to the views that existed at bind time.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

@SuppressWarnings("all")
public final class MerchantCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final ImageView bannerImage1;

  @NonNull
  public final ImageView bannerImage2;

  @NonNull
  public final ImageView bannerImage3;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView bannerSubtitle;

  private MerchantCardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView bannerTitle, @NonNull final ImageView bannerImage1,
      @NonNull final ImageView bannerImage2, @NonNull final ImageView bannerImage3,
      @NonNull final ShapeableImageView image, @NonNull final TextView bannerSubtitle) {
    this.rootView = rootView;
    this.bannerTitle = bannerTitle;
    this.bannerImage1 = bannerImage1;
    this.bannerImage2 = bannerImage2;
    this.bannerImage3 = bannerImage3;
    this.image = image;
    this.bannerSubtitle = bannerSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantCardBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for the root, and attaching is done separately below.
    final View root = inflater.inflate(FragmentResources.fullBanner, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantCardBinding bind(@NonNull final View rootView) {
    int id;
    // Every lookup that returns null breaks out to the throw below. For example, if bannerImage3
    // is absent, id still holds EvviNoActionIds.bannerImage3 and the message names that resource.
    missingId: {
      id = EvviNoActionIds.bannerTitle;
      final TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      // bannerImage1 is resolved through the card ID, not through an ID matching its own name.
      id = EvviNoActionIds.card;
      final ImageView bannerImage1 = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage1 == null) {
        break missingId;
      }

      id = EvviNoActionIds.bannerImage2;
      final ImageView bannerImage2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage2 == null) {
        break missingId;
      }

      id = EvviNoActionIds.bannerImage3;
      final ImageView bannerImage3 = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage3 == null) {
        break missingId;
      }

      id = EvviNoActionIds.iconImage;
      final ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = EvviNoActionIds.iconTitle;
      final TextView bannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerSubtitle == null) {
        break missingId;
      }

      return new MerchantCardBinding((ConstraintLayout) rootView, bannerTitle, bannerImage1,
          bannerImage2, bannerImage3, image, bannerSubtitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

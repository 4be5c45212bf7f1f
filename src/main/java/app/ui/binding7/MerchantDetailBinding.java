/*
 * Holds typed references into the FragmentResources.headBannerBubble layout: a ConstraintLayout
 * root plus seven child views, including two text views, an icon image and its frame, and three
 * plain views. inflate() builds the layout and passes the root to bind(). bind() finds each child
 * by ID in a fixed order and constructs the binding only when all seven exist. The first ID that
 * yields no view ends the lookup and is reported by resource name in a NullPointerException.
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
public final class MerchantDetailBinding implements ViewBinding {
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

  @NonNull
  public final View separator;

  @NonNull
  public final View tail;

  private MerchantDetailBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView bannerTitle, @NonNull final View card,
      @NonNull final ShapeableImageView iconImage, @NonNull final FrameLayout iconLayout,
      @NonNull final TextView iconTitle, @NonNull final View separator, @NonNull final View tail) {
    this.rootView = rootView;
    this.bannerTitle = bannerTitle;
    this.card = card;
    this.iconImage = iconImage;
    this.iconLayout = iconLayout;
    this.iconTitle = iconTitle;
    this.separator = separator;
    this.tail = tail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantDetailBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view below keeps the returned root equal to
    // the inflated layout rather than the parent.
    final View root = inflater.inflate(FragmentResources.headBannerBubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantDetailBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. If a layout lacks both separator and
    // tail, only separator is reported, because tail is never reached.
    missingId: {
      // bannerTitle comes from headBannerTitle. card, separator and tail are plain View fields, so
      // any view type under their IDs is accepted.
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

      id = EvviNoActionIds.separator;
      final View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = EvviNoActionIds.tail;
      final View tail = ViewBindings.findChildViewById(rootView, id);
      if (tail == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind() is not a
      // ConstraintLayout.
      return new MerchantDetailBinding((ConstraintLayout) rootView, bannerTitle, card, iconImage,
          iconLayout, iconTitle, separator, tail);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

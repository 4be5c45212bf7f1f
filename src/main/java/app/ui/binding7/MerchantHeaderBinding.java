/*
 * Holds typed references into the FragmentResources.headBistro layout under a ConstraintLayout
 * root: a card view, two image views, a ShapeableImageView, a FrameLayout, a TextView and a
 * separator view. inflate() creates the layout and forwards its root to bind(). bind() resolves
 * all seven children by ID in order and builds the binding only if each is found; otherwise it
 * throws with the resource name of the first missing ID.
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

@SuppressWarnings("all")
public final class MerchantHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View card;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final ImageView iconImage2;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final ImageView iconLayout2;

  @NonNull
  public final TextView iconTitle;

  @NonNull
  public final View separator;

  private MerchantHeaderBinding(@NonNull final ConstraintLayout rootView, @NonNull final View card,
      @NonNull final ShapeableImageView iconImage, @NonNull final ImageView iconImage2,
      @NonNull final FrameLayout iconLayout, @NonNull final ImageView iconLayout2,
      @NonNull final TextView iconTitle, @NonNull final View separator) {
    this.rootView = rootView;
    this.card = card;
    this.iconImage = iconImage;
    this.iconImage2 = iconImage2;
    this.iconLayout = iconLayout;
    this.iconLayout2 = iconLayout2;
    this.iconTitle = iconTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached; attaching it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot stays false so inflate returns the
    // layout's own root, and addView below attaches it when requested.
    final View root = inflater.inflate(FragmentResources.headBistro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantHeaderBinding bind(@NonNull final View rootView) {
    int id;
    // Any null lookup breaks to the throw. The order here decides which ID is named when several
    // are missing; for example, card is reported before bistroImage.
    missingId: {
      id = EvviNoActionIds.card;
      final View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Field names differ from the IDs that fill them: iconImage comes from bistroImage,
      // iconLayout from bistroLayout and iconLayout2 from bannerImage3. Renaming an ID in the
      // layout therefore means changing the lookup here, not the field.
      id = EvviNoActionIds.bistroImage;
      final ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = EvviNoActionIds.iconImage2;
      final ImageView iconImage2 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage2 == null) {
        break missingId;
      }

      id = EvviNoActionIds.bistroLayout;
      final FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = EvviNoActionIds.bannerImage3;
      final ImageView iconLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout2 == null) {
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

      return new MerchantHeaderBinding((ConstraintLayout) rootView, card, iconImage, iconImage2,
          iconLayout, iconLayout2, iconTitle, separator);
    }
    // getResourceName turns the stored int ID back into its package:type/entry name for the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

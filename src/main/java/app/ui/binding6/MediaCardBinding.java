/*
 * Wraps a media card layout whose FrameLayout root holds a card with a thumbnail, a badge image
 * and a caption. Two inflate overloads create the layout from LayoutRes.mediaCard, and the shorter
 * one delegates to the longer one. Both end in bind, which finds the four children by id, checks
 * each for null in order and builds the immutable binding. The first child that is missing ends
 * bind with a NullPointerException carrying its resource name.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calleria.forefront.LayoutRes;
import com.calleria.forefront.NavIds;
import com.google.android.material.card.MaterialCardView;

public final class MediaCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView captionText;

  private MediaCardBinding(@NonNull FrameLayout root, @NonNull MaterialCardView card,
      @NonNull ImageView thumbnail, @NonNull ImageView badge, @NonNull TextView captionText) {
    this.root = root;
    this.card = card;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MediaCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the view is created without parent-derived layout
    // params and is not added anywhere. The caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. The optional addView below is the only place the view
    // joins its parent, so bind receives the inflated card root rather than the parent.
    View root = inflater.inflate(LayoutRes.mediaCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaCardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Unlike the grid and nested cards, this card is a child found by id under the FrameLayout
      // root, not the root itself, so its absence is reported like any other child.
      id = NavIds.card;
      MaterialCardView card = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = NavIds.thumbnail;
      ImageView thumbnail = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = NavIds.badge;
      ImageView badge = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = NavIds.captionText;
      TextView captionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four children are found. A root of another class
      // throws ClassCastException here.
      return new MediaCardBinding((FrameLayout) rootView, card, thumbnail, badge, captionText);
    }
    // id names whichever of card, thumbnail, badge or captionText was checked last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

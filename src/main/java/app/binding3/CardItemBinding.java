/*
 * Wraps a MaterialCardView root together with an image and a title found inside it. bind checks
 * the two children in order and throws for the first one missing.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import res.ViewIds;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView; besides getRoot, this public field is how callers reach the card
   * itself.
   */
  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  private CardItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardRoot,
      @NonNull ImageView ivImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException before the id checks run.
      MaterialCardView cardRoot = (MaterialCardView) rootView;

      id = ViewIds.cardImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Reached only when ViewIds.cardImage was found, so an error naming cardTitle means the
      // image view exists.
      id = ViewIds.cardTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CardItemBinding((MaterialCardView) rootView, cardRoot, ivImage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

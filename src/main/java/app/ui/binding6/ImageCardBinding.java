/*
 * Binds a MaterialCardView root to its single image child. bind throws a NullPointerException
 * naming the id when the image is missing; otherwise it casts the root and returns both.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.NavIds;
import com.google.android.material.card.MaterialCardView;

public final class ImageCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView cardImage;

  private ImageCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView cardImage) {
    this.rootView = rootView;
    this.cardImage = cardImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding bind(@NonNull View rootView) {
    // With only one lookup, no labeled block is needed and the error is built inline.
    int id = NavIds.cardImage;
    ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
    if (cardImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast to MaterialCardView throws ClassCastException for any other root type.
    return new ImageCardBinding((MaterialCardView) rootView, cardImage);
  }
}

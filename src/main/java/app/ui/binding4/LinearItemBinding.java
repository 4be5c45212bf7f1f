/*
 * Binds a list item laid out in a LinearLayout to seven child views: one is a ShapeableImageView
 * thumbnail and the rest are TextViews. There is no inflate helper, so the caller supplies an
 * inflated root to bind, which fills every field or throws.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import app.ids2.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearItemBinding implements ViewBinding {
    /**
     * getRoot returns this typed as a LinearLayout, so callers need no cast to use layout methods.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ShapeableImageView thumbnail;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView reviewCountText;
    @NonNull
    public final TextView statusText;

    private LinearItemBinding(@NonNull LinearLayout root,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView priceText,
        @NonNull ShapeableImageView thumbnail,
        @NonNull TextView ratingText,
        @NonNull TextView reviewCountText,
        @NonNull TextView statusText) {
      this.root = root;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.priceText = priceText;
      this.thumbnail = thumbnail;
      this.ratingText = ratingText;
      this.reviewCountText = reviewCountText;
      this.statusText = statusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return root;
    }

    @NonNull
    public static LinearItemBinding bind(@NonNull View rootView) {
      // The seven lookups share the one id variable, and each null result breaks out with id
      // naming that view. So only the first missing child is reported, even if several are absent.
      int id;
        missingId:
        {
          id = LayoutIds.titleText;
          TextView titleText = ViewBindings.findChildViewById(rootView, id);
          if (titleText == null) {
            break missingId;
          }
          id = LayoutIds.subtitleText;
          TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
          if (subtitleText == null) {
            break missingId;
          }
          id = LayoutIds.priceText;
          TextView priceText = ViewBindings.findChildViewById(rootView, id);
          if (priceText == null) {
            break missingId;
          }
          // The result goes into a ShapeableImageView variable, so a plain ImageView with this ID
          // fails with ClassCastException rather than the missing-view error.
          id = LayoutIds.thumbnail;
          ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
          if (thumbnail == null) {
            break missingId;
          }
          id = LayoutIds.ratingText;
          TextView ratingText = ViewBindings.findChildViewById(rootView, id);
          if (ratingText == null) {
            break missingId;
          }
          id = LayoutIds.reviewCountText;
          TextView reviewCountText = ViewBindings.findChildViewById(rootView, id);
          if (reviewCountText == null) {
            break missingId;
          }
          id = LayoutIds.statusText;
          TextView statusText = ViewBindings.findChildViewById(rootView, id);
          if (statusText == null) {
            break missingId;
          }
          // The LinearLayout cast is applied only now, after every child has been found.
          return new LinearItemBinding((LinearLayout) rootView, titleText, subtitleText, priceText,
              thumbnail, ratingText, reviewCountText, statusText);
        }
        // For example, with titleText through thumbnail found but ratingText absent, id is
        // LayoutIds.ratingText and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

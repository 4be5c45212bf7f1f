/*
 * Binds a card layout whose root is a MaterialCardView and which contains a ShimmerFrameLayout
 * plus title, subtitle and footer texts and a thumbnail. bind looks up five children by id and
 * treats the root itself as the inner card. It either returns the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calleria.forefront.R;
import com.google.android.material.card.MaterialCardView;

public final class ShimmerCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView thumbnail;

  /**
   * Not a separate child: bind fills it with the root view, so innerCard and getRoot refer to the
   * same MaterialCardView.
   */
  @NonNull
  public final MaterialCardView innerCard;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final AppCompatTextView footerText;

  private ShimmerCardBinding(@NonNull MaterialCardView root, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatImageView thumbnail,
      @NonNull MaterialCardView innerCard, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull AppCompatTextView footerText) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.thumbnail = thumbnail;
    this.innerCard = innerCard;
    this.shimmerView = shimmerView;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ShimmerCardBinding bind(@NonNull View view) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The generic lookup result is cast to each local's type, so a child of another class throws
    // ClassCastException rather than being reported missing.
    missingId: {
      id = R.id.shimmer_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.shimmer_subtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(view, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Cast before the shimmer lookup, so a root that is not a MaterialCardView throws
      // ClassCastException here even when shimmer_view or shimmer_footer is missing. With a card
      // root, the later cast in the constructor call cannot fail.
      MaterialCardView innerCard = (MaterialCardView) view;
      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(view, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.shimmer_footer;
      AppCompatTextView footerText = ViewBindings.findChildViewById(view, id);
      if (footerText == null) {
        break missingId;
      }

      return new ShimmerCardBinding((MaterialCardView) view, titleText, subtitleText, thumbnail,
          innerCard, shimmerView, footerText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

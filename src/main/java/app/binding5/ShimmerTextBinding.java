/*
 * Binds a ConstraintLayout-rooted layout that holds a shimmer container, a RecyclerView and three
 * MaterialTextViews, and bind verifies each one before the private constructor stores them.
 * Lookups go header, shimmer, recycler, subtitle, caption. The first absent one ends the chain
 * with a NullPointerException naming its resource. The constructor's parameter order follows these
 * lookups rather than the field order, so the two must change together.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import resources.ActionIds;

public final class ShimmerTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView captionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final ShimmerFrameLayout tilerShimmer;

  /**
   * Filled from the header_text id, not a title id, so code that sets this text writes into
   * whatever view carries that id.
   */
  @NonNull
  public final MaterialTextView titleText;

  /**
   * Three parameters share the MaterialTextView type, so swapping arguments here compiles and
   * silently crosses titleText, subtitleText and captionText.
   */
  private ShimmerTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialTextView titleText,
      @NonNull ShimmerFrameLayout tilerShimmer, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView captionText) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.tilerShimmer = tilerShimmer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as contentLayout, and the same reference is passed again as rootView at
      // the end.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ActionIds.header_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ActionIds.tiler_shimmer;
      ShimmerFrameLayout tilerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tilerShimmer == null) {
        break missingId;
      }

      id = ActionIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ActionIds.subtitle_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ActionIds.caption_text;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new ShimmerTextBinding((ConstraintLayout) rootView, contentLayout, titleText,
          tilerShimmer, recyclerView, subtitleText, captionText);
    }
    // Example: if only caption_text is missing, the four earlier lookups succeed and id still
    // holds the caption id, which this call resolves for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

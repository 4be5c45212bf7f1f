/*
 * Binds a ConstraintLayout-rooted layout that adds a ShimmerFrameLayout to the image-list views.
 * bind resolves a Barrier, two images, the shimmer, the RecyclerView, a start icon and two texts,
 * in that order, and wraps them with the root in an immutable holder. The first null lookup stops
 * the chain, and its resource name goes into a NullPointerException, so every field of a returned
 * instance is non-null. The constructor takes tilerShimmer before recyclerView, an order that
 * differs from the field declarations but matches the call at the end of bind.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import resources.ActionIds;

public final class ShimmerImageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView imgSecond;

  @NonNull
  public final ShapeableImageView imgThirst;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeableImageView startIcon;

  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * Looked up between the two images and the RecyclerView, so if both are absent, the shimmer's id
   * is the one reported, not the recycler's.
   */
  @NonNull
  public final ShimmerFrameLayout tilerShimmer;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Arguments are positional and several share a type, so swapping the two MaterialTextView or
   * three ShapeableImageView parameters would compile yet bind the wrong views.
   */
  private ShimmerImageListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout contentLayout, @NonNull ShapeableImageView imgSecond,
      @NonNull ShapeableImageView imgThirst, @NonNull ShimmerFrameLayout tilerShimmer,
      @NonNull RecyclerView recyclerView, @NonNull ShapeableImageView startIcon,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.imgSecond = imgSecond;
    this.imgThirst = imgThirst;
    this.tilerShimmer = tilerShimmer;
    this.recyclerView = recyclerView;
    this.startIcon = startIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerImageListBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the code after the labeled block knows which id failed.
    int id;
    missingId: {
      id = ActionIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Cannot yield null; a root that is not a ConstraintLayout throws ClassCastException here
      // instead.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ActionIds.img_second;
      ShapeableImageView imgSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgSecond == null) {
        break missingId;
      }

      id = ActionIds.img_thirst;
      ShapeableImageView imgThirst = ViewBindings.findChildViewById(rootView, id);
      if (imgThirst == null) {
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

      id = ActionIds.start_icon;
      ShapeableImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = ActionIds.subtitle_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ActionIds.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ShimmerImageListBinding((ConstraintLayout) rootView, barrier, contentLayout,
          imgSecond, imgThirst, tilerShimmer, recyclerView, startIcon, subtitleText, titleText);
    }
    // Runs only after a break, because a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

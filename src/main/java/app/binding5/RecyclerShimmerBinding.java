/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes its recycler, two text
 * views and a shimmer container as final fields. The static bind method is the only way to build
 * an instance. It looks each child up by resource id in a fixed order and passes them all to the
 * private constructor, so a binding that bind returns never holds a null view. getRoot returns the
 * same root view that bind received.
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

public final class RecyclerShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child, so no id
   * check guards this field.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final ShimmerFrameLayout tilerShimmer;

  @NonNull
  public final MaterialTextView titleText;

  private RecyclerShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView subtitleText, @NonNull ShimmerFrameLayout tilerShimmer,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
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
  public static RecyclerShimmerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break out of the labeled block the
    // exception can name the view that was missing.
    int id;
    missingId: {
      // Throws ClassCastException, not the NullPointerException below, when the root is some other
      // view type.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ActionIds.recycler_items;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ActionIds.subtitle_label;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ActionIds.tiler_shimmer;
      ShimmerFrameLayout tilerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tilerShimmer == null) {
        break missingId;
      }

      id = ActionIds.title_label;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new RecyclerShimmerBinding((ConstraintLayout) rootView, contentLayout, recyclerView,
          subtitleText, tilerShimmer, titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name; an id unknown to
    // these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

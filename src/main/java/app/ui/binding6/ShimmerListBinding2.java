/*
 * Binds a ConstraintLayout list screen with a heading, a constraint Barrier, a summary text, a
 * shimmer loading layout and a RecyclerView. bind checks these five ids in order and breaks out to
 * throw on the first missing one. containerLayout is not looked up but set to the root itself, so
 * it and getRoot return the same object.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calleria.forefront.NavIds;

public final class ShimmerListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headingText;

  /**
   * Barrier is a ConstraintLayout helper that positions itself from the views it references. It is
   * found and cast like any other child.
   */
  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final TextView summaryText;

  /**
   * The binding only holds the shimmer container; bind does not start or stop its effect.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RecyclerView itemsList;

  /**
   * Same object as rootView under another name, so it needs no lookup and cannot be reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  private ShimmerListBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView headingText,
      @NonNull Barrier contentBarrier, @NonNull TextView summaryText,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull RecyclerView itemsList,
      @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.headingText = headingText;
    this.contentBarrier = contentBarrier;
    this.summaryText = summaryText;
    this.shimmerLayout = shimmerLayout;
    this.itemsList = itemsList;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerListBinding2 bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = NavIds.shimmerListHeading;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = NavIds.shimmerListBarrier;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = NavIds.shimmerListSummary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = NavIds.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = NavIds.shimmerListItems;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      // Unlike the list section binding, the root is cast only after every lookup. Missing
      // children are therefore reported before a wrong root type is.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new ShimmerListBinding2((ConstraintLayout) rootView, headingText, contentBarrier,
          summaryText, shimmerLayout, itemsList, containerLayout);
    }
    // The resource name of the first missing id fills the exception message. getResourceName
    // throws Resources.NotFoundException instead if that id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

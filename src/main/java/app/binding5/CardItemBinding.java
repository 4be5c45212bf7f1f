/*
 * Binds a card item layout: bind takes an already inflated root view, looks up eight required
 * child views by resource ID and, only when all are present, wraps them with the root in an
 * immutable holder. A missing view stops the lookups at once and raises a NullPointerException
 * naming that view's resource, so a constructed binding never holds a null field. The root must be
 * a CardView, which getRoot hands back for adding to a parent or a list row.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import resources.ActionIds;

/**
 * A view binding class for the card item layout.
 *
 * <p>Provides direct access to the views that have an ID in the layout.
 */
public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private CardItemBinding(@NonNull CardView rootView, @NonNull MaterialButton actionButton,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout containerLayout,
      @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar progressBar, @NonNull View topDivider, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.containerLayout = containerLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block ends either in the return below or in a break. Code after the block runs
    // only on a break, and id then still holds the ID whose lookup failed, because each id
    // assignment comes before its lookup.
    missingId: {
      id = ActionIds.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ActionIds.cardContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ActionIds.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ActionIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ActionIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ActionIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ActionIds.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ActionIds.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The cast requires rootView to be a CardView; any other root type throws ClassCastException
      // here, and only after all eight lookups have passed.
      return new CardItemBinding((CardView) rootView, actionButton, contentLayout, containerLayout,
          imageView, recyclerView, progressBar, topDivider, bottomDivider);
    }
    // getResourceName turns the failing numeric ID into its full package:type/entry name. For
    // example, if actionButton and the content layout are found but containerLayout is not, id was
    // last set to ActionIds.containerLayout, so that resource's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

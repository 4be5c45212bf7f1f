/*
 * Binds a list section whose ConstraintLayout root holds a header, a RecyclerView, a shimmer
 * placeholder, an empty-state text, a barrier and a nested card. The card is found as a plain View
 * and passed to CardBinding.bind, so this binding exposes a CardBinding rather than the card view
 * itself. A failure at either level throws out of bind.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.ids2.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final Barrier barrier;
    /**
     * This is a nested binding: its getRoot returns the card view, and its own fields reach the
     * card's title, icon and value.
     */
    @NonNull
    public final CardBinding card;

    private ListBinding(@NonNull ConstraintLayout rootView,
        @NonNull LinearLayout headerContainer, @NonNull ImageView icon,
        @NonNull TextView titleText, @NonNull RecyclerView recyclerView,
        @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView emptyText,
        @NonNull Barrier barrier, @NonNull CardBinding card) {
      this.root = rootView;
      this.headerContainer = headerContainer;
      this.icon = icon;
      this.titleText = titleText;
      this.recyclerView = recyclerView;
      this.shimmerLayout = shimmerLayout;
      this.emptyText = emptyText;
      this.barrier = barrier;
      this.card = card;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return root;
    }

    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
      // If rootView is not a ViewGroup, the first lookup already returns null and the message
      // names headerContainer.
      int id;
        missingId:
        {
          id = LayoutIds.headerContainer;
          LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
          if (headerContainer == null) {
            break missingId;
          }
          id = LayoutIds.headerIcon;
          ImageView icon = ViewBindings.findChildViewById(rootView, id);
          if (icon == null) {
            break missingId;
          }
          id = LayoutIds.headerTitle;
          TextView titleText = ViewBindings.findChildViewById(rootView, id);
          if (titleText == null) {
            break missingId;
          }
          id = LayoutIds.recyclerView;
          RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
          if (recyclerView == null) {
            break missingId;
          }
          id = LayoutIds.listShimmer;
          ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
          if (shimmerLayout == null) {
            break missingId;
          }
          id = LayoutIds.emptyText;
          TextView emptyText = ViewBindings.findChildViewById(rootView, id);
          if (emptyText == null) {
            break missingId;
          }
          id = LayoutIds.listBarrier;
          Barrier barrier = ViewBindings.findChildViewById(rootView, id);
          if (barrier == null) {
            break missingId;
          }
          // Only the card's presence is checked here; its inner views are checked next, by
          // CardBinding.bind.
          id = LayoutIds.card;
          View card = ViewBindings.findChildViewById(rootView, id);
          if (card == null) {
            break missingId;
          }
          // CardBinding.bind casts the card to MaterialCardView and throws its own
          // NullPointerException if its title, icon or value view is missing. That message names
          // an ID from the card rather than from this list.
          CardBinding binding_card = CardBinding.bind(card);

          // The root cast comes after the nested card has bound, so a card error is reported
          // before a wrong root type.
          return new ListBinding((ConstraintLayout) rootView, headerContainer, icon, titleText,
              recyclerView, shimmerLayout, emptyText, barrier, binding_card);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

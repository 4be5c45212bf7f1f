/*
 * Binds a layout with a ConstraintLayout root to typed references for eight required children,
 * including two RecyclerViews, two cards and a NestedScrollView. The caller passes an already
 * inflated root to bind, which looks up each child by id in a fixed order and either returns a
 * binding or throws on the first child it cannot find. The final fields never change after the
 * constructor sets them.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.R;
import com.google.android.material.card.MaterialCardView;

public final class DetailScreenBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final MaterialCardView headerCard;

  /**
   * Looked up by R.id.icon, an id that the subscription layouts bound in this package also use.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView caption;

  @NonNull
  public final MaterialCardView footerCard;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView secondaryList;

  private DetailScreenBinding2(@NonNull ConstraintLayout root, @NonNull TextView emptyText,
      @NonNull MaterialCardView headerCard, @NonNull ImageView avatar, @NonNull RecyclerView list,
      @NonNull TextView caption, @NonNull MaterialCardView footerCard,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView secondaryList) {
    this.root = root;
    this.emptyText = emptyText;
    this.headerCard = headerCard;
    this.avatar = avatar;
    this.list = list;
    this.caption = caption;
    this.footerCard = footerCard;
    this.scrollView = scrollView;
    this.secondaryList = secondaryList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the root's descendants and
   * returns null for a root that is not a ViewGroup. If header_card and caption are both missing,
   * only header_card is reported, because it is checked first.
   */
  @NonNull
  public static DetailScreenBinding2 bind(@NonNull View view) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(view, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.header_card;
      MaterialCardView headerCard = ViewBindings.findChildViewById(view, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView avatar = ViewBindings.findChildViewById(view, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(view, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(view, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.footer_card;
      MaterialCardView footerCard = ViewBindings.findChildViewById(view, id);
      if (footerCard == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondary_list;
      RecyclerView secondaryList = ViewBindings.findChildViewById(view, id);
      if (secondaryList == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new DetailScreenBinding2((ConstraintLayout) view, emptyText, headerCard, avatar, list,
          caption, footerCard, scrollView, secondaryList);
    }
    // Reached only through a break, so id still holds the id of the failed lookup, and
    // getResourceName turns it into a readable name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

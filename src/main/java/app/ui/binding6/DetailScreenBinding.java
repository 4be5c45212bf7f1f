/*
 * Wraps a ConstraintLayout screen with eleven child references, three of which are nested bindings
 * for included layouts. bind walks the ids in declaration order. For each include it finds the
 * container view and passes it at once to that layout's own bind, so the nested binding checks its
 * children before the outer lookups continue. The first missing view, outer or nested, ends
 * binding with a NullPointerException naming its id. Only when every lookup succeeds is the root
 * cast and the instance built.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.NavIds;
import com.google.android.material.textview.MaterialTextView;

public final class DetailScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final View topDivider;

  /**
   * Nested binding for the included header layout, built from the view found under the
   * detailHeader id. Its own fields reach that layout's children.
   */
  @NonNull
  public final PriceRowBinding includedHeader;

  @NonNull
  public final AvatarBinding includedFooter;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RecyclerView relatedList;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ShimmerPlaceholderBinding includedActions;

  @NonNull
  public final MaterialTextView priceText;

  private DetailScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView heroImage,
      @NonNull AppCompatTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull View topDivider, @NonNull PriceRowBinding includedHeader,
      @NonNull AvatarBinding includedFooter, @NonNull FrameLayout contentFrame,
      @NonNull RecyclerView relatedList, @NonNull View bottomDivider,
      @NonNull ShimmerPlaceholderBinding includedActions, @NonNull MaterialTextView priceText) {
    this.rootView = rootView;
    this.heroImage = heroImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.topDivider = topDivider;
    this.includedHeader = includedHeader;
    this.includedFooter = includedFooter;
    this.contentFrame = contentFrame;
    this.relatedList = relatedList;
    this.bottomDivider = bottomDivider;
    this.includedActions = includedActions;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The hero image shares its id constant with the icon in the card list and retry bindings.
      // The lookup only searches under this root, so the match comes from this layout.
      id = NavIds.iconImage;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = NavIds.detailTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NavIds.detailSubtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = NavIds.detailTopDivider;
      // The divider is kept as a plain View, so only base View methods such as visibility are
      // available without a cast.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = NavIds.detailHeader;
      // Only the include container is fetched here, as a plain View. Its typed children come from
      // the nested bind call that follows.
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // A failure inside PriceRowBinding.bind throws from there with the nested id and is not
      // caught. In that case the views after this point, such as the footer and the price, are
      // never checked.
      PriceRowBinding binding_includedHeader = PriceRowBinding.bind(includedHeader);

      id = NavIds.detailFooter;
      View includedFooter = ViewBindings.findChildViewById(rootView, id);
      if (includedFooter == null) {
        break missingId;
      }
      // The footer include follows the same pattern. Because it runs after the header, a layout
      // missing both includes reports the header's id first.
      AvatarBinding binding_includedFooter = AvatarBinding.bind(includedFooter);

      id = NavIds.detailContentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = NavIds.detailRelatedList;
      RecyclerView relatedList = ViewBindings.findChildViewById(rootView, id);
      if (relatedList == null) {
        break missingId;
      }

      id = NavIds.detailBottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = NavIds.detailActions;
      View includedActions = ViewBindings.findChildViewById(rootView, id);
      if (includedActions == null) {
        break missingId;
      }
      // The actions include is the last of the three nested bindings. A missing price text is only
      // reported once all three nested bindings have succeeded.
      ShimmerPlaceholderBinding binding_includedActions = ShimmerPlaceholderBinding.bind(includedActions);

      id = NavIds.detailPrice;
      MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all eleven lookups. A root of
      // another type therefore fails with ClassCastException rather than a missing-view error.
      return new DetailScreenBinding((ConstraintLayout) rootView, heroImage, titleText, subtitleText,
          topDivider, binding_includedHeader, binding_includedFooter, contentFrame, relatedList,
          bottomDivider, binding_includedActions, priceText);
    }
    // id still holds the constant assigned just before the failed outer lookup, so the message
    // names the first absent outer view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

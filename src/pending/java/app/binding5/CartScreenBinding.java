/*
 * Binds a CoordinatorLayout-rooted cart screen with an app bar, two toolbars, navigation buttons,
 * a cart panel, a list and an avatar, plus three included layouts. bind looks up thirteen views by
 * id in a fixed order. For the included layouts, it hands the found view to that layout's own
 * binding class (ToolbarContentBinding, RecyclerViewBinding, ChipsListBinding) and stores the
 * nested binding rather than the raw view. The first missing id stops the process and is thrown
 * with its resource name. mainLayout is the root itself rather than a looked-up child.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ActionIds;
import app.shared.ToolbarContentBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.obnerel.albevo.cart_panel.ui.CartPanel;

public final class CartScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final CartPanel cartPanel;

  /**
   * Same object as root: bind casts rootView once for each and passes both to the constructor.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ToolbarContentBinding toolbarContent;

  @NonNull
  public final CoordinatorLayout secondaryLayout;

  @NonNull
  public final ImageButton backButton;

  /**
   * A nested binding over the included layout's root, which RecyclerViewBinding.bind requires to
   * be a RecyclerView.
   */
  @NonNull
  public final RecyclerViewBinding includedRecyclerView;

  @NonNull
  public final ChipsListBinding includedChips;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar secondaryToolbar;

  private CartScreenBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull ImageButton closeButton, @NonNull CartPanel cartPanel,
      @NonNull CoordinatorLayout mainLayout, @NonNull RecyclerView recyclerView,
      @NonNull ShapeableImageView avatarImage, @NonNull ToolbarContentBinding toolbarContent,
      @NonNull CoordinatorLayout secondaryLayout, @NonNull ImageButton backButton,
      @NonNull RecyclerViewBinding includedRecyclerView, @NonNull ChipsListBinding includedChips,
      @NonNull MaterialToolbar toolbar, @NonNull TextView titleText,
      @NonNull MaterialToolbar secondaryToolbar) {
    this.root = root;
    this.appBar = appBar;
    this.closeButton = closeButton;
    this.cartPanel = cartPanel;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.avatarImage = avatarImage;
    this.toolbarContent = toolbarContent;
    this.secondaryLayout = secondaryLayout;
    this.backButton = backButton;
    this.includedRecyclerView = includedRecyclerView;
    this.includedChips = includedChips;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.secondaryToolbar = secondaryToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static CartScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // For example, if both secondaryLayout and toolbar are missing, the first six lookups pass,
    // the break fires with id set to ActionIds.secondaryLayout, and the toolbar is never checked.
    missingId: {
      id = ActionIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ActionIds.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ActionIds.cartPanel;
      CartPanel cartPanel = ViewBindings.findChildViewById(rootView, id);
      if (cartPanel == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so this step can only fail by
      // ClassCastException, never by a missing id.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;
      id = ActionIds.cartRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ActionIds.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // Included layouts are found as plain View and handed to the nested binding's bind, which
      // decides how that view is read.
      id = ActionIds.toolbarContent;
      View toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }
      // The nested bind runs right after the null check and before later lookups, so an exception
      // from it surfaces before any later missing id is checked.
      ToolbarContentBinding toolbarContentBinding = ToolbarContentBinding.bind(toolbarContent);

      id = ActionIds.secondaryLayout;
      CoordinatorLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = ActionIds.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ActionIds.includedRecyclerView;
      View includedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (includedRecyclerView == null) {
        break missingId;
      }
      // RecyclerViewBinding.bind casts the included root, so an included view that is not a
      // RecyclerView throws ClassCastException here rather than the missing-id
      // NullPointerException.
      RecyclerViewBinding recyclerViewBinding = RecyclerViewBinding.bind(includedRecyclerView);

      id = ActionIds.includedChips;
      View includedChips = ViewBindings.findChildViewById(rootView, id);
      if (includedChips == null) {
        break missingId;
      }
      // Likewise, ChipsListBinding.bind requires the included root to be a ChipsList; its own null
      // check cannot fire because the lookup above already returned a non-null view.
      ChipsListBinding chipsListBinding = ChipsListBinding.bind(includedChips);

      id = ActionIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The field is titleText but the id constant is toolbarTitleText, which is separate from the
      // title ids used by the other bindings in this package.
      id = ActionIds.toolbarTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ActionIds.secondaryToolbar;
      MaterialToolbar secondaryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (secondaryToolbar == null) {
        break missingId;
      }

      return new CartScreenBinding((CoordinatorLayout) rootView, appBar, closeButton, cartPanel,
          mainLayout, recyclerView, avatarImage, toolbarContentBinding, secondaryLayout, backButton,
          recyclerViewBinding, chipsListBinding, toolbar, titleText, secondaryToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to eight views of a voucher-list layout: a list and its shimmer placeholder,
 * a second shimmer, header and empty-state texts, two voucher button types and a constraint
 * Barrier. inflate puts the layout's content directly into the supplied parent and binds that
 * parent, so the parent is the root returned by getRoot. bind checks the children one by one and
 * throws a NullPointerException naming the first absent id. It never returns a binding with a
 * missing view.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calleria.ui.components.LineHeightTextView;
import com.obnerel.albevo.voucher.presentation.ui.MultivoucherButton;
import com.obnerel.albevo.voucher.presentation.ui.VoucherButton;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class VoucherListBinding implements ViewBinding {
  /**
   * Held as a plain View because the root is the caller's parent, or any view passed to bind; no
   * layout-specific type is assumed.
   */
  @NonNull
  private final View rootView;

  /**
   * A Barrier is a ConstraintLayout helper rather than a drawn widget, yet bind still requires it
   * like every other child.
   */
  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ShimmerFrameLayout footerShimmer;

  @NonNull
  public final LineHeightTextView headerText;

  @NonNull
  public final ShimmerFrameLayout listShimmer;

  @NonNull
  public final MultivoucherButton multiVoucherButton;

  @NonNull
  public final RecyclerView voucherList;

  @NonNull
  public final VoucherButton voucherButton;

  private VoucherListBinding(@NonNull View rootView, @NonNull Barrier buttonBarrier,
      @NonNull TextView emptyText, @NonNull ShimmerFrameLayout footerShimmer,
      @NonNull LineHeightTextView headerText, @NonNull ShimmerFrameLayout listShimmer,
      @NonNull MultivoucherButton multiVoucherButton, @NonNull RecyclerView voucherList,
      @NonNull VoucherButton voucherButton) {
    this.rootView = rootView;
    this.buttonBarrier = buttonBarrier;
    this.emptyText = emptyText;
    this.footerShimmer = footerShimmer;
    this.headerText = headerText;
    this.listShimmer = listShimmer;
    this.multiVoucherButton = multiVoucherButton;
    this.voucherList = voucherList;
    this.voucherButton = voucherButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating, since the parent is both
    // the inflation target and the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.voucherListLayout, parent);
    return bind(parent);
  }

  @NonNull
  public static VoucherListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing and reports its id.
    int id;
    // The lookup order differs from the field order: the multi-voucher button is checked first and
    // the barrier last. When several children are missing, the message names whichever comes
    // earliest in this sequence.
    missingId: {
      id = ViewIds.multiVoucherButton;
      MultivoucherButton multiVoucherButton = ViewBindings.findChildViewById(rootView, id);
      if (multiVoucherButton == null) {
        break missingId;
      }

      id = ViewIds.voucherList;
      RecyclerView voucherList = ViewBindings.findChildViewById(rootView, id);
      if (voucherList == null) {
        break missingId;
      }

      id = ViewIds.listShimmer;
      ShimmerFrameLayout listShimmer = ViewBindings.findChildViewById(rootView, id);
      if (listShimmer == null) {
        break missingId;
      }

      id = ViewIds.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ViewIds.headerText;
      LineHeightTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.footerShimmer;
      ShimmerFrameLayout footerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (footerShimmer == null) {
        break missingId;
      }

      id = ViewIds.voucherButton;
      VoucherButton voucherButton = ViewBindings.findChildViewById(rootView, id);
      if (voucherButton == null) {
        break missingId;
      }

      id = ViewIds.buttonBarrier;
      Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarrier == null) {
        break missingId;
      }

      // The constructor parameters follow field order, not lookup order, so the arguments are
      // rearranged here.
      return new VoucherListBinding(rootView, buttonBarrier, emptyText, footerShimmer, headerText,
          listShimmer, multiVoucherButton, voucherList, voucherButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

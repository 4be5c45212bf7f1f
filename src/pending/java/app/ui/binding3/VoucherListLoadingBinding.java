/*
 * Binds twelve child views of a voucher-list layout: titles and labels, two shimmer containers, a
 * list, an action LinearLayout, two voucher buttons and a Barrier. As in VoucherListBinding and
 * GuidedShimmerBinding, inflate places the layout's views inside the given parent and binds the
 * parent itself, so getRoot returns that parent. bind looks up every child in a fixed sequence and
 * stops at the first missing one with a NullPointerException naming its id. A binding exists only
 * when all twelve were found.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class VoucherListLoadingBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view bind received, which after inflate is the parent
   * passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final Barrier buttonBarrier;

  /**
   * Filled from the emptyText id, the same id VoucherListBinding uses for its own emptyText field.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ShimmerFrameLayout listShimmer;

  @NonNull
  public final MultivoucherButton multiVoucherButton;

  @NonNull
  public final TextView secondLabel;

  /**
   * Filled from the headerText id; summaryShimmer likewise comes from the footerShimmer id.
   */
  @NonNull
  public final LineHeightTextView summaryText;

  @NonNull
  public final ShimmerFrameLayout summaryShimmer;

  @NonNull
  public final LineHeightTextView titleText;

  @NonNull
  public final VoucherButton voucherButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView voucherList;

  private VoucherListLoadingBinding(@NonNull View rootView, @NonNull LinearLayout actionLayout,
      @NonNull Barrier buttonBarrier, @NonNull TextView firstLabel,
      @NonNull ShimmerFrameLayout listShimmer, @NonNull MultivoucherButton multiVoucherButton,
      @NonNull TextView secondLabel, @NonNull LineHeightTextView summaryText,
      @NonNull ShimmerFrameLayout summaryShimmer, @NonNull LineHeightTextView titleText,
      @NonNull VoucherButton voucherButton, @NonNull TextView subtitleText,
      @NonNull RecyclerView voucherList) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.buttonBarrier = buttonBarrier;
    this.firstLabel = firstLabel;
    this.listShimmer = listShimmer;
    this.multiVoucherButton = multiVoucherButton;
    this.secondLabel = secondLabel;
    this.summaryText = summaryText;
    this.summaryShimmer = summaryShimmer;
    this.titleText = titleText;
    this.voucherButton = voucherButton;
    this.subtitleText = subtitleText;
    this.voucherList = voucherList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent with the message "parent"; without a parent there is nothing to
    // inflate into or bind to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, after which bind searches parent's children for the
    // twelve ids.
    inflater.inflate(LayoutIds.voucherListLoadingLayout, parent);
    return bind(parent);
  }

  @NonNull
  public static VoucherListLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing and reports its id.
    int id;
    // The lookup runs in this order: multi-voucher button, list, list shimmer, title, subtitle,
    // action layout, emptyText, secondLabel, headerText, footerShimmer, voucher button, barrier.
    // For example, with the first five present and actionLayout missing, the sixth break fires and
    // the message names the actionLayout id.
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

      id = ViewIds.titleText;
      LineHeightTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = ViewIds.emptyText;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ViewIds.headerText;
      LineHeightTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ViewIds.footerShimmer;
      ShimmerFrameLayout summaryShimmer = ViewBindings.findChildViewById(rootView, id);
      if (summaryShimmer == null) {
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

      // Arguments are passed in constructor order, which follows the field declarations rather
      // than the lookup sequence above.
      return new VoucherListLoadingBinding(rootView, actionLayout, buttonBarrier, firstLabel,
          listShimmer, multiVoucherButton, secondLabel, summaryText, summaryShimmer, titleText,
          voucherButton, subtitleText, voucherList);
    }
    // Reached only by a break, so id still holds the value from the failing lookup;
    // getResourceName converts it into the resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

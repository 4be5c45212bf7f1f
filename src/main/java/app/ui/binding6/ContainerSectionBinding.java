/*
 * Binds a section laid out as a LinearLayoutCompat holding two divider views and two included
 * sub-layouts. bind finds each child by id in a fixed order and wraps the two included views by
 * passing them to ProgressItemBinding.bind and ShimmerCardBinding.bind, so this binding holds
 * nested bindings rather than raw views. The inflate overloads build the view from
 * LayoutRes.containerSection first.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.LayoutRes;
import com.calleria.forefront.NavIds;

public final class ContainerSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ProgressItemBinding headerSection;

  @NonNull
  public final ShimmerCardBinding footerSection;

  private ContainerSectionBinding(@NonNull LinearLayoutCompat rootView, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull ProgressItemBinding headerSection,
      @NonNull ShimmerCardBinding footerSection) {
    this.root = rootView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.headerSection = headerSection;
    this.footerSection = footerSection;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ContainerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated with no parent to derive layout
    // params from and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerSectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the section root, not the parent; attachment,
    // if asked for, follows by hand and needs a non-null parent.
    View root = inflater.inflate(LayoutRes.containerSection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = NavIds.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = NavIds.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = NavIds.headerSection;
      View headerSectionView = ViewBindings.findChildViewById(rootView, id);
      if (headerSectionView == null) {
        break missingId;
      }
      // The nested bind runs before footerSection is looked up, so any exception it throws leaves
      // this method before the later id is checked.
      ProgressItemBinding headerSection = ProgressItemBinding.bind(headerSectionView);

      id = NavIds.footerSection;
      View footerSectionView = ViewBindings.findChildViewById(rootView, id);
      if (footerSectionView == null) {
        break missingId;
      }
      ShimmerCardBinding footerSection = ShimmerCardBinding.bind(footerSectionView);

      return new ContainerSectionBinding((LinearLayoutCompat) rootView, firstDivider, secondDivider,
          headerSection, footerSection);
    }
    // id still holds the value set just before the failed lookup, e.g. a missing headerSection
    // reports the headerSection resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

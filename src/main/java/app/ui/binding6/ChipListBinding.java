/*
 * Collects the views of a ConstraintLayout-rooted layout: a chip group, a shimmer container, three
 * sections with titles, a section heading and a nested placeholder panel. bind resolves each child
 * by ID in declaration order and wraps the placeholder in its own ToolbarPanelBinding. It builds
 * the instance only when every lookup succeeds; otherwise it throws with the name of the first
 * missing ID.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding4.ToolbarPanelBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calleria.forefront.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

public final class ChipListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout firstSection;

  @NonNull
  public final TextView firstTitle;

  /**
   * Unlike the other fields this is a nested binding, not a view; the placeholder's own views are
   * reached through it.
   */
  @NonNull
  public final ToolbarPanelBinding placeholder;

  @NonNull
  public final MaterialTextView sectionTitle;

  @NonNull
  public final LinearLayout secondSection;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final LinearLayout thirdSection;

  @NonNull
  public final TextView thirdTitle;

  private ChipListBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LinearLayout firstSection,
      @NonNull TextView firstTitle, @NonNull ToolbarPanelBinding placeholder,
      @NonNull MaterialTextView sectionTitle, @NonNull LinearLayout secondSection,
      @NonNull TextView secondTitle, @NonNull LinearLayout thirdSection,
      @NonNull TextView thirdTitle) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.shimmerLayout = shimmerLayout;
    this.firstSection = firstSection;
    this.firstTitle = firstTitle;
    this.placeholder = placeholder;
    this.sectionTitle = sectionTitle;
    this.secondSection = secondSection;
    this.secondTitle = secondTitle;
    this.thirdSection = thirdSection;
    this.thirdTitle = thirdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block. Because id is reassigned just before each
    // lookup, it names the missing view when control reaches the throw below.
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.chip_list_first_section;
      LinearLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = R.id.chip_list_first_title;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.chip_list_placeholder;
      // Kept as a plain View because it only serves as the host for the nested binding built next.
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      // ToolbarPanelBinding.bind runs before the remaining IDs are checked, so anything it throws
      // surfaces ahead of a missing sectionTitle or any later view.
      ToolbarPanelBinding binding_placeholder = ToolbarPanelBinding.bind(placeholder);

      id = R.id.chip_list_section_title;
      MaterialTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.chip_list_second_section;
      LinearLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = R.id.chip_list_second_title;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.chip_list_third_section;
      LinearLayout thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      id = R.id.chip_list_third_title;
      TextView thirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a
      // ConstraintLayout. The nested binding, not the raw placeholder view, is what gets stored.
      return new ChipListBinding((ConstraintLayout) rootView, chipGroup, shimmerLayout, firstSection,
          firstTitle, binding_placeholder, sectionTitle, secondSection, secondTitle, thirdSection,
          thirdTitle);
    }
    // For example, if chip_list_second_title is absent, lookups stop there and the message ends
    // with that resource's full name in package:id/chip_list_second_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

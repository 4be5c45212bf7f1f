/*
 * Gives typed access to a detail screen whose ConstraintLayout root holds a list, title and
 * subtitle texts, an action button, two guidelines, a content layout, an icon and three labels.
 * The caller inflates the layout and passes its root to bind. bind resolves eleven children by id
 * one after another, and only then casts the root and constructs the binding. A single missing
 * child aborts the whole bind with a NullPointerException naming that child's id, so a partly
 * filled binding is never returned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.base.viewmodel.ResourceIds;

public final class DetailScreenBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final Button actionButton;

    /**
     * Guidelines are invisible positioning helpers in ConstraintLayout; they are looked up like
     * any other child and must be present for bind to succeed.
     */
    @NonNull
    public final Guideline topGuideline;

    /**
     * A ConstraintLayout found beneath the root by the contentLayout id; the root itself is held
     * separately in rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final Guideline bottomGuideline;

    private DetailScreenBinding(@NonNull ConstraintLayout rootView,
                                @NonNull RecyclerView recyclerView,
                                @NonNull TextView titleView,
                                @NonNull TextView subtitleView,
                                @NonNull Button actionButton,
                                @NonNull Guideline topGuideline,
                                @NonNull ConstraintLayout contentLayout,
                                @NonNull ImageView iconView,
                                @NonNull TextView firstLabel,
                                @NonNull TextView secondLabel,
                                @NonNull TextView thirdLabel,
                                @NonNull Guideline bottomGuideline) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.topGuideline = topGuideline;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.bottomGuideline = bottomGuideline;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailScreenBinding bind(@NonNull View view) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // The block runs eleven lookups, and each one assigns id before searching. When a search
        // returns null, the break carries exactly that id out. For example, if thirdLabel is
        // missing after nine successful lookups, ResourceIds.thirdLabel is the id reported.
        missingId: {
            id = ResourceIds.detailRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIds.detailTitle;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.detailSubtitle;
            TextView subtitleView = ViewBindings.findChildViewById(view, id);
            if (subtitleView == null) {
                break missingId;
            }

            // Typed here as a plain Button and read through the shared ResourceIds.actionButton
            // id, the same id SearchFormBinding reads as a MaterialButton.
            id = ResourceIds.actionButton;
            Button actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.topGuideline;
            Guideline topGuideline = ViewBindings.findChildViewById(view, id);
            if (topGuideline == null) {
                break missingId;
            }

            id = ResourceIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.iconView;
            ImageView iconView = ViewBindings.findChildViewById(view, id);
            if (iconView == null) {
                break missingId;
            }

            id = ResourceIds.firstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(view, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = ResourceIds.secondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(view, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = ResourceIds.thirdLabel;
            TextView thirdLabel = ViewBindings.findChildViewById(view, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = ResourceIds.bottomGuideline;
            Guideline bottomGuideline = ViewBindings.findChildViewById(view, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list exactly. Several
            // arguments share a type (five TextViews, two Guidelines), so a swap would still
            // compile but would bind the wrong views.
            return new DetailScreenBinding((ConstraintLayout) view, recyclerView, titleView,
                    subtitleView, actionButton, topGuideline, contentLayout, iconView, firstLabel,
                    secondLabel, thirdLabel, bottomGuideline);
        }
        // Only reached by a break; the id left over from the failed step is turned into its
        // resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

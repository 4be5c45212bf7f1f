/*
 * Binds a detailed progress screen laid out in a ConstraintLayout: four guidelines, an action
 * button, a content frame, icon and badge images, a linear progress indicator and five text views.
 * Only bind is offered; the caller inflates the layout and passes its root. bind resolves fourteen
 * children in one fixed order and builds the binding only when all are found, otherwise it throws
 * naming the first missing id.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.calleria.forefront.NavIds;

public final class ProgressDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView bodyText;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final AppCompatTextView footnoteText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView headlineText;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * The fifteen parameters follow bind's lookup order, not the field declarations; with five
     * AppCompatTextView and four Guideline parameters, a reordering not matched in bind still
     * compiles and quietly binds, say, labelText to the value view.
     */
    private ProgressDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull Guideline startGuideline,
            @NonNull MaterialButton actionButton, @NonNull Guideline endGuideline,
            @NonNull FrameLayout contentContainer, @NonNull AppCompatTextView headlineText,
            @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView badgeImage,
            @NonNull LinearProgressIndicator progressBar, @NonNull AppCompatTextView bodyText,
            @NonNull AppCompatTextView footnoteText, @NonNull AppCompatTextView labelText,
            @NonNull AppCompatTextView valueText, @NonNull Guideline topGuideline,
            @NonNull Guideline bottomGuideline) {
        this.rootLayout = rootLayout;
        this.startGuideline = startGuideline;
        this.actionButton = actionButton;
        this.endGuideline = endGuideline;
        this.contentContainer = contentContainer;
        this.headlineText = headlineText;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.progressBar = progressBar;
        this.bodyText = bodyText;
        this.footnoteText = footnoteText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProgressDetailBinding bind(@NonNull View view) {
        // A missing child breaks out with its id, which names it in the exception below.
        int id;
        missingId: {
            // Guidelines are looked up like visible views, so removing any of the four from the
            // layout makes bind throw even though they only position other children.
            id = NavIds.start_guideline;
            Guideline startGuideline = ViewBindings.findChildViewById(view, id);
            if (startGuideline == null) {
                break missingId;
            }

            // actionButton is taken from NavIds.detail_button, and iconImage below from
            // NavIds.detail_icon; the field names do not match the ids.
            id = NavIds.detail_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            id = NavIds.end_guideline;
            Guideline endGuideline = ViewBindings.findChildViewById(view, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = NavIds.content_container;
            FrameLayout contentContainer = ViewBindings.findChildViewById(view, id);
            if (contentContainer == null) {
                break missingId;
            }

            // Lookup order decides which id the exception names: with both headline_text and
            // value_text absent, the block exits at headline_text and value_text is never
            // searched.
            id = NavIds.headline_text;
            AppCompatTextView headlineText = ViewBindings.findChildViewById(view, id);
            if (headlineText == null) {
                break missingId;
            }

            id = NavIds.detail_icon;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }

            id = NavIds.badge_image;
            AppCompatImageView badgeImage = ViewBindings.findChildViewById(view, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = NavIds.progress_indicator;
            // The found view is cast to LinearProgressIndicator on assignment, so a different
            // progress widget under this id throws ClassCastException instead of the missing-view
            // error.
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            id = NavIds.body_text;
            AppCompatTextView bodyText = ViewBindings.findChildViewById(view, id);
            if (bodyText == null) {
                break missingId;
            }

            id = NavIds.footnote_text;
            AppCompatTextView footnoteText = ViewBindings.findChildViewById(view, id);
            if (footnoteText == null) {
                break missingId;
            }

            id = NavIds.label_text;
            AppCompatTextView labelText = ViewBindings.findChildViewById(view, id);
            if (labelText == null) {
                break missingId;
            }

            id = NavIds.value_text;
            AppCompatTextView valueText = ViewBindings.findChildViewById(view, id);
            if (valueText == null) {
                break missingId;
            }

            id = NavIds.top_guideline;
            Guideline topGuideline = ViewBindings.findChildViewById(view, id);
            if (topGuideline == null) {
                break missingId;
            }

            // bottom_guideline is the last lookup, so reaching the constructor call means all
            // fourteen ids were found.
            id = NavIds.bottom_guideline;
            Guideline bottomGuideline = ViewBindings.findChildViewById(view, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a root of another type throws
            // ClassCastException here, after all lookups have passed.
            return new ProgressDetailBinding((ConstraintLayout) view, startGuideline, actionButton,
                    endGuideline, contentContainer, headlineText, iconImage, badgeImage, progressBar, bodyText,
                    footnoteText, labelText, valueText, topGuideline, bottomGuideline);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows the id as written in the layout rather than a raw number.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

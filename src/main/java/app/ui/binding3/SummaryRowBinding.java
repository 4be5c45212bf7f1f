/*
 * Binds the summary_row layout. inflate builds the tree and passes it to bind, which finds twelve
 * required children by ID and stores them with the ConstraintLayout root. The children form four
 * sections, header, body, footer and extra, each made of a Group, a LineHeightTextView value and a
 * TextView label, looked up in that order. It uses the same section IDs as DetailRowBinding but
 * has no sub_label or hint_label. bind reports the first ID it cannot find with a
 * NullPointerException, so a built instance has every field set.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.calleria.ui.components.LineHeightTextView;

public final class SummaryRowBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to ConstraintLayout, so any other root type
     * fails at that cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group: its visibility applies to each view it references in the layout
     * XML, so the whole header section shows or hides with one call.
     */
    @NonNull
    public final Group headerGroup;

    /**
     * Typed as LineHeightTextView so its own methods are reachable without a cast; the other value
     * fields follow suit.
     */
    @NonNull
    public final LineHeightTextView headerValue;

    @NonNull
    public final TextView headerLabel;

    /**
     * Same role as headerGroup for the body section; footerGroup and extraGroup do the same for
     * theirs.
     */
    @NonNull
    public final  Group bodyGroup;

    @NonNull
    public final LineHeightTextView bodyValue;

    @NonNull
    public final TextView bodyLabel;

    @NonNull
    public final  Group footerGroup;

    @NonNull
    public final LineHeightTextView footerValue;

    @NonNull
    public final TextView footerLabel;

    @NonNull
    public final  Group extraGroup;

    @NonNull
    public final LineHeightTextView extraValue;

    @NonNull
    public final TextView extraLabel;


    /**
     * Private, so the only path to an instance is bind, after every lookup has succeeded.
     */
    private SummaryRowBinding(
            @NonNull ConstraintLayout rootView, @NonNull  Group headerGroup,
            @NonNull LineHeightTextView headerValue, @NonNull TextView headerLabel,
            @NonNull  Group bodyGroup, @NonNull LineHeightTextView bodyValue,
            @NonNull TextView bodyLabel, @NonNull  Group footerGroup,
            @NonNull LineHeightTextView footerValue, @NonNull TextView footerLabel,
            @NonNull  Group extraGroup, @NonNull LineHeightTextView extraValue,
            @NonNull TextView extraLabel) {
        this.rootView = rootView;
        this.headerGroup = headerGroup;
        this.headerValue = headerValue;
        this.headerLabel = headerLabel;
        this.bodyGroup = bodyGroup;
        this.bodyValue = bodyValue;
        this.bodyLabel = bodyLabel;
        this.footerGroup = footerGroup;
        this.footerValue = footerValue;
        this.footerLabel = footerLabel;
        this.extraGroup = extraGroup;
        this.extraValue = extraValue;
        this.extraLabel = extraLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only if attachToParent is false, since addView is otherwise called on it.
     */
    @NonNull
    public static SummaryRowBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the row's own root instead of parent, which bind
        // needs. Passing parent still gives fitting layout params.
        View root = inflater.inflate(R.layout.summary_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummaryRowBinding bind(@NonNull View rootView) {
        // Keeps the ID of the current lookup, so after a break the throw names the missing view.
        int id;
        // A break skips the return and lands on the throw below. extra_label is the twelfth and
        // last lookup: a layout missing only that view passes eleven checks and still fails, with
        // extra_label named.
        missingId: {
            id = R.id.header_group;
            Group headerGroup = ViewBindings.findChildViewById(rootView, id);
            if (headerGroup == null) {
                break missingId;
            }

            id = R.id.header_value;
            LineHeightTextView headerValue = ViewBindings.findChildViewById(rootView, id);
            if (headerValue == null) {
                break missingId;
            }

            id = R.id.header_label;
            TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
            if (headerLabel == null) {
                break missingId;
            }

            id = R.id.body_group;
            Group bodyGroup = ViewBindings.findChildViewById(rootView, id);
            if (bodyGroup == null) {
                break missingId;
            }

            id = R.id.body_value;
            LineHeightTextView bodyValue = ViewBindings.findChildViewById(rootView, id);
            if (bodyValue == null) {
                break missingId;
            }

            id = R.id.body_label;
            TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
            if (bodyLabel == null) {
                break missingId;
            }

            id = R.id.footer_group;
            Group footerGroup = ViewBindings.findChildViewById(rootView, id);
            if (footerGroup == null) {
                break missingId;
            }

            id = R.id.footer_value;
            LineHeightTextView footerValue = ViewBindings.findChildViewById(rootView, id);
            if (footerValue == null) {
                break missingId;
            }

            id = R.id.footer_label;
            TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
            if (footerLabel == null) {
                break missingId;
            }

            id = R.id.extra_group;
            Group extraGroup = ViewBindings.findChildViewById(rootView, id);
            if (extraGroup == null) {
                break missingId;
            }

            id = R.id.extra_value;
            LineHeightTextView extraValue = ViewBindings.findChildViewById(rootView, id);
            if (extraValue == null) {
                break missingId;
            }

            id = R.id.extra_label;
            TextView extraLabel = ViewBindings.findChildViewById(rootView, id);
            if (extraLabel == null) {
                break missingId;
            }

            // The cast runs after all lookups, so a missing ID is reported before any root type
            // mismatch.
            return new SummaryRowBinding((ConstraintLayout) rootView, headerGroup, headerValue,
                    headerLabel, bodyGroup, bodyValue, bodyLabel, footerGroup, footerValue,
                    footerLabel, extraGroup, extraValue, extraLabel);
        }
        // getResourceName expands the int ID into its package:type/entry name for the message.
        @NonNull final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

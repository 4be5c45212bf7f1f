/*
 * Binds the detail_row layout. It takes a view tree, either inflated here or built elsewhere,
 * finds fourteen required child views by resource ID and keeps them in public final fields beside
 * the ConstraintLayout root. inflate builds the tree and hands it to bind, so both entry points
 * share one lookup and one failure path. bind walks the IDs in a fixed order, and the first ID it
 * cannot find ends the walk with a NullPointerException naming it. A built instance only holds
 * references, and callers read and change the views through the fields.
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

public final class DetailRowBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so a tree with any
     * other root type fails there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references in the
     * layout XML, so one call can show or hide the header section.
     */
    @NonNull
    public final Group headerGroup;

    /**
     * Typed as LineHeightTextView rather than TextView, so callers reach that class's own methods
     * without a cast.
     */
    @NonNull
    public final LineHeightTextView headerValue;

    @NonNull
    public final TextView subLabel;

    @NonNull
    public final TextView headerLabel;

    /**
     * Like headerGroup, but for the body section; footerGroup and extraGroup below do the same for
     * their sections.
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
    public final TextView hintLabel;

    @NonNull
    public final TextView footerLabel;

    @NonNull
    public final  Group extraGroup;

    @NonNull
    public final LineHeightTextView extraValue;

    @NonNull
    public final TextView extraLabel;


    /**
     * Private, so instances come only from bind, after every view has been found non-null; it
     * stores the references without checks of its own.
     */
    private DetailRowBinding(
            @NonNull ConstraintLayout rootView, @NonNull  Group headerGroup,
            @NonNull LineHeightTextView headerValue, @NonNull TextView subLabel,
            @NonNull TextView headerLabel, @NonNull Group bodyGroup,
            @NonNull LineHeightTextView bodyValue, @NonNull TextView bodyLabel,
            @NonNull Group footerGroup, @NonNull LineHeightTextView footerValue,
            @NonNull TextView hintLabel, @NonNull TextView footerLabel,
            @NonNull Group extraGroup, @NonNull LineHeightTextView extraValue,
            @NonNull TextView extraLabel) {
        this.rootView = rootView;
        this.headerGroup = headerGroup;
        this.headerValue = headerValue;
        this.subLabel = subLabel;
        this.headerLabel = headerLabel;
        this.bodyGroup = bodyGroup;
        this.bodyValue = bodyValue;
        this.bodyLabel = bodyLabel;
        this.footerGroup = footerGroup;
        this.footerValue = footerValue;
        this.hintLabel = hintLabel;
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
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static DetailRowBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than parent.
        // Passing parent still lets the inflater build layout params suited to it.
        View root = inflater.inflate(R.layout.detail_row, parent, false);
        // Attaching by hand after inflation gives the same tree as attaching during inflation,
        // while keeping the root reference that bind needs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree that holds the required IDs, for example one inflated by another inflater.
     * The root itself must be a ConstraintLayout.
     */
    @NonNull
    public static DetailRowBinding bind(@NonNull View rootView) {
        // Always holds the last ID tried, so after a break it names the view that was not found.
        int id;
        // Each break leaves this labeled block and skips the return, landing on the throw below;
        // the return is reached only if all fourteen lookups succeed. If both header_value and
        // body_label are absent, the walk stops at header_value, the second lookup, and only that
        // ID is reported.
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

            id = R.id.sub_label;
            TextView subLabel = ViewBindings.findChildViewById(rootView, id);
            if (subLabel == null) {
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

            id = R.id.hint_label;
            TextView hintLabel = ViewBindings.findChildViewById(rootView, id);
            if (hintLabel == null) {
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

            // The cast runs only after every lookup passes, so a tree that lacks an ID reports
            // that ID rather than a ClassCastException.
            return new DetailRowBinding((ConstraintLayout) rootView, headerGroup, headerValue,
                    subLabel, headerLabel, bodyGroup, bodyValue, bodyLabel, footerGroup,
                    footerValue, hintLabel, footerLabel, extraGroup, extraValue, extraLabel);
        }
        // getResourceName gives the full package:type/entry name, which points the message at the
        // exact ID entry.
        @NonNull final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a row layout with a LinearLayout root to its avatar image and three text views for name,
 * date and message. Only bind is provided, so the caller inflates the row and passes in its root.
 * bind checks the four children in order and throws naming the first id it cannot find.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import com.calleria.forefront.NavIds;

public final class ItemRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView nameText;

    /**
     * Constructor order matches the call in bind; the three TextView parameters share a type, so
     * reordering either side without the other would silently mix up name, date and message.
     */
    private ItemRowBinding(@NonNull LinearLayout rootLayout,
            @NonNull ShapeableImageView avatarImage, @NonNull TextView nameText,
            @NonNull TextView dateText, @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.dateText = dateText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View view) {
        // A missing child breaks out with its id, which names it in the exception below.
        int id;
        missingId: {
            id = NavIds.leading_image;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(view, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = NavIds.name_text;
            TextView nameText = ViewBindings.findChildViewById(view, id);
            if (nameText == null) {
                break missingId;
            }

            id = NavIds.title;
            // The date field is looked up by NavIds.title, not by a date-specific id.
            TextView dateText = ViewBindings.findChildViewById(view, id);
            if (dateText == null) {
                break missingId;
            }

            id = NavIds.footer;
            TextView messageText = ViewBindings.findChildViewById(view, id);
            if (messageText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a view of any other type throws ClassCastException
            // after all four lookups succeed.
            return new ItemRowBinding((LinearLayout) view, avatarImage, nameText, dateText,
                    messageText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

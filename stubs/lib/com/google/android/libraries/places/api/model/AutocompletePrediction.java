// Stand-in for the Places SDK: one search suggestion.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId;
    private final String fullText;
    private final String primaryText;
    private final String secondaryText;

    public AutocompletePrediction(String placeId, String fullText, String primaryText, String secondaryText) {
        this.placeId = placeId;
        this.fullText = fullText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public String getPlaceId() { return placeId; }
    /**
     * All three ignore the style argument, which the Places SDK applies to the parts of the text
     * that match the query.
     */
    public SpannableString getFullText(CharacterStyle style) { return new SpannableString(fullText); }
    public SpannableString getPrimaryText(CharacterStyle style) { return new SpannableString(primaryText); }
    public SpannableString getSecondaryText(CharacterStyle style) { return new SpannableString(secondaryText); }
}

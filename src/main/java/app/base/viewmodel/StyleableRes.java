/*
 * Holds the styleable attribute arrays and attribute indexes of the app's custom views, assigned
 * from R.styleable. Each int[] field is an attribute set of the kind passed to
 * obtainStyledAttributes, and each int field is an index into the TypedArray that call returns. An
 * index is valid only with the array of its own view.
 */
package app.base.viewmodel;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StyleableRes {
    /**
     * Each int[] field holds the same array object as its R.styleable field, not a copy, because
     * Java assigns array references.
     */
    public static final int[] CashbackTextView = R.styleable.CashbackTextView;
    public static final int CashbackTextView_size = R.styleable.CashbackTextView_size;
    public static final int[] ProblemView = R.styleable.ProblemView;
    public static final int ProblemView_actionButtonText = R.styleable.ProblemView_actionButtonText;
    public static final int ProblemView_actionButtonVisible = R.styleable.ProblemView_actionButtonVisible;
    public static final int ProblemView_problemDescription = R.styleable.ProblemView_problemDescription;
    public static final int ProblemView_problemDescriptionVisible = R.styleable.ProblemView_problemDescriptionVisible;
    public static final int ProblemView_problemImage = R.styleable.ProblemView_problemImage;
    public static final int ProblemView_problemImageHeight = R.styleable.ProblemView_problemImageHeight;
    public static final int ProblemView_problemTitle = R.styleable.ProblemView_problemTitle;
    public static final int ProblemView_problemTitleVisible = R.styleable.ProblemView_problemTitleVisible;
    public static final int[] TextWheelPickerViewV2 = R.styleable.TextWheelPickerViewV2;
    /**
     * The field is named showDivider, but the attribute is wheelShowDivider, so layouts set it
     * under that name on TextWheelPickerViewV2.
     */
    public static final int TextWheelPickerViewV2_showDivider = R.styleable.TextWheelPickerViewV2_wheelShowDivider;
    /**
     * TooltipText indexes the tooltipViewText attribute and is used only with the TooltipView
     * array on the next line.
     */
    public static final int TooltipText = R.styleable.TooltipView_tooltipViewText;
    public static final int[] TooltipView = R.styleable.TooltipView;
    /**
     * crossedTextAttrs and discountChipListAttrs rename the CrossedTextView and DiscountChipList
     * arrays, and their index fields drop the view-name prefix.
     */
    public static final int[] crossedTextAttrs = R.styleable.CrossedTextView;
    public static final int crossedTextColor = R.styleable.CrossedTextView_crossedTextColor;
    public static final int crossedTextInsetX = R.styleable.CrossedTextView_crossedTextInsetX;
    public static final int crossedTextInsetY = R.styleable.CrossedTextView_crossedTextInsetY;
    public static final int crossedTextStrokeWidth = R.styleable.CrossedTextView_crossedTextStrokeWidth;
    public static final int[] discountChipListAttrs = R.styleable.DiscountChipList;
    public static final int discountChipListStyle = R.styleable.DiscountChipList_discountStyle;
    /**
     * These four TextInput indexes refer to platform attributes (android:enabled, android:hint,
     * android:imeOptions, android:inputType), so layouts set them with the android: prefix. Their
     * array is styleableTextInput, declared after them.
     */
    public static final int styleableEnabled = R.styleable.TextInput_android_enabled;
    public static final int styleableHint = R.styleable.TextInput_android_hint;
    public static final int styleableImeOptions = R.styleable.TextInput_android_imeOptions;
    public static final int styleableInputType = R.styleable.TextInput_android_inputType;
    public static final int[] styleableTextInput = R.styleable.TextInput;

    private StyleableRes() {
    }
}

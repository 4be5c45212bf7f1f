package errors;

import com.calleria.albevo.R;

/**
 * Messages of the card form checks (CreditCardUseCase.validateCard) under the names the code uses;
 * each is the app R value of the same string.
 */
public final class CarPlateNumber {
    public static final int emptyFields = R.string.empty_fields;
    public static final int invalidCardNumber = R.string.invalid_card_number;
    public static final int invalidCardDetails = R.string.invalid_card_details;

    private CarPlateNumber() {
    }
}

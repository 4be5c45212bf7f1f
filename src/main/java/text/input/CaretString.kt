package text.input

data class CaretString(
    val string: String,
    val caretPosition: Int,
    val caretGravity: CaretGravity
) {
    // Mirrors the caret position so it points at the same character in the reversed string
    fun reversed(): CaretString {
        return CaretString(
            string.reversed(),
            string.length - caretPosition,
            caretGravity
        )
    }

    sealed class CaretGravity {
        class Forward(
            val value: Boolean
        ) : CaretGravity()

        class Backward(
            val value: Boolean
        ) : CaretGravity()

        /**
         * A gravity whose value is false counts as neither forward nor backward.
         */
        fun isForward(): Boolean {
            return this is Forward && value
        }

        fun isBackward(): Boolean {
            return this is Backward && value
        }
    }

}

package app.fontscale

/** Converts values between sp and dp.  */
interface SpConverter {
    /**
     * Returns the dp value corresponding to the given sp [value].
     */
    fun toDp(value: Float): Float

    /**
     * Returns the sp value corresponding to the given dp [value].
     */
    fun toSp(value: Float): Float
}

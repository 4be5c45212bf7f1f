package app.fontscale

/** Converts values between sp and dp.  */
interface SpConverter {
    /**
     * Returns the sp value corresponding to the given dp [value].
     */
    fun toDp(value: Float): Float

    /**
     * Returns the dp value corresponding to the given sp [value].
     */
    fun toSp(value: Float): Float
}

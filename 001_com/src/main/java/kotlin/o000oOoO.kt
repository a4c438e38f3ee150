package kotlin

/**
 * Represents a 16-bit unsigned integer.
 */
@Suppress("NON_FINAL_MEMBER_IN_FINAL_CLASS")
public inline class o000oOoO @PublishedApi internal constructor(@PublishedApi internal val data: Short) : Comparable<o000oOoO> {

    /**
     * data holds raw bits; masking with 0xFFFF reads them as 0..65535, so a stored -1 compares
     * above 1 and prints as 65535.
     */
    companion object

    /**
     * Compares this value with the specified value for order.
     *
     * @return zero if this value is equal to the specified other value, a negative number
     * if it's less than the other, or a positive number
     * if it's greater than the other.
     */
    public operator override fun compareTo(other: o000oOoO): Int =
        (data.toInt() and 0xFFFF).compareTo(other.data.toInt() and 0xFFFF)

    /**
     * Returns a string representation of this unsigned short value.
     */
    public override fun toString(): String = (data.toInt() and 0xFFFF).toString()
}

package contacts

/** One number of a SimpleContact; matches() compares its normalized form. */
data class PhoneNumber(val normalizedNumber: String)

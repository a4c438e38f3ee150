/*
 * Holds a contact's ids, name, photo, phone numbers and date strings, ordered by name and
 * searchable by number. compareTo ranks normalized names, and matches tests a filter against each
 * stored normalized number.
 */
package contacts

import android.telephony.PhoneNumberUtils
import com.simplemobiletools.commons.extensions.normalizePhoneNumber
import com.simplemobiletools.commons.extensions.normalizeString

data class SimpleContact(
    val rawId: Int,
    val contactId: Int,
    var name: String,
    var photoUri: String,
    val phoneNumbers: ArrayList<PhoneNumber>,
    var birthdays: ArrayList<String>,
    var anniversaries: ArrayList<String>,
) : Comparable<SimpleContact> {
    /**
     * Names that start with a letter come first and empty names go after non-empty ones; otherwise
     * case-insensitive order decides. For example, "Ann" against "#1" gives -1, and "" against
     * "#1" gives 1.
     */
    override fun compareTo(other: SimpleContact): Int {
        val firstString = name.normalizeString()
        val secondString = other.name.normalizeString()
        return when {
            firstString.firstOrNull()?.isLetter() == true && secondString.firstOrNull()?.isLetter() == false -> -1
            firstString.firstOrNull()?.isLetter() == false && secondString.firstOrNull()?.isLetter() == true -> 1
            firstString.isEmpty() && secondString.isNotEmpty() -> 1
            firstString.isNotEmpty() && secondString.isEmpty() -> -1
            else -> firstString.compareTo(secondString, true)
        }
    }

    fun matches(filter: String): Boolean {
        if (filter.length > 0) {
            val normalizedFilter = filter.normalizePhoneNumber()
            // If normalizing the filter leaves nothing, only a raw substring test is made.
            // Otherwise, an equal-number compare or any of the substring tests is enough. An empty
            // filter, or a contact with no numbers, gives false.
            if (normalizedFilter.isEmpty()) {
                val numbers = phoneNumbers.map { it.normalizedNumber }
                if (numbers.isNotEmpty()) {
                    return numbers.any { it.contains(filter) }
                }
            } else {
                val numbers = phoneNumbers.map { it.normalizedNumber }
                if (numbers.isNotEmpty()) {
                    return numbers.any {
                        PhoneNumberUtils.compare(it.normalizePhoneNumber(), normalizedFilter) ||
                                it.contains(filter) ||
                                it.normalizePhoneNumber().contains(normalizedFilter) ||
                                it.contains(normalizedFilter)
                    }
                }
            }
        }
        return false
    }
}

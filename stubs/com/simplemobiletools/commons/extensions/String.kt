// Stand-in for the String extensions of Simple-Commons (com.simplemobiletools.commons, not served
// by a registry): only the members this project calls, written from those callers.
package com.simplemobiletools.commons.extensions

import android.telephony.PhoneNumberUtils
import java.text.Normalizer

/** The text without accents, so "Émile" compares as "Emile". */
fun String.normalizeString(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "")

/** The number's dialable characters only, e.g. "+1 (555) 010-99" gives "+155501099". */
fun String.normalizePhoneNumber(): String = PhoneNumberUtils.normalizeNumber(this)

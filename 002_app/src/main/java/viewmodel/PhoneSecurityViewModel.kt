package viewmodel

import androidx.lifecycle.ViewModel

class PhoneSecurityViewModel : ViewModel() {

    /** One message per check step, taken in order from the given texts and starting over when they run out. */
    fun buildMessages(texts: Array<String>, count: Int): ArrayList<String> {
        val messages = ArrayList<String>()
        if (texts.isEmpty()) return messages
        for (i in 0 until count) messages.add(texts[i % texts.size])
        return messages
    }
}

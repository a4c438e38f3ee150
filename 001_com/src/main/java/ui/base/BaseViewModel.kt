/*
 * Keeps a Context in LiveData: getContext throws until setContext has run, and onCleared drops the
 * reference.
 */
package ui.base

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    private val context: MutableLiveData<Context> = MutableLiveData()

    override fun onCleared() {
        context.value = null
        super.onCleared()
    }

    open fun setContext(context: Context) {
        this.context.value = context
    }

    fun getContext(): Context {
        return context.value!!
    }
}

/*
 * Holds process-wide state that the Application sets up once: the application context, a shared
 * eight-thread coroutine dispatcher and a named preferences store. init must run before appContext
 * or configuration is read, or the lateinit access throws.
 */
package app.core2

import android.app.Application
import android.content.Context
import app.preference.base.AppPreferences
import app.preference.base.ExtendedPreferences
import com.torsavio.library.function.locker.model.DatabaseModule
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

class AppGlobals {
    companion object {
        lateinit var appContext: Context
        /**
         * Built when the companion object first loads, so it can be used even before init runs.
         */
        val dispatcher: ExecutorCoroutineDispatcher = Executors.newFixedThreadPool(8).asCoroutineDispatcher()
        lateinit var configuration : ExtendedPreferences
        fun init(application: Application) {
            appContext = application.applicationContext
            DatabaseModule.getInstance().onCreate(application)
            configuration = AppPreferences.getInstance(application).getPreferences("library_app")
        }

    }

}

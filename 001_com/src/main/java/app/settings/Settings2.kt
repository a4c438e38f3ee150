/*
 * Lazily creates one shared Settings2 under a class lock, so concurrent callers get the same
 * instance; both flags start false.
 */
package app.settings

class Settings2 {
    var autoScan: Boolean = false
    var autoClean: Boolean = false

    companion object {
        private var instance: Settings2? = null

        @Synchronized
        fun getInstance(): Settings2? {
            synchronized(Settings2::class.java) {
                if (instance == null) {
                    instance = Settings2()
                }
            }
            return instance
        }
    }
}

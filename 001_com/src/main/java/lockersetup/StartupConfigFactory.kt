package lockersetup

import locker.StartupConfig

class StartupConfigFactory {
    companion object {
        fun create(title: String, iconRes: Int): StartupConfig = StartupConfig(title, iconRes)
    }
}

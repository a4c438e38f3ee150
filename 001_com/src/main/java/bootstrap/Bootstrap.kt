package bootstrap

import android.content.Context
import wechat.WeChatRegistrar

/**
 * Work that runs once the config process has started: registers the WeChat API when the policy
 * has supplied an app id.
 */
class Bootstrap {
    companion object {
        fun init(context: Context) {
            WeChatRegistrar.initFromPrefs(context)
        }
    }
}

/*
 * Exposes one HotStartAdManager, built on the first read of instance; the class declares no other
 * members.
 */
package com.tornenex.server.ctsbrush.function.ads

class HotStartAdManager private constructor() {

    companion object {
        // 单例，线程安全的懒加载
        val instance: HotStartAdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HotStartAdManager()
        }
    }
}

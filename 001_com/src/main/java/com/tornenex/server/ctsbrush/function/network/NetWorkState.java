/*
 * Lists the three possible network states: Wi-Fi, cellular data, or none.
 */
package com.tornenex.server.ctsbrush.function.network;

import kotlin.Metadata;

@Metadata
public enum NetWorkState {

    /**
     *  wifi状态
     */
    WIFI,

    /**
     *  移动数据
     */
    CELLULAR,

    /**
     *  无网络
     */
    NONE
}

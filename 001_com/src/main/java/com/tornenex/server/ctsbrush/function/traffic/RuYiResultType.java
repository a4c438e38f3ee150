/*
 * Declares an enum whose only constant is TRAFFIC_STATE.
 */
package com.tornenex.server.ctsbrush.function.traffic;

@kotlin.Metadata
public enum RuYiResultType {
    TRAFFIC_STATE
}

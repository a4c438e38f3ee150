/*
 * Adds nothing to PanshiNewRecommandActivity and inherits its behaviour unchanged.
 */
package com.tornenex.server.ctsbrush.function.common;

public final class PanshiDragonActivity extends PanshiNewRecommandActivity {
}

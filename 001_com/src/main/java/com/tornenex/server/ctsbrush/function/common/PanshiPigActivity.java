/*
 * ActivityRouter returns this for value 12; it adds nothing to PanshiNewRecommandActivity.
 */
package com.tornenex.server.ctsbrush.function.common;

public final class PanshiPigActivity extends PanshiNewRecommandActivity {
}

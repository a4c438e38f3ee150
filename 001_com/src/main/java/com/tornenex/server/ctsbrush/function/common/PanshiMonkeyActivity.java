/*
 * ActivityRouter returns this for value 9; it adds nothing to PanshiNewRecommandActivity.
 */
package com.tornenex.server.ctsbrush.function.common;

public final class PanshiMonkeyActivity extends PanshiNewRecommandActivity {
}

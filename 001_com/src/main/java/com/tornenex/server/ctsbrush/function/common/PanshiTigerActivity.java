/*
 * ActivityRouter returns this for values 3 and 5; it adds nothing to PanshiNewRecommandActivity.
 */
package com.tornenex.server.ctsbrush.function.common;

public final class PanshiTigerActivity extends PanshiNewRecommandActivity {
}

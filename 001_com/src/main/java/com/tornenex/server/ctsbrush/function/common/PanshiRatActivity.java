/*
 * ActivityRouter returns this for value 1; it adds nothing to PanshiNewRecommandActivity.
 */
package com.tornenex.server.ctsbrush.function.common;

public final class PanshiRatActivity extends PanshiNewRecommandActivity {
}

/*
 * ActivityRouter returns this for value 6; it adds nothing to PanshiNewRecommandActivity.
 */
package com.tornenex.server.ctsbrush.function.common;

public final class PanshiSnakeActivity extends PanshiNewRecommandActivity {
}

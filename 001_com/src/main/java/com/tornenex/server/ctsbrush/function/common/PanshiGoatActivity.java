/*
 * ActivityRouter returns this for value 8; it adds nothing to PanshiNewRecommandActivity.
 */
package com.tornenex.server.ctsbrush.function.common;

public final class PanshiGoatActivity extends PanshiNewRecommandActivity {
}

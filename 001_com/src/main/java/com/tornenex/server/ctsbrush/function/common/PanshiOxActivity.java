/*
 * ActivityRouter returns this for value 2; it adds nothing to PanshiNewRecommandActivity.
 */
package com.tornenex.server.ctsbrush.function.common;

public final class PanshiOxActivity extends PanshiNewRecommandActivity {
}

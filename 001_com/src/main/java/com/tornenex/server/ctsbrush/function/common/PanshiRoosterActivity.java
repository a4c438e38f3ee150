/*
 * ActivityRouter returns this for value 10; it adds nothing to PanshiNewRecommandActivity.
 */
package com.tornenex.server.ctsbrush.function.common;

public final class PanshiRoosterActivity extends PanshiNewRecommandActivity {
}

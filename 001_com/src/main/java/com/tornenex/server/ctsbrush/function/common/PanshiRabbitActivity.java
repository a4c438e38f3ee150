/*
 * ActivityRouter returns this for value 4; it adds nothing to PanshiNewRecommandActivity.
 */
package com.tornenex.server.ctsbrush.function.common;

public final class PanshiRabbitActivity extends PanshiNewRecommandActivity {
}

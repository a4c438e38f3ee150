/*
 * ActivityRouter returns this for value 7; it adds nothing to PanshiNewRecommandActivity.
 */
package com.tornenex.server.ctsbrush.function.common;

public final class PanshiHorseActivity extends PanshiNewRecommandActivity {
}

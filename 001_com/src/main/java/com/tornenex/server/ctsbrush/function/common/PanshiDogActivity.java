/*
 * ActivityRouter returns this for value 11; it adds nothing to PanshiNewRecommandActivity.
 */
package com.tornenex.server.ctsbrush.function.common;

public final class PanshiDogActivity extends PanshiNewRecommandActivity {
}

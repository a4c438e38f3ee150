/*
 * Chooses which result activity class to open. A stored preference value selects one of the
 * PanshiNewRecommandActivity subclasses, and when no value is stored a fresh random pick is made
 * on each call.
 */
package com.tornenex.server.ctsbrush.function.common;

import app.core.AppConfig;
import app.preference.base.AppPreferences;

import java.util.Random;

public final class ActivityRouter {

    public static final ActivityRouter INSTANCE = new ActivityRouter();

    public final Class<?> getTargetActivity() {
        // A stored 0, which is also what comes back when the key is absent, means there is no
        // fixed choice.
        int areaCode = AppPreferences.getInstance(AppConfig.app).getDefaultPreferences().getInt("finish_activity", 0);
        if (areaCode == 0) {
            // nextInt(12) yields 0 to 11, so the pick is 1 to 12 and never reaches default; for
            // example, 0 becomes 1 and maps to PanshiRatActivity. The pick is not saved back to
            // preferences.
            areaCode = new Random().nextInt(12) + 1;
        }

        Class<?> clazz;
        // Cases 3 and 5 both give PanshiTigerActivity. A stored value outside 1 to 12, such as 13
        // or a negative number, falls to default.
        switch (areaCode) {
            case 1:{
                clazz = PanshiRatActivity.class;
            }
            break;
            case 2:{
                clazz = PanshiOxActivity.class;
            }
            break;
            case 3:
            case 5:
                clazz = PanshiTigerActivity.class;
                break;
            case 4:{
                clazz = PanshiRabbitActivity.class;
            }
            break;

            case 6:{
                clazz = PanshiSnakeActivity.class;
            }
            break;
            case 7:{
                clazz = PanshiHorseActivity.class;
            }
            break;
            case 8:{
                clazz = PanshiGoatActivity.class;
            }
            break;
            case 9:{
                clazz = PanshiMonkeyActivity.class;
            }
            break;
            case 10:{
                clazz = PanshiRoosterActivity.class;
            }
            break;
            case 11:{
                clazz = PanshiDogActivity.class;
            }
            break;
            case 12:{
                clazz = PanshiPigActivity.class;
            }
            break;
            default:{
                // 走 PanshiNewRecommandActivity  都到底执行 新推荐界面的逻辑了
                clazz = PanshiNewRecommandActivity.class;
            }
            break;
        }

        return clazz;
    }
}

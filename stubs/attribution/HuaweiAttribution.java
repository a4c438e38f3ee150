// Stand-in for the Huawei app-store install attribution (an outside attribution service, not rebuilt):
// there is no Huawei store on this machine, so the check finds no referrer and answers false.
package attribution;

import android.content.Context;

public final class HuaweiAttribution {
    public static boolean check(Context context) {
        return false;
    }
}

// Stand-in for the DP content SDK (Pangle content), an ad and content service that is not served:
// no network; widgets and cards show a solid placeholder saying "Ad".
// The ads manager switches the DP provider on when it finds this class.
package com.bytedance.sdk.dp.act;

public class DPProvider {
}

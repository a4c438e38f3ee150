// Stand-in for the JD (JadYun) ad SDK, an ad service that is not served: no network; a load
// answers later on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
// The ads manager switches the JD provider on when it finds this class.
package com.jd.ad.sdk.activity;

public class JadWebviewActivity extends android.app.Activity {
}

/*
 * Builds a BaseNetworkDelegate for the given Context and then sets its inherited retryCount to 0.
 */
package app.client;

import app.net.request.BaseNetworkDelegate;

import android.content.Context;

public class CookieHelper extends BaseNetworkDelegate {

    public CookieHelper(Context mContext) {
        super(mContext);
        this.retryCount = 0;
    }
}

// Stand-in for the Pangle (TT) ad SDK, an ad service that is not served: no network; a load
// answers with a plain ad whose view is a solid placeholder saying "Ad".
// The ads manager switches the TT provider on when it finds this class.
package com.bytedance.sdk.openadsdk;

public class TTFileProvider extends androidx.core.content.FileProvider {
}

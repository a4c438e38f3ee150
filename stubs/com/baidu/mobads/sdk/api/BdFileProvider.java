// Stand-in for the Baidu ad SDK (com.baidu.mobads), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
// The ads manager switches the Baidu provider on when it finds this class.
package com.baidu.mobads.sdk.api;

public class BdFileProvider extends androidx.core.content.FileProvider {
}

// Stand-in for the Sigmob (WindAd) ad SDK, an ad service that is not served: no network; a load
// answers later on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
// The ads manager switches the Sigmob provider on when it finds this class.
package com.sigmob.sdk;

public class SigmobXFileProvider extends androidx.core.content.FileProvider {
}

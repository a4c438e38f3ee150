// Stand-in for the Klevin ad SDK, an ad service that is not served: no network; a load answers
// later on the main thread with a plain ad that shows a solid placeholder saying "Ad".
// The ads manager switches the Klevin provider on when it finds this class (the file provider
// the app declares for the Klevin SDK).
package com.zenralix.external.klevin;

public class KlevinFileProvider extends androidx.core.content.FileProvider {
}

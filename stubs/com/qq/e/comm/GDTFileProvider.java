// Stand-in for the GDT ad SDK (com.qq.e), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
// The ads manager switches the GDT provider on when it finds this class.
package com.qq.e.comm;

public class GDTFileProvider extends androidx.core.content.FileProvider {
}

// Stand-in for the UMeng SDK (common, push and union ads), a push and ad service that is not served:
// no network; a banner load answers on the main thread with a plain ad titled "Ad".
// The ads manager switches the UMeng provider on when it finds this class.
package com.umeng.message.provider;

public class MessageProvider {
}

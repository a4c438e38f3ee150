/*
 * Declares an empty Callback type and send, which returns a Future.
 */
package app.listener2;

import java.util.concurrent.Future;

public interface AsyncCall {
    interface Callback {
    }

    Future  send(Callback cb);

}

/*
 * Drives the app's network delegate against a throwaway HTTP server bound to the loopback address.
 * serve opens a socket on a free port and starts a background thread that writes canned responses
 * in order. That thread also records each request's head in requestHeads, which the tests read
 * afterwards to check what the client sent, and close releases the port after every test. The
 * tests cover a synchronous call through Oooo0, listener callbacks delivered through
 * ParcelableListenerWrapper with and without a Handler, a streamed body, and a request that never
 * gets its full body.
 */
package app.net.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.ParcelableInputStream;
import anetwork.channel.aidl.ParcelableRequest;

import app.callback.FinishEvent;
import app.callback.FinishListener;
import app.callback.StreamListener;
import app.listener.ParcelableListenerWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A request through the network stack against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRequestTest {
    /**
     * Typed as BaseNetworkDelegate but built as a CookieHelper; the second request of
     * requestGetsBodyAndSendsBackItsCookie checks that this delegate carries a cookie from one
     * request to the next.
     */
    private final BaseNetworkDelegate network = new app.client.CookieHelper(RuntimeEnvironment.getApplication());
    /**
     * The server thread writes this list and the test thread reads it, hence a
     * CopyOnWriteArrayList; index i holds the head of the i-th accepted connection.
     */
    private final List<String> requestHeads = new CopyOnWriteArrayList<>();
    private ServerSocket server;

    /** Answers each connection in turn: answers[i] is written after the i-th request's head. */
    private String serve(String... answers) throws Exception {
        // Port 0 lets the system pick a free port, and the backlog of 5 queues connections that
        // arrive before accept is called.
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            for (String answer : answers) {
                try (Socket s = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    StringBuilder head = new StringBuilder();
                    // The head ends at the first empty line, and any request body is left unread;
                    // a null line means the client closed before finishing its head.
                    for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) {
                        head.append(line).append('\n');
                    }
                    requestHeads.add(head.toString());
                    OutputStream out = s.getOutputStream();
                    out.write(answer.getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    // "..." keeps sending one byte at a time until the client goes away
                    while (answer.endsWith("...")) {
                        Thread.sleep(50);
                        out.write('.');
                        out.flush();
                    }
                } catch (Exception ignored) {
                }
            }
        }).start();
        // The path is arbitrary: the server answers in order whatever the request line says.
        return "http://127.0.0.1:" + server.getLocalPort() + "/path";
    }

    @After
    public void close() throws Exception {
        if (server != null) {
            // Closing the socket makes a pending accept on the server thread throw, so that thread
            // stops waiting for clients.
            server.close();
        }
    }

    @Test
    public void finishPostedToAHandlerReachesTheListener() throws Exception {
        int[] code = {0};
        // The one-element array lets the lambda store a result that the test can read afterwards.
        FinishListener listener = (FinishEvent event, Object userData) -> code[0] = event.getStatusCode();
        new ParcelableListenerWrapper(listener, new Handler(Looper.getMainLooper()), null)
                .onFinished(new DefaultFinishEvent(200, "OK", null));
        // The wrapper was given a main-looper Handler, so the listener has not run yet; idling the
        // paused main looper delivers the event and sets code[0] from 0 to 200.
        ShadowLooper.idleMainLooper();
        assertEquals(200, code[0]);
    }

    @Test
    public void requestGetsBodyAndSendsBackItsCookie() throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < 1000; i++) {
            body.append("hello");
        }
        // Content-Length 5000 matches 1000 copies of the 5-byte "hello". Both answers close their
        // connection, so the second request needs a new one and its head lands at requestHeads
        // index 1.
        String url = serve("HTTP/1.1 200 OK\r\nContent-Length: 5000\r\nSet-Cookie: sid=abc; Path=/\r\n"
                        + "Connection: close\r\n\r\n" + body,
                "HTTP/1.1 204 No Content\r\nConnection: close\r\n\r\n");

        // Oooo0 hands back the whole response on the test thread, so status and body can be
        // checked at once.
        NetworkResponse response = network.Oooo0(new ParcelableRequest(url));
        assertEquals(200, response.statusCode);
        assertEquals(body.toString(), new String(response.bytedata, StandardCharsets.UTF_8));

        // the second request goes the callback way and carries the cookie that the first one got
        CountDownLatch finished = new CountDownLatch(1);
        int[] code = new int[1];
        FinishListener listener = (FinishEvent event, Object userData) -> {
            code[0] = event.getStatusCode();
            finished.countDown();
        };
        // No Handler here and the main looper is never idled, so the latch, not the looper, is
        // what the test waits on.
        network.asyncSend(new ParcelableRequest(url), new ParcelableListenerWrapper(listener, null, null));
        assertTrue(finished.await(5, TimeUnit.SECONDS));
        assertEquals(204, code[0]);
        // The recorded head is passed as the failure message, so a missing cookie shows what was
        // actually sent.
        assertTrue(requestHeads.get(1), requestHeads.get(1).contains("Cookie: sid=abc"));
    }

    @Test
    public void streamedBodyEndsWhenTheRequestFinishes() throws Exception {
        String url = serve("HTTP/1.1 200 OK\r\nContent-Length: 5\r\nConnection: close\r\n\r\nhello");
        ParcelableRequest request = new ParcelableRequest(url);
        request.readTimeout = 2000;
        CountDownLatch ready = new CountDownLatch(1);
        ParcelableInputStream[] stream = new ParcelableInputStream[1];
        StreamListener listener = (ParcelableInputStream in, Object userData) -> {
            stream[0] = in;
            ready.countDown();
        };
        network.asyncSend(request, new ParcelableListenerWrapper(listener, null, null));
        assertTrue(ready.await(5, TimeUnit.SECONDS));

        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[16];
        // The loop relies on read returning -1 at the end of the body, which the test name ties to
        // the request finishing.
        for (int n; (n = stream[0].read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        assertEquals("hello", body.toString("UTF-8"));
    }

    @Test
    public void requestThatOutlastsItsTimeLimitEndsAsTimeout() throws Exception {
        // Content-Length promises 100000 bytes, but the server sends only a dot every 50 ms and
        // never closes, so the body cannot complete.
        String url = serve("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n...");
        ParcelableRequest request = new ParcelableRequest(url);
        // Connecting to loopback does not wait, so the 500 ms connect limit is not what ends this
        // request.
        request.connectTimeout = 500;
        request.readTimeout = 2000;

        NetworkResponse response = network.Oooo0(request);
        // The expected outcome is status -202 with no bytedata at all, not a partial body of dots.
        assertEquals(-202, response.statusCode);
        assertNull(response.bytedata);
    }
}

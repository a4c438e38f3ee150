/*
 * Runs an in-process HTTP server for tests and, on construction, points HttpClient.BASE_URL at it,
 * so later HttpClient calls go to the newest server. The handler reads the whole request body and
 * records it with its path under a lock. It then replies with the fixed status and encoded
 * message.
 */
package com.zenralix.matrix;

import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/** A server on 127.0.0.1 that answers every POST with one fixed status and message. */
public class LocalProtoServer implements AutoCloseable {
    public final HttpServer server;
    public final List<byte[]> requests = new ArrayList<>();
    public final List<String> paths = new ArrayList<>();

    public LocalProtoServer(int status, MessageNano reply) throws IOException {
        // Port 0 lets the system pick a free port, which is read back from getAddress below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            synchronized (requests) {
                requests.add(body.toByteArray());
                paths.add(exchange.getRequestURI().getPath());
            }
            byte[] out = reply == null ? new byte[0] : MessageNano.toByteArray(reply);
            // A length of -1 tells HttpServer there is no body; that is used when the encoded
            // reply is empty, as with a null reply.
            exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        HttpClient.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}

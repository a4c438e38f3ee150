package com.zenralix.matrix;

import android.content.Context;

import com.google.protobuf.nano.MessageNano;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts nano protobuf messages and parses the reply into the given message class. A url may start
 * with "${BASE_URL}", which is replaced by {@link #BASE_URL}; with {@link #LOCAL_HOSTS} set, the host of
 * any other url is replaced by it too.
 */
public class HttpClient {

    /** The server that "${BASE_URL}" urls go to; runs and tests point it at this machine. */
    public static String BASE_URL = "http://127.0.0.1:8080";

    public static final int TIMEOUT_MS = 10000;

    /**
     * Points the hosts that the code names (such as the news and weather servers) at BASE_URL, path
     * kept. Off unless the system property matrix.localHosts is true; runs and tests may set it.
     */
    public static boolean LOCAL_HOSTS = Boolean.getBoolean("matrix.localHosts");

    public static String resolve(String url) {
        if (LOCAL_HOSTS) url = url.replaceFirst("^https?://[^/]+", "\\${BASE_URL}");
        return url.replace("${BASE_URL}", BASE_URL);
    }

    public static <T extends MessageNano> ProtoCall<T> newProtoCall(Context context, String url, MessageNano request, Class<T> responseClass) {
        return new ProtoCall<>(url, request, responseClass);
    }

    public static <T extends MessageNano> ProtoCall<T> createProtoCall(Context context, String url, MessageNano request, Class<T> responseClass) {
        return newProtoCall(context, url, request, responseClass);
    }

    /** Throws on any transport failure or a status other than 200. */
    public static <T extends MessageNano> HttpResult postProto(Context context, String url, MessageNano request, Class<T> responseClass) throws IOException {
        return new HttpResult(true, newProtoCall(context, url, request, responseClass).execute());
    }

    /** Never throws: a failure gives a result whose isSuccess() is false. */
    public static <T extends MessageNano> HttpResult postProtoUnchecked(Context context, String url, MessageNano request, Class<T> responseClass) {
        try {
            return postProto(context, url, request, responseClass);
        } catch (IOException e) {
            HttpResult result = new HttpResult(false, null);
            result.message = e.getMessage();
            return result;
        }
    }

    public static class HttpResult {
        public final boolean success;
        public final MessageNano body;
        /** What went wrong, for a failed result. */
        public String message;

        public HttpResult(boolean success, MessageNano body) {
            this.success = success;
            this.body = body;
        }

        public boolean isSuccess() {
            return success;
        }

        public MessageNano getBody() {
            return body;
        }

        public String getMessage() {
            return message;
        }

        public <T extends MessageNano> T getResponse() {
            return (T) body;
        }
    }

    public static class ProtoCall<T extends MessageNano> {
        public final String url;
        public final MessageNano request;
        public final Class<T> responseClass;
        /** Connect and read timeout each. */
        public int timeoutMs = TIMEOUT_MS;

        public ProtoCall(String url, MessageNano request, Class<T> responseClass) {
            this.url = url;
            this.request = request;
            this.responseClass = responseClass;
        }

        public T call() throws IOException {
            return execute();
        }

        public T execute() throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
            try {
                connection.setConnectTimeout(timeoutMs);
                connection.setReadTimeout(timeoutMs);
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/x-protobuf");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(MessageNano.toByteArray(request));
                }
                int code = connection.getResponseCode();
                if (code != 200) {
                    throw new IOException("HTTP " + code + " from " + url);
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                }
                return MessageNano.mergeFrom(responseClass.getDeclaredConstructor().newInstance(), bytes.toByteArray());
            } catch (ReflectiveOperationException e) {
                throw new IOException(e);
            } finally {
                connection.disconnect();
            }
        }
    }
}

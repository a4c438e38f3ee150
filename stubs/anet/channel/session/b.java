package anet.channel.session;

import anet.channel.RequestCb;
import anet.channel.bytes.ByteArray;
import anet.channel.request.Cancelable;
import anet.channel.request.Request;
import anet.channel.statist.RequestStatistic;
import anet.channel.thread.ThreadPoolExecutorFactory;
import anet.channel.util.ErrorConstant;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * Stand-in for the network SDK's plain HTTP connector (anet.channel.session.b): a(request, cb)
 * sends the request with java.net.HttpURLConnection on a pool thread and reports the status with
 * headers, the body in chunks and the finish to cb. Failures finish with a negative code:
 * -202 timeout, -406 connect failed, -404 other I/O, -101 anything else.
 */
public class b {

    public static Cancelable a(final Request request, final RequestCb cb) {
        final HttpURLConnection[] open = new HttpURLConnection[1];
        final Future<?> future = ThreadPoolExecutorFactory.submitPriorityTask(new Runnable() {
            @Override
            public void run() {
                send(request, cb, open);
            }
        }, ThreadPoolExecutorFactory.Priority.NORMAL);
        return new Cancelable() {
            @Override
            public void cancel() {
                future.cancel(true);
                HttpURLConnection c = open[0];
                if (c != null) {
                    c.disconnect();
                }
            }
        };
    }

    static void send(Request request, RequestCb cb, HttpURLConnection[] open) {
        RequestStatistic rs = request.a;
        HttpURLConnection c = null;
        int code;
        String msg = null;
        try {
            c = (HttpURLConnection) new URL(request.url).openConnection();
            open[0] = c;
            c.setRequestMethod(request.method);
            c.setConnectTimeout(request.connectTimeout);
            c.setReadTimeout(request.readTimeout);
            c.setInstanceFollowRedirects(request.followRedirects);
            c.setUseCaches(false);
            for (Map.Entry<String, String> h : request.getHeaders().entrySet()) {
                c.setRequestProperty(h.getKey(), h.getValue());
            }
            if (request.body != null) {
                c.setDoOutput(true);
                OutputStream out = c.getOutputStream();
                out.write(request.body);
                out.close();
            }
            code = c.getResponseCode();
            Map<String, List<String>> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> h : c.getHeaderFields().entrySet()) {
                if (h.getKey() != null) {
                    headers.put(h.getKey(), h.getValue());
                }
            }
            cb.onResponseCode(code, headers);
            InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
            if (in != null) {
                while (true) {
                    ByteArray chunk = anet.channel.bytes.a.a_2.a.a(2048);
                    int n = in.read(chunk.getBuffer());
                    if (n < 0) {
                        chunk.recycle();
                        break;
                    }
                    chunk.setDataLength(n);
                    rs.recDataSize += n;
                    cb.onDataReceive(chunk);
                }
                in.close();
            }
        } catch (SocketTimeoutException e) {
            code = ErrorConstant.ERROR_REQUEST_TIME_OUT;
            msg = e.toString();
        } catch (ConnectException e) {
            code = ErrorConstant.ERROR_CONNECT_EXCEPTION;
            msg = e.toString();
        } catch (java.io.IOException e) {
            code = ErrorConstant.ERROR_IO_EXCEPTION;
            msg = e.toString();
        } catch (Exception e) {
            code = ErrorConstant.ERROR_EXCEPTION;
            msg = e.toString();
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
        cb.onFinish(code, msg != null ? msg : ErrorConstant.getErrMsg(code), rs);
    }
}

package anet.channel;

import anet.channel.entity.c;
import anet.channel.util.HttpUrl;

/**
 * Stand-in for the network SDK's session pool (anet.channel.SessionCenter). Its sessions are long
 * connections to the maker's gateways, whose hosts come from the maker's strategy server; neither
 * can be had, so no session is ever open: get() answers null and asyncGet() reports a failure, and
 * callers send over plain HTTP ({@link anet.channel.session.b}).
 */
public class SessionCenter {
    private static final SessionCenter INSTANCE = new SessionCenter();

    public static SessionCenter getInstance() {
        return INSTANCE;
    }

    public Session get(HttpUrl url, c type, long timeoutMs) {
        return null;
    }

    public void asyncGet(HttpUrl url, c type, long timeoutMs, SessionGetCallback callback) {
        callback.onSessionGetFail();
    }
}

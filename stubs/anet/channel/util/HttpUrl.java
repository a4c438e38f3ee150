package anet.channel.util;

import java.net.URI;

/** Stand-in for the network SDK's parsed url (anet.channel.util.HttpUrl). */
public class HttpUrl {
    public final String url;
    public final String host;

    private HttpUrl(String url, String host) {
        this.url = url;
        this.host = host;
    }

    /** Null when the text is no url with a host. */
    public static HttpUrl parse(String url) {
        try {
            String host = URI.create(url).getHost();
            return host == null ? null : new HttpUrl(url, host);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return url;
    }
}

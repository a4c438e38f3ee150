package anet.channel;

import anet.channel.request.Cancelable;
import anet.channel.request.Request;

/**
 * Stand-in for the network SDK's session (anet.channel.Session): a long-lived connection to a host
 * that carries requests. {@link SessionCenter} opens none here, see there.
 */
public abstract class Session {
    public abstract Cancelable request(Request request, RequestCb cb);
}

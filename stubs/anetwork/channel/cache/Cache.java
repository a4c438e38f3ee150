package anetwork.channel.cache;

/** Stand-in for the network SDK's response cache interface (anetwork.channel.cache.Cache). */
public interface Cache {
    void clear();
}

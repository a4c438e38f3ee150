package anet.channel.entity;

/** Stand-in for the network SDK's session type (anet.channel.entity.c); a is any type. */
public final class c {
    public static final c a = new c();
}

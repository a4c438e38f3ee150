package anet.channel.util;

/** Stand-in for the network SDK's string helper (anet.channel.util.StringUtils). */
public class StringUtils {

    public static String concatString(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}

package anet.channel.util;

/**
 * Stand-in for the network SDK's error codes (anet.channel.util.ErrorConstant): negative codes are
 * the stack's own failures, the others are HTTP status codes.
 */
public class ErrorConstant {
    public static final int ERROR_EXCEPTION = -101;
    public static final int ERROR_REMOTE_CALL_FAIL = -103;
    public static final int ERROR_UNKNOWN = -201;
    public static final int ERROR_REQUEST_TIME_OUT = -202;
    public static final int ERROR_REQUEST_CANCEL = -204;
    public static final int ERROR_IO_EXCEPTION = -404;
    public static final int ERROR_CONNECT_EXCEPTION = -406;

    public static String getErrMsg(int code) {
        switch (code) {
            case ERROR_EXCEPTION: return "exception";
            case ERROR_REMOTE_CALL_FAIL: return "remote call failed";
            case ERROR_UNKNOWN: return "unknown error";
            case ERROR_REQUEST_TIME_OUT: return "request timed out";
            case ERROR_REQUEST_CANCEL: return "request cancelled";
            case ERROR_IO_EXCEPTION: return "io exception";
            case ERROR_CONNECT_EXCEPTION: return "connect failed";
            default: return code < 0 ? "error " + code : "HTTP " + code;
        }
    }
}

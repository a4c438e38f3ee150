package anet.channel.statist;

/** Stand-in for the network SDK's failure report (anet.channel.statist.ExceptionStatistic). */
public class ExceptionStatistic {
    public final int code;
    public final String msg;
    public final RequestStatistic request;
    public final Throwable error;

    public ExceptionStatistic(int code, String msg, RequestStatistic request, Throwable error) {
        this.code = code;
        this.msg = msg;
        this.request = request;
        this.error = error;
    }

    @Override
    public String toString() {
        return "ExceptionStatistic{code=" + code + ", msg=" + msg + ", " + request + ", " + error + "}";
    }
}

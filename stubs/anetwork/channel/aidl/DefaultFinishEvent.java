package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import anet.channel.statist.RequestStatistic;
import anetwork.channel.statist.StatisticData;

import app.callback.FinishEvent;
import app.ipc.DefaultFinishEventCreator;

/**
 * Stand-in for the network SDK's finish event (anetwork.channel.aidl.DefaultFinishEvent): the final
 * code (HTTP status or negative error), its description and the request's statistics. setContext
 * attaches the caller's context, readFromParcel reads one from a Parcel.
 */
public class DefaultFinishEvent implements FinishEvent, Parcelable {
    public static final Parcelable.Creator<DefaultFinishEvent> CREATOR = new DefaultFinishEventCreator();

    private final int code;
    private final String desc;
    private final StatisticData statisticData;
    public Object context;

    public DefaultFinishEvent(int code, String desc, RequestStatistic statistic) {
        this(code, desc, statistic != null ? new StatisticData(statistic) : null);
    }

    private DefaultFinishEvent(int code, String desc, StatisticData data) {
        this.code = code;
        this.desc = desc;
        this.statisticData = data;
    }

    public void setContext(Object context) {
        this.context = context;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public int getStatusCode() {
        return code;
    }

    @Override
    public StatisticData getStatisticData() {
        return statisticData;
    }

    public static DefaultFinishEvent readFromParcel(Parcel in) {
        int code = in.readInt();
        String desc = in.readString();
        return new DefaultFinishEvent(code, desc, (StatisticData) in.readSerializable());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(code);
        out.writeString(desc);
        out.writeSerializable(statisticData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "DefaultFinishEvent{code=" + code + ", desc=" + desc + "}";
    }
}

package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.statist.StatisticData;

import app.ipc.NetworkResponseCreator;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the network SDK's whole response (anetwork.channel.aidl.NetworkResponse). Setters:
 * setBytedata body, setConnHeadFields headers, setStatusCode status code, setStatisticData statistics, setDesc description;
 * getDesc reads the description, readFromParcel reads one from a Parcel.
 */
public class NetworkResponse implements Parcelable {
    public static final Parcelable.Creator<NetworkResponse> CREATOR = new NetworkResponseCreator();

    public int statusCode;
    public String desc;
    public byte[] bytedata;
    public Map<String, List<String>> headers;
    public StatisticData statisticData;

    public void setBytedata(byte[] body) {
        this.bytedata = body;
    }

    @SuppressWarnings("unchecked")
    public void setConnHeadFields(Map headers) {
        this.headers = headers;
    }

    public void setStatusCode(int code) {
        this.statusCode = code;
    }

    public void setStatisticData(StatisticData data) {
        this.statisticData = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    @SuppressWarnings("unchecked")
    public static NetworkResponse readFromParcel(Parcel in) {
        NetworkResponse r = new NetworkResponse();
        r.statusCode = in.readInt();
        r.desc = in.readString();
        r.bytedata = in.createByteArray();
        r.headers = in.readHashMap(NetworkResponse.class.getClassLoader());
        r.statisticData = (StatisticData) in.readSerializable();
        return r;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(statusCode);
        out.writeString(desc);
        out.writeByteArray(bytedata);
        out.writeMap(headers);
        out.writeSerializable(statisticData);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

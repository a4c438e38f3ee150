package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.statist.StatisticData;

import app.ipc.NetworkResponseCreator;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the network SDK's whole response (anetwork.channel.aidl.NetworkResponse). Setters:
 * OooOO0O body, OooOOO0 headers, OooOOOo status code, OooOOOO statistics, OooOOO description;
 * OooO0Oo reads the description, OooOO0 reads one from a Parcel.
 */
public class NetworkResponse implements Parcelable {
    public static final Parcelable.Creator<NetworkResponse> CREATOR = new NetworkResponseCreator();

    public int statusCode;
    public String desc;
    public byte[] bytedata;
    public Map<String, List<String>> headers;
    public StatisticData statisticData;

    public void OooOO0O(byte[] body) {
        this.bytedata = body;
    }

    @SuppressWarnings("unchecked")
    public void OooOOO0(Map headers) {
        this.headers = headers;
    }

    public void OooOOOo(int code) {
        this.statusCode = code;
    }

    public void OooOOOO(StatisticData data) {
        this.statisticData = data;
    }

    public void OooOOO(String desc) {
        this.desc = desc;
    }

    public String OooO0Oo() {
        return desc;
    }

    @SuppressWarnings("unchecked")
    public static NetworkResponse OooOO0(Parcel in) {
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

package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import app.ipc.ParcelableRequestCreator;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the network SDK's request as it crosses the process line
 * (anetwork.channel.aidl.ParcelableRequest); seqNo is the sequence number, readFromParcel reads one
 * from a Parcel.
 */
public class ParcelableRequest implements Parcelable {
    public static final Parcelable.Creator<ParcelableRequest> CREATOR = new ParcelableRequestCreator();

    public String url;
    public String method = "GET";
    public Map<String, String> headers = new HashMap<>();
    public byte[] body;
    public int connectTimeout = 10000;
    public int readTimeout = 10000;
    public boolean followRedirects = true;
    public boolean enableCookie = true;
    public String seqNo;

    public ParcelableRequest() {
    }

    public ParcelableRequest(String url) {
        this.url = url;
    }

    public static ParcelableRequest readFromParcel(Parcel in) {
        ParcelableRequest r = new ParcelableRequest();
        r.url = in.readString();
        r.method = in.readString();
        in.readMap(r.headers, ParcelableRequest.class.getClassLoader());
        r.body = in.createByteArray();
        r.connectTimeout = in.readInt();
        r.readTimeout = in.readInt();
        r.followRedirects = in.readInt() != 0;
        r.enableCookie = in.readInt() != 0;
        r.seqNo = in.readString();
        return r;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(url);
        out.writeString(method);
        out.writeMap(headers);
        out.writeByteArray(body);
        out.writeInt(connectTimeout);
        out.writeInt(readTimeout);
        out.writeInt(followRedirects ? 1 : 0);
        out.writeInt(enableCookie ? 1 : 0);
        out.writeString(seqNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

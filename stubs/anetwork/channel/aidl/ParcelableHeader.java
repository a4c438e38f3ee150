package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import app.ipc.ParcelableHeaderCreator;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the network SDK's response status with headers (anetwork.channel.aidl.ParcelableHeader):
 * getResponseCode the status code, getHeader the headers, readFromParcel reads one from a Parcel.
 */
public class ParcelableHeader implements Parcelable {
    public static final Parcelable.Creator<ParcelableHeader> CREATOR = new ParcelableHeaderCreator();

    private final int code;
    private final Map<String, List<String>> headers;

    public ParcelableHeader(int code, Map<String, List<String>> headers) {
        this.code = code;
        this.headers = headers;
    }

    public int getResponseCode() {
        return code;
    }

    public Map<String, List<String>> getHeader() {
        return headers;
    }

    @SuppressWarnings("unchecked")
    public static ParcelableHeader readFromParcel(Parcel in) {
        int code = in.readInt();
        Map<String, List<String>> headers = in.readHashMap(ParcelableHeader.class.getClassLoader());
        return new ParcelableHeader(code, headers);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(code);
        out.writeMap(headers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ParcelableHeader{code=" + code + ", headers=" + headers + "}";
    }
}

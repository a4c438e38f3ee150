package com.google.protobuf.nano.android;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

import java.lang.reflect.Array;

/**
 * Stand-in for protobuf-javanano's Android creator: reads back what ParcelableMessageNano wrote.
 */
public final class ParcelableMessageNanoCreator<T extends MessageNano> implements Parcelable.Creator<T> {

    private final Class<T> clazz;

    public ParcelableMessageNanoCreator(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T createFromParcel(Parcel in) {
        in.readString();
        byte[] data = in.createByteArray();
        try {
            return MessageNano.mergeFrom(clazz.getDeclaredConstructor().newInstance(), data);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot read " + clazz.getName() + " from parcel", e);
        }
    }

    @Override
    public T[] newArray(int size) {
        return (T[]) Array.newInstance(clazz, size);
    }
}

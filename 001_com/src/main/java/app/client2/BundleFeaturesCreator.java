/*
 * Rebuilds a zzb from a SafeParcel-encoded Parcel: field 1 is read as a Bundle, field 2 as a
 * Feature array, and the pair goes to the zzb constructor.
 */
package app.client2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zzb;

public final class BundleFeaturesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        Feature[] features = null;
        // Each field has its own header, so ids other than 1 and 2 are skipped by their length.
        // Fields that are absent stay null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                }
            } else {
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }
        // ensureAtEnd throws if reading did not stop exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzb(bundle, features);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzb[i];
    }
}

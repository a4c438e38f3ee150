/*
 * Rebuilds a ResolveAccountRequest from a SafeParcel-encoded Parcel. The object header gives the
 * end position, and field headers are read until the parcel reaches it. Each field is dispatched
 * by id: 1 is the version code, 2 the Account, 3 the session id and 4 the GoogleSignInAccount.
 * Fields absent from the parcel keep their defaults of 0 or null.
 */
package app.client2;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolveAccountRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        Account account = null;
        int sessionId = 0;
        GoogleSignInAccount signInAccount = null;
        // Each read moves the parcel position forward by the field's length, which ends the loop
        // at end.
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 3:
                    sessionId = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    signInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    // Skipping by the header's length lets parcels that carry extra fields still
                    // decode.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Reading stops at the object's end, so anything written after this object stays for the
        // next reader.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResolveAccountRequest(versionCode, account, sessionId, signInAccount);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResolveAccountRequest[size];
    }


}

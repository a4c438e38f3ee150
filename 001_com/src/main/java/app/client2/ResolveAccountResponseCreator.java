/*
 * Rebuilds a ResolveAccountResponse from a SafeParcel-encoded Parcel. Field 1 is the version code,
 * 2 a binder, 3 a ConnectionResult, and 4 and 5 are two booleans; unknown ids are skipped.
 */
package app.client2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolveAccountResponseCreator implements Parcelable.Creator
{

	@Override
	public final Object createFromParcel(Parcel data)
	{
		int end = SafeParcelReader.validateObjectHeader(data);
		// Missing fields keep these defaults. A parcel holding only field 3 yields version 0, a
		// null binder and both flags false.
		int versionCode = 0;
		ConnectionResult connectionResult = null;
		boolean saveDefaultAccount = false;
		boolean fromCrossClientAuth = false;
		IBinder binder = null;
		while (data.dataPosition() < end)
		{
			int header = SafeParcelReader.readHeader(data);
			switch (SafeParcelReader.getFieldId(header))
			{
				case 1:
					versionCode = SafeParcelReader.readInt(data, header);
					break;
				case 2:
					binder = SafeParcelReader.readIBinder(data, header);
					break;
				case 3:
					connectionResult = SafeParcelReader.createParcelable(data, header, ConnectionResult.CREATOR);
					break;
				case 4:
					saveDefaultAccount = SafeParcelReader.readBoolean(data, header);
					break;
				case 5:
					fromCrossClientAuth = SafeParcelReader.readBoolean(data, header);
					break;
				default:
				{
					SafeParcelReader.skipUnknownField(data, header);
					break;
				}
			}
		}
		SafeParcelReader.ensureAtEnd(data, end);
		// The constructor takes the binder before the ConnectionResult, matching field ids 2 and 3
		// rather than the order in which the locals are declared.
		return new ResolveAccountResponse(versionCode, binder, connectionResult, saveDefaultAccount, fromCrossClientAuth);
	}

	@Override
	public final Object[] newArray(int i)
	{
		return new ResolveAccountResponse[i];
	}
}

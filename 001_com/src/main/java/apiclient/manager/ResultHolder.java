/*
 * Immutable pair of a connection result and the error code it was reported with. The constructor
 * rejects a null result through checkNotNull, so getResult never returns null.
 */
package apiclient.manager;

import com.google.android.gms.common.ConnectionResult;

import app.client2.Preconditions;

public final class ResultHolder {
        public final ConnectionResult result;
        public final int errorCode;

        public ResultHolder(ConnectionResult result, int errorCode) {
            this.result = (ConnectionResult) Preconditions.checkNotNull(result);
            this.errorCode = errorCode;
        }

        public final ConnectionResult getResult() {
            return this.result;
        }

        public final int getErrorCode() {
            return this.errorCode;
        }
    }

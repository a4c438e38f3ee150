package signinapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

import app.client2.ClientSettings;
import callbacks.ConnectionCallbacks;
import callbacks.ConnectionFailedListener;

/**
 * Builder of the sign-in client. Stand-in for Google's sign-in service, which is not rebuilt and is
 * not on this machine: a connect is answered, on the client's looper, with code 1 (service missing).
 */
public final class ClientBuilders {
    public static final Api.AbstractClientBuilder<DefaultConfigLoader, ClientOptions> clientBuilder =
            new Api.AbstractClientBuilder<DefaultConfigLoader, ClientOptions>() {
                @Override
                public DefaultConfigLoader buildClient(Context context, Looper looper, ClientSettings settings, ClientOptions options,
                                                   ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
                    Handler handler = new Handler(looper);
                    return new DefaultConfigLoader() {
                        @Override
                        public void connect() {
                            handler.post(() -> failedListener.onConnectionFailed(new ConnectionResult(1)));
                        }

                        @Override
                        public void disconnect() {
                            handler.removeCallbacksAndMessages(null);
                        }

                        @Override
                        public void signIn(app.signin.SignInCallbacksAdapter signInCallbacks) {
                        }
                    };
                }
            };
}

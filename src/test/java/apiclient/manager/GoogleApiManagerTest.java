/*
 * Drives GoogleApiManager through its handler. Each test builds a one-off API whose client binds
 * to a service by a fixed action, queues a ReachServiceCall for it, and runs the main looper until
 * the call settles. The test then reads the call's task source directly. With a Play services
 * package installed and a binder registered for the bind intent, the call completes with true
 * because the client holds a service. Without the package, the task fails with an ApiException
 * naming the API.
 */
package apiclient.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import app.client2.AbstractGmsClient;
import app.client2.ConnectionManager;
import availability.ApiAvailability;
import wrapper.ObjectWrapper;

/** A call queued on the manager runs against the bound Play services component, or fails when Play services is missing. */
@RunWith(RobolectricTestRunner.class)
public class GoogleApiManagerTest {
    /**
     * ACTION is used twice: as the client's start-service action and in the intent that the shadow
     * application answers with serviceBinder, so both must match for the bind to resolve.
     */
    private static final String ACTION = "com.example.test.START";
    private final Context context = RuntimeEnvironment.getApplication();
    private final IBinder serviceBinder = new ObjectWrapper();
    private GoogleApiManager manager;

    /**
     * An empty options type, needed only because Api and GoogleApi are generic over their options.
     */
    static final class NoOptions implements Api.ApiOptions {
    }

    /** The API's call: answers whether the client reached the bound binder. */
    static final class ReachServiceCall extends TaskApiCall<Boolean> {
        ReachServiceCall() {
            super(0, new TaskCompletionSource<>());
        }

        @Override
        public void doExecute(GoogleApiManager.ApiClientRecord<?> record) {
            // The client's service field is checked for null after the call runs, so the result is
            // true only when a bind reached a binder before execution.
            taskSource.setResult(((AbstractGmsClient<?>) record.getClient()).service != null);
        }

        @Override
        public com.google.android.gms.common.Feature[] getRequiredFeatures(GoogleApiManager.ApiClientRecord<?> record) {
            // The call asks for no features and reports itself runnable, so the outcome turns only
            // on whether the client connected.
            return null;
        }

        @Override
        public boolean canRun(GoogleApiManager.ApiClientRecord<?> record) {
            return true;
        }

        @Override
        public void onTrackerChanged(PendingResultTracker tracker, boolean signIn) {
        }
    }

    @Before
    public void setUp() {
        // Resetting the ConnectionManager singleton keeps one test's bindings from carrying into
        // the next, since the client below fetches it through getInstance; setting
        // GoogleApiManager.instance points shared lookups at this test's manager.
        ConnectionManager.instance = null;
        manager = new GoogleApiManager(context, Looper.getMainLooper(), ApiAvailability.getInstance());
        GoogleApiManager.instance = manager;
    }

    private ReachServiceCall enqueue() {
        Api<NoOptions> api = new Api<>("Test", new Api.AbstractClientBuilder<Api.Client, NoOptions>() {
            @Override
            public Api.Client buildClient(Context c, Looper looper, app.client2.ClientSettings settings, NoOptions options,
                                              callbacks.ConnectionCallbacks cb, callbacks.ConnectionFailedListener fl) {
                // The client binds through the shared ConnectionManager, and
                // createServiceInterface wraps the binder in a lambda IInterface whose asBinder
                // returns that same binder.
                return new AbstractGmsClient<IInterface>(c, looper, ConnectionManager.getInstance(c), ApiAvailability.getInstance(), 1, settings, cb, fl) {
                    @Override
                    public IInterface createServiceInterface(IBinder binder) {
                        return () -> binder;
                    }

                    @Override
                    public String getServiceDescriptor() {
                        return "com.example.test.ITest";
                    }

                    @Override
                    public String getStartServiceAction() {
                        return ACTION;
                    }
                };
            }
        });
        QueuedCall queued = new QueuedCall();
        queued.pendingTask = new GoogleApi<>(context, api, new NoOptions(), Collections.emptySet());
        queued.call = new ReachServiceCall();
        // Hands the queued call to the manager's handler as message 4 and then idles the main
        // looper that the manager was built on, so connecting and executing finish before the call
        // is returned.
        manager.handler.sendMessage(manager.handler.obtainMessage(4, queued));
        ShadowLooper.idleMainLooper();
        return (ReachServiceCall) queued.call;
    }

    @Test
    public void callRunsAgainstBoundService() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        gms.applicationInfo.enabled = true;
        shadowOf(context.getPackageManager()).installPackage(gms);
        // Robolectric answers a bindService with this intent by connecting serviceBinder under the
        // given component; the package is installed first so the availability check finds Play
        // services.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ACTION).setPackage(gms.packageName), new ComponentName(gms.packageName, "TestService"), serviceBinder);

        ReachServiceCall call = enqueue();

        assertTrue(call.taskSource.complete);
        assertEquals(Boolean.TRUE, call.taskSource.result);
    }

    @Test
    public void callFailsWithoutPlayServices() {
        // Nothing is installed here, so the task ends with an exception rather than a result; both
        // status 17 and the message naming the API "Test" are checked.
        ReachServiceCall call = enqueue();

        ApiException e = (ApiException) call.taskSource.exception;
        assertEquals(17, e.getStatusCode());
        assertEquals("API: Test is not available on this device.", e.status.getStatusMessage());
    }
}

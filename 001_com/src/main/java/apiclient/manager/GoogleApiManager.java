/*
 * Runs one background handler thread that keeps one ApiClientRecord per ApiKey and does all
 * connection work as numbered Messages in handleMessage. Queued calls (what 4, 8, 13) find or
 * create their record through registerApi. Each call then either runs at once on a connected
 * client or waits in the record's pendingCalls until the connect finishes. Client callbacks
 * arriving on other threads are posted back to the handler before they touch record state.
 * Failures go through onConnectionFailed, which hands them to a callback delegate or
 * ApiAvailability, schedules retry and timeout messages, or fails the queued calls. Heartbeat
 * messages (what 12) disconnect idle clients.
 */
package apiclient.manager;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.UnsupportedApiCallException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

import util.FeatureUtils;
import util.VersionChecker;

import availability.ApiAvailability;

import callbacks.ConnectionCallbacks;
import callbacks.ConnectionFailedListener;

import app.client2.Preconditions;
import app.client2.ClientAvailabilityCache;
import app.client2.ObjectUtils;
import app.client2.ServiceClient;
import app.client2.SignInHost;

import messaging.CallbackHandler;

import apiclient.manager.TaskCompletionSource;

/**
 * 管理 API 客户端的中心点，负责在 handler 线程上排队处理各种操作
 */
public class GoogleApiManager implements Handler.Callback {

    //假如client断开的时候需要返回的状态信息
    public static final Status signOutStatus
            = new Status(4, "Sign-out occurred while this API call was in progress.");
    //假如client 需要登录而未登录时候需要返回的状态信息
    public static final Status signInRequiredStatus
            = new Status(4, "The user must be signed in to make this API call.");


    /**
     * Guards instance, clientCallback and pendingKeys; getInstance and forwardToCallback
     * synchronize on it.
     */
    public static final Object lock = new Object();

    /**
     * Holds the application context when the manager is built through getInstance.
     */
    public final Context context;

    //可用性检查
    public final ApiAvailability availability;

    /**
     * Availability results built from availability; cleared on connection failure and on
     * suspension so the next connect checks again.
     */
    public final ClientAvailabilityCache clientSettings;

    /**
     * CallbackHandler on the given looper with this manager as callback, so every message sent
     * here reaches handleMessage on that looper's thread.
     */
    public final Handler handler;

    /**
     * Created lazily by getInstance under lock.
     */
    @GuardedBy("lock")
    public static GoogleApiManager instance = null;

    /**
     * Compared with QueuedCall.mode for clients that need sign-in; on a mismatch the call fails
     * with signOutStatus and the record is cleaned up.
     */
    public final AtomicInteger signInSequence = new AtomicInteger(0);
    /**
     * Delay before a retry (what 9) and before rechecking a missing feature (what 15): 5000 ms,
     * that is 5 s.
     */
    public long initialDelayMs = 5000L;
    /**
     * Deadline for resuming after a suspension (what 11) and for waiting on a missing feature
     * (what 16): 120000 ms, that is 2 minutes.
     */
    public long maxDelayMs = 120000L;
    /**
     * Heartbeat delay for idle-disconnect checks: 10000 ms in the foreground, set to 300000 ms (5
     * minutes) by message 1 or message 6 when the app is in the background.
     */
    public long reportingDelayMs = 10000L;
    public final AtomicInteger sequenceGenerator = new AtomicInteger(1);
    /**
     * Concurrency level 1; entries are added in registerApi and removed in message 10, and both
     * run on the handler thread.
     */
    public final Map<ApiKey<?>, ApiClientRecord<?>> apiClients = new ConcurrentHashMap<>(5, 0.75f, 1);
    /**
     * When set and the key is in pendingKeys, forwardToCallback routes connection failures to it
     * instead of ApiAvailability.
     */
    @GuardedBy("lock")
    public ConnectionCallbacksDelegate clientCallback = null;
    @GuardedBy("lock")
    public final Set<ApiKey<?>> pendingKeys = new ArraySet<>();
    /**
     * Keys of records whose client requires sign-in, noted by registerApi; message 10 cleans up
     * and removes every such record, then empties the set.
     */
    public final Set<ApiKey<?>> unregisterKeys = new ArraySet<>();


    /**
     * 维护 {@link GoogleApiManager#apiClients} 中每个 record 的生命周期
     */
    public final class ApiClientRecord<O extends com.google.android.gms.common.api.Api.ApiOptions>
            implements ConnectionCallbacks, ConnectionFailedListener {

        /**
         * FIFO of calls waiting for a connection or a missing feature; tryExecuteQueuedCalls
         * drains it and failAllCalls empties it.
         */
        public final Queue<SignInCall> pendingCalls = new LinkedList<>();
        /**
         * The ServiceClient's delegate when the client is one, otherwise the client itself.
         */
        public final com.google.android.gms.common.api.Api.AnyClient baseClient;
        public final ApiKey<O> apiKey;
        public final SignInClient signInManager;
        public final com.google.android.gms.common.api.Api
                .Client client;
        /**
         * Matched against arg1 of message 5 and passed to handleResolution so a resolution result
         * can be traced back to this record.
         */
        public final int clientId;
        /**
         * Every executed call is attached to this tracker; hasPending keeps an idle client
         * connected, and failAllOnDisconnect runs on suspension.
         */
        public final PendingResultTracker connectionState;
        /**
         * Collectors waiting for the outcome of a connect; notifyPendingResults gives each one a
         * result and then empties the set.
         */
        public final Set<ConnectionResultCollector> pendingResults = new HashSet<>();
        /**
         * While it holds any entry, disconnectIfUnused does not disconnect; cleanup enqueues one
         * FeatureAvailabilityCall per key.
         */
        public final Map<IdentityKey<?>, SignInUtilities> registrations = new HashMap<>();
        /**
         * Pairs whose timers (what 15 recheck, what 16 give-up) are pending; a List so that
         * indexOf matches by KeyFeaturePair.equals.
         */
        public final List<KeyFeaturePair> pendingFeatureChecks = new ArrayList<>();
        /**
         * Stored when a failure arrives with no calls queued; message 2 reports it and enqueue
         * replays it if it has a resolution. Success, suspension and a new failure clear it.
         */
        public ConnectionResult lastConnectionResult = null;
        /**
         * True from a suspension, or an error-18 failure, until cancelScheduledReconnect; while it
         * is set, what 9 retries act and feature rechecks wait for that retry.
         */
        public boolean reconnectScheduled;
        public final GoogleApiManager owner = GoogleApiManager.this;

        /**
         * Builds the client on the manager's looper with this record as both the connection
         * callback and the failure listener; a sign-in client is made only when the client
         * requires sign-in.
         */
        @WorkerThread
        public ApiClientRecord(com.google.android.gms.common.api.GoogleApi<O> googleApi) {
            this.client = googleApi.buildClient(getHandler(GoogleApiManager.this).getLooper(), this);
            if (client instanceof ServiceClient) {
                this.baseClient = ((ServiceClient) client).getDelegate();
            } else {
                this.baseClient = client;
            }
            this.apiKey = googleApi.getApiKey();
            connectionState = new PendingResultTracker();
            this.clientId = googleApi.getClientId();
            if (client.requiresSignIn()) {
                this.signInManager = googleApi.createSignInClient(GoogleApiManager.getContext(GoogleApiManager.this), getHandler(GoogleApiManager.this));
            } else {
                this.signInManager = null;
            }
        }

        @WorkerThread
        public final void connect() {
            Preconditions.checkOnHandlerThread(GoogleApiManager.getHandler(GoogleApiManager.this));
            // Does nothing while connected or connecting, so repeated calls from registerApi,
            // enqueue or message 3 start at most one attempt.
            if (!this.client.isConnected() && !this.client.isConnecting()) {
                int i = GoogleApiManager.getClientSettings(GoogleApiManager.this).getAvailability(GoogleApiManager.getContext(GoogleApiManager.this), this.client);
                // A nonzero availability code is handled as a failure without trying to connect;
                // for example 18 goes through onConnectionFailed and, if calls are queued and
                // nothing resolves it, puts the record in reconnect mode.
                if (i != 0) {
                    onConnectionFailed(new ConnectionResult(i, null));
                } else {
                    // One ClientCallbacks is shared by the sign-in client and the API client, so
                    // the account from sign-in and the accepted flag meet in the same object.
                    ClientCallbacks signCallback = new ClientCallbacks(this.client, this.apiKey);
                    if (this.client.requiresSignIn()) {
                        this.signInManager.beginConnect(signCallback);
                    }
                    this.client.connect(signCallback);
                }
            }
        }

        /**
         * @param featureArray client 将要支持的 features
         * @return 返回当前client不支持的 features ，或者当前client支持的版本号 小于 {@code featureArray}需要的版本号的第一个 feature
         */
        @Nullable
        @WorkerThread
        public final Feature findUnsupportedFeature(@Nullable Feature[] featureArray) {
            // Null or empty requirements give null. Example: available [("a",3)], required
            // [("a",4),("b",1)]; existings is {a=3}, 3 < 4, so ("a",4) is returned before "b" is
            // checked.
            if (featureArray != null && featureArray.length != 0) {
                Feature[] featureList = this.client.getAvailableFeatures();
                // A client that reports no features is treated as having none, so every
                // requirement is missing.
                if (featureList == null) {
                    featureList = new Feature[0];
                }

                // If a name is listed twice, the later version overwrites the earlier one in the
                // map.
                Map<String, Long> existings = new ArrayMap(featureList.length);
                int count = featureList.length;

                int index;
                for (index = 0; index < count; ++index) {
                    Feature feature = featureList[index];
                    existings.put(feature.getName(), feature.getVersion());
                }

                for (Feature require : featureArray) {
                    if (!existings.containsKey(require.getName())
                            || (existings.get(require.getName()) < require.getVersion())) {
                        return require;
                    }
                }
            }
            return null;
        }

        /**
         * 该方法 只会在暂停重连的时候 重新连接，判断是否 {@code reconnectScheduled == true}
         */
        @WorkerThread
        public final void retryConnection() {
            Preconditions.checkOnHandlerThread(GoogleApiManager.getHandler(GoogleApiManager.this));
            // Acts only in reconnect mode, so a what 9 that arrives after the reconnect flag was
            // cleared does nothing.
            if (this.reconnectScheduled) {
                this.connect();
            }

        }

        @Override
        public final void onConnectionSuspended(int cause) {
            // Callbacks may come on any thread; on the handler thread they run directly, and
            // otherwise they are posted so record state changes only on that thread.
            if (Looper.myLooper() == getHandler(GoogleApiManager.this).getLooper()) {
                this.onConnectionSuspendedInternal();
            } else {
                getHandler(GoogleApiManager.this).post(new ProcessPendingRunnable(this));
            }
        }

        /**
         * 当client连接失败时候 有两种处理方式：1：终止所有调用，2：进入暂停重连模式
         *
         * @param result 返回连接失败的结果
         */
        @Override
        @WorkerThread
        public final void onConnectionFailed(@NonNull ConnectionResult result) {
            Preconditions.checkOnHandlerThread(getHandler(GoogleApiManager.this));
            // The sign-in client is dropped first so a later connect starts sign-in again.
            if (this.signInManager != null) {
                this.signInManager.disconnectClient();
            }

            // Clearing the cache makes the next connect ask for availability again instead of
            // reusing the failed answer.
            this.clearConnectionResult();
            getClientSettings(GoogleApiManager.this).clear();
            // Collectors are told before routing, so each one waiting on this connect receives
            // this result whatever happens next.
            this.notifyPendingResults(result);
            // Error 4 fails every queued call with signInRequiredStatus and schedules no retry.
            if (result.getErrorCode() == 4) {
                this.failAllCalls(getSignInRequiredStatus());
            } else if (this.pendingCalls.isEmpty()) {
                this.lastConnectionResult = result;
            } else if (!this.forwardToCallback(result)) {
                if (!GoogleApiManager.this.handleResolution(result, this.clientId)) {
                    //需要更新 GooglePlayServices 客户端
                    if (result.getErrorCode() == 18) {
                        this.reconnectScheduled = true;
                    }
                    //重连模式下延迟 initialDelayMs 后重试连接，否则终止所有调用
                    if (this.reconnectScheduled) {
                        // Retry (what 9) after initialDelayMs, 5 s by default; retryConnection
                        // then calls connect.
                        getHandler(GoogleApiManager.this).sendMessageDelayed(Message.obtain(getHandler(GoogleApiManager.this), 9, this.apiKey), getInitialDelay(GoogleApiManager.this));
                    } else {
                        String apiName = this.apiKey.getApiName();
                        // The capacity 38 plus the name length sizes the builder; with the name
                        // "Foo" the text is "API: Foo is not available on this device.".
                        Status status = new Status(17, (new StringBuilder(38 + String.valueOf(apiName).length())).append("API: ").append(apiName).append(" is not available on this device.").toString());
                        this.failAllCalls(status);
                    }

                }
            }
        }
        @WorkerThread
        public final void checkFeatureAvailability(KeyFeaturePair pair) {
            // A timer for a pair that was already failed or removed is ignored.
            if (!this.pendingFeatureChecks.contains(pair)) {
                return;
            }

            // In reconnect mode the scheduled retry will connect; otherwise a disconnected client
            // connects and a connected one reruns its queue.
            if (!this.reconnectScheduled) {
                if (!this.client.isConnected()) {
                    this.connect();
                } else {
                    this.tryExecuteQueuedCalls();
                }

            }
        }

        @Override
        public final void onConnected(@Nullable Bundle connectionHint) {
            // Same thread hop as onConnectionSuspended: runs inline on the handler looper,
            // otherwise posts a ResumeRunnable.
            if (Looper.myLooper() == getHandler(GoogleApiManager.this).getLooper()) {
                this.onConnectedInternal();
            } else {
                getHandler(GoogleApiManager.this).post(new ResumeRunnable(this));
            }

        }

        @WorkerThread
        public final void enqueue(SignInCall call) {
            Preconditions.checkOnHandlerThread(getHandler(GoogleApiManager.this));
            // On a connected client a consumed call restarts the heartbeat countdown; a call
            // waiting on a feature is queued.
            if (this.client.isConnected()) {
                if (this.tryExecuteCall(call)) {
                    this.scheduleHeartbeat();
                } else {
                    this.pendingCalls.add(call);
                }
            } else {
                // The call is queued before any replay, so onConnectionFailed sees a nonempty
                // queue and routes a stored resolvable failure to the delegate or to resolution
                // instead of storing it again.
                this.pendingCalls.add(call);
                if (this.lastConnectionResult != null && this.lastConnectionResult.hasResolution()) {
                    this.onConnectionFailed(this.lastConnectionResult);
                } else {
                    this.connect();
                }

            }
        }

        /**
         * 登记一个等待连接结果的 {@link ConnectionResultCollector}
         */
        @WorkerThread
        public final void addCallback(ConnectionResultCollector callback) {
            Preconditions.checkOnHandlerThread(getHandler(GoogleApiManager.this));
            // The collector is told on the next notifyPendingResults, after the connect succeeds
            // or fails.
            this.pendingResults.add(callback);
        }

        /**
         * 恢复连接超时：终止所有调用并断开client
         */
        @WorkerThread
        public final void handleResumeTimeout() {
            Preconditions.checkOnHandlerThread(getHandler(GoogleApiManager.this));
            // Only in reconnect mode; what 11 fires maxDelayMs (120 s) after a suspension if the
            // reconnect has not succeeded.
            if (this.reconnectScheduled) {
                // Removes the pending what 9 retry and clears the flag before the calls fail, so
                // no retry follows the timeout.
                this.cancelScheduledReconnect();
                Status status;
                // The status text depends on whether ApiAvailability reports the services as
                // updating (code 18).
                if (GoogleApiManager.getAvailability(GoogleApiManager.this).isGooglePlayServicesUpdating(GoogleApiManager.getContext(GoogleApiManager.this)) == 18) {
                    status = new Status(8, "Connection timed out while waiting for Google Play services update to complete.");
                } else {
                    status = new Status(8, "API failed to connect while resuming due to an unknown error.");
                }
                //终止所有 client calls
                this.failAllCalls(status);
                this.client.disconnect();
            }

        }

        @WorkerThread
        public final void failUnsupportedCalls(KeyFeaturePair pair) {
            // Acts only if the pair is still tracked; both timers for it are removed so neither
            // fires later.
            if (this.pendingFeatureChecks.remove(pair)) {
                getHandler(GoogleApiManager.this).removeMessages(15, pair);
                getHandler(GoogleApiManager.this).removeMessages(16, pair);
                Feature feature = pair.feature;
                // Matches are collected first and removed afterwards, so pendingCalls is not
                // changed while it is being iterated.
                ArrayList<SignInCall> unsupportedCalls = new ArrayList<>(this.pendingCalls.size());
                for (SignInCall call : this.pendingCalls) {
                    // Only FeatureApiCalls that list this exact feature fail; other calls stay
                    // queued.
                    if ((call instanceof FeatureApiCall)) {
                        Feature[] requiredFeatures = ((FeatureApiCall) call).getRequiredFeatures(this);
                        if (requiredFeatures != null && FeatureUtils.contains(requiredFeatures, feature)) {
                            unsupportedCalls.add(call);
                        }
                    }
                }

                Iterator<SignInCall> iterator = unsupportedCalls.iterator();

                while (iterator.hasNext()) {
                    SignInCall unsupportedCall = iterator.next();
                    this.pendingCalls.remove(unsupportedCall);
                    unsupportedCall.onRuntimeFailure(new UnsupportedApiCallException(feature));
                }
            }

        }

        @WorkerThread
        public final boolean tryExecuteCall(SignInCall call) {
            // Returns true when the call is consumed (run, or failed as unsupported) and false
            // when it must stay queued for a feature.
            if (!(call instanceof FeatureApiCall)) {
                this.executeCall(call);
                return true;
            } else {
                FeatureApiCall featureCall = (FeatureApiCall) call;
                Feature missingFeature = this.findUnsupportedFeature(featureCall.getRequiredFeatures(this));
                if (missingFeature == null) {
                    this.executeCall(call);
                    return true;
                } else if (featureCall.canRun(this)) {
                    KeyFeaturePair pair = new KeyFeaturePair(this.apiKey, missingFeature);
                    int index = this.pendingFeatureChecks.indexOf(pair);
                    // Handler.removeMessages matches obj by reference, so the stored pair object
                    // is reused. Only the 5 s recheck restarts, and the 120 s give-up keeps its
                    // original deadline.
                    if (index >= 0) {
                        KeyFeaturePair existing = this.pendingFeatureChecks.get(index);
                        getHandler(GoogleApiManager.this).removeMessages(15, existing);
                        getHandler(GoogleApiManager.this).sendMessageDelayed(Message.obtain(getHandler(GoogleApiManager.this), 15, existing), getInitialDelay(GoogleApiManager.this));
                    } else {
                        // A new pair gets a recheck at 5 s and a give-up at 120 s, and a code-2
                        // result goes to the delegate or to resolution.
                        this.pendingFeatureChecks.add(pair);
                        getHandler(GoogleApiManager.this).sendMessageDelayed(Message.obtain(getHandler(GoogleApiManager.this), 15, pair), getInitialDelay(GoogleApiManager.this));
                        getHandler(GoogleApiManager.this).sendMessageDelayed(Message.obtain(getHandler(GoogleApiManager.this), 16, pair), getMaxDelay(GoogleApiManager.this));
                        ConnectionResult result = new ConnectionResult(2, null);
                        if (!this.forwardToCallback(result)) {
                            GoogleApiManager.this.handleResolution(result, this.clientId);
                        }
                    }
                    return false;
                } else {
                    // A call that cannot wait fails with UnsupportedApiCallException and counts as
                    // consumed.
                    featureCall.onRuntimeFailure(new UnsupportedApiCallException(missingFeature));
                    return true;
                }

            }
        }


        /**
         * client 连接之后调用
         */
        @WorkerThread
        public final void onConnectedInternal() {

            // The stored failure is cleared, then collectors get RESULT_SUCCESS, which makes
            // notifyPendingResults pass the client's endpoint package.
            this.clearConnectionResult();
            this.notifyPendingResults(ConnectionResult.RESULT_SUCCESS);
            //取消重连
            this.cancelScheduledReconnect();
            Iterator<SignInUtilities> iterator = this.registrations.values().iterator();
            //存在注册项时抛出 NullPointerException
            if (iterator.hasNext()) {
                Objects.requireNonNull(iterator.next());
                throw null;
            } else {
                this.tryExecuteQueuedCalls();
                this.scheduleHeartbeat();
            }
        }

        /**
         * client 连接暂停之后调用
         */
        @WorkerThread
        public final void onConnectionSuspendedInternal() {
            // A suspension enters reconnect mode and fails the tracker's outstanding results; the
            // 5 s retry and the 120 s timeout race, and a successful connect cancels both.
            this.clearConnectionResult();

            this.reconnectScheduled = true;
            this.connectionState.failAllOnDisconnect();
            //延迟重试连接
            getHandler(GoogleApiManager.this).sendMessageDelayed(Message.obtain(getHandler(GoogleApiManager.this), 9, this.apiKey), getInitialDelay(GoogleApiManager.this));
            //恢复连接超时
            getHandler(GoogleApiManager.this).sendMessageDelayed(Message.obtain(getHandler(GoogleApiManager.this), 11, this.apiKey), getMaxDelay(GoogleApiManager.this));
            // Cleared so the retry checks availability again.
            getClientSettings(GoogleApiManager.this).clear();

        }


        @WorkerThread
        public final void tryExecuteQueuedCalls() {
            // The loop runs over a copy so removing from pendingCalls is allowed. It stops once
            // the client is no longer connected, which leaves the remaining calls queued; calls
            // that return false also stay queued.
            ArrayList<SignInCall> queuedCalls = new ArrayList<>(this.pendingCalls);
            for (SignInCall call : queuedCalls) {
                if (!this.client.isConnected()) {
                    return;
                }
                if (this.tryExecuteCall(call)) {
                    this.pendingCalls.remove(call);
                }
            }

        }

        /**
         * 终止所有工作，解除client连接
         */
        @WorkerThread
        public final void cleanup() {
            Preconditions.checkOnHandlerThread(getHandler(GoogleApiManager.this));
            // The order matters: queued calls fail with signOutStatus first, so the
            // FeatureAvailabilityCalls enqueued below are not failed with them.
            this.failAllCalls(signOutStatus);
            this.connectionState.failAll();

            // The keys are copied into an array before enqueue runs.
            for (IdentityKey<?> key : this.registrations.keySet().toArray(new IdentityKey<?>[this.registrations.size()])) {
                this.enqueue(new FeatureAvailabilityCall(key, new TaskCompletionSource<>()));
            }

            // Waiting collectors are told error code 4.
            this.notifyPendingResults(new ConnectionResult(4));
            if (this.client.isConnected()) {
                // A connected client is signed out; DeferredCallback receives the completion.
                this.client.onUserSignOut(new DeferredCallback(this));
            }
        }

        @WorkerThread
        public final ConnectionResult getConnectionResult() {
            Preconditions.checkOnHandlerThread(getHandler(GoogleApiManager.this));
            return this.lastConnectionResult;
        }

        @WorkerThread
        public final void clearConnectionResult() {
            Preconditions.checkOnHandlerThread(getHandler(GoogleApiManager.this));
            this.lastConnectionResult = null;
        }

        @WorkerThread
        public final void cancelScheduledReconnect() {
            // Only in reconnect mode; removes this key's what 11 timeout and what 9 retry.
            if (this.reconnectScheduled) {
                getHandler(GoogleApiManager.this).removeMessages(11, this.apiKey);
                getHandler(GoogleApiManager.this).removeMessages(9, this.apiKey);
                this.reconnectScheduled = false;
            }
        }

        public final void scheduleHeartbeat() {
            //定期检查是否可以断开连接
            getHandler(GoogleApiManager.this).removeMessages(12, this.apiKey);
            getHandler(GoogleApiManager.this).sendMessageDelayed(getHandler(GoogleApiManager.this).obtainMessage(12, this.apiKey), getReportingDelay(GoogleApiManager.this));
        }

        @WorkerThread
        public final void failAllCalls(Status status) {
            Preconditions.checkOnHandlerThread(getHandler(GoogleApiManager.this));

            // Every queued call gets onFailure with the same status, then the queue is emptied.
            for (SignInCall call1 : this.pendingCalls) {
                call1.onFailure(status);
            }

            this.pendingCalls.clear();
        }


        @WorkerThread
        public final void executeCall(SignInCall call) {
            // The tracker is attached before execute, so the call's result counts toward
            // hasPending in the idle check.
            call.onTrackerChanged(this.connectionState, this.requiresSignIn());

            try {
                call.execute(this);
            } catch (DeadObjectException e) {
                this.onConnectionSuspended(1);
                this.client.disconnect();
            }

        }


        @WorkerThread
        public final boolean shouldDisconnect() {
            // Heartbeat path: if results are still pending, another heartbeat is scheduled.
            return this.disconnectIfUnused(true);
        }


        @WorkerThread
        public final boolean disconnectIfUnused(boolean allowReschedule) {
            Preconditions.checkOnHandlerThread(getHandler(GoogleApiManager.this));
            // Disconnects only a connected client with no registrations and no pending results;
            // returns true only when it disconnected.
            if (this.client.isConnected() && this.registrations.size() == 0) {
                if (this.connectionState.hasPending()) {
                    if (allowReschedule) {
                        this.scheduleHeartbeat();
                    }
                    return false;
                }
                this.client.disconnect();
                return true;
            }
            return false;
        }


        /**
         * 解除client连接
         *
         * @param connectionResult results in an error.
         */
        @WorkerThread
        public final void disconnectWithResult(@NonNull ConnectionResult connectionResult) {
            Preconditions.checkOnHandlerThread(getHandler(GoogleApiManager.this));
            // The disconnect comes first, so connect() in a later retry does not see a connected
            // or connecting client and skip the attempt.
            this.client.disconnect();
            this.onConnectionFailed(connectionResult);
        }

        /**
         * 连接失败时，若 clientCallback 存在且登记了该 key，则交给 clientCallback 处理
         *
         * @param connectionResult 连接失败的结果
         * @return true:已交给 clientCallback 处理
         */
        @WorkerThread
        public final boolean forwardToCallback(@NonNull ConnectionResult connectionResult) {
            // clientCallback and pendingKeys are guarded by lock, so they are read under it.
            synchronized (GoogleApiManager.getLock()) {
                if ((GoogleApiManager.getClientCallback(GoogleApiManager.this) != null) && (getPendingKeys(GoogleApiManager.this).contains(this.apiKey))) {

                    GoogleApiManager.getClientCallback(GoogleApiManager.this).postResult(connectionResult, this.clientId);
                    return true;
                } else {
                    return false;
                }
            }
        }

        /**
         * @param result 通知结果信息
         */
        @WorkerThread
        public final void notifyPendingResults(ConnectionResult result) {
            // The endpoint package is filled in only for RESULT_SUCCESS; other results pass null.
            Iterator<ConnectionResultCollector> iterator = this.pendingResults.iterator();
            while (iterator.hasNext()) {
                ConnectionResultCollector collector = iterator.next();
                String endpointPackage = null;
                if (ObjectUtils.equal(result, ConnectionResult.RESULT_SUCCESS)) {
                    endpointPackage = this.client.getEndpointPackageName();
                }
                collector.putResult(this.apiKey, result, endpointPackage);
            }
            // Emptied so each collector hears about one connect outcome only.
            this.pendingResults.clear();
        }

        /**
         * Static forwarders let code outside the record call its handler-thread methods.
         */
        public static void handleFeatureCheck(ApiClientRecord record, KeyFeaturePair pair) {
            record.checkFeatureAvailability(pair);
        }

        public static boolean isDisconnectable(ApiClientRecord record, boolean allowReschedule) {
            return record.disconnectIfUnused(false);
        }

        public static void handleFeatureTimeout(ApiClientRecord record, KeyFeaturePair pair) {
            record.failUnsupportedCalls(pair);
        }

        public static com.google.android.gms.common.api.Api.Client getClientOf(ApiClientRecord record) {
            return record.client;
        }

        public static void handleConnected(ApiClientRecord record) {
            record.onConnectedInternal();
        }

        public static void handleConnectionSuspended(ApiClientRecord record) {
            record.onConnectionSuspendedInternal();
        }

        public final int getClientId() {
            return this.clientId;
        }

        public final boolean isClientConnected() {
            return this.client.isConnected();
        }

        public final boolean requiresSignIn() {
            return this.client.requiresSignIn();
        }

        public final com.google.android.gms.common.api.Api.Client getClient() {
            return this.client;
        }

        public final Map<IdentityKey<?>, SignInUtilities> getRegistrations() {
            return this.registrations;
        }
    }

    /**
     * Callback object for one connect attempt: it stores the account response from sign-in and
     * asks the client for its remote service once acceptance is also recorded.
     */
    public final class ClientCallbacks implements SignInCallbacks, SignInHost.SignInCallbacks {

        public final com.google.android.gms.common.api.Api.Client client;
        public final ApiKey<?> key;
        public com.google.android.gms.common.internal.IAccountAccessor accountResponse = null;
        public Set<Scope> scopes = null;
        /**
         * Set by setAccepted; sendSignInResponse needs both this flag and accountResponse.
         */
        public boolean accepted = false;

        public ClientCallbacks(com.google.android.gms.common.api.Api.Client client,
                               ApiKey<?> apiKey) {
            this.client = client;
            this.key = apiKey;
        }

        @Override
        @WorkerThread
        public final void onAuthorized(com.google.android.gms.common.internal.IAccountAccessor response,
                                       Set<Scope> scopes) {
            // Both values are required. Otherwise the call is logged with wtf and fails with code
            // 4, which through disconnectWithResult and onConnectionFailed fails every queued call
            // with signInRequiredStatus.
            if (response != null && scopes != null) {
                this.accountResponse = response;
                this.scopes = scopes;
                this.sendSignInResponse();
            } else {
                Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                this.onFailed(new ConnectionResult(4));

            }
        }

        @WorkerThread
        public final void sendSignInResponse() {
            // Called from onAuthorized and from dispatchSignInResponse, so whichever of the
            // response and the acceptance arrives second triggers getRemoteService.
            if ((this.accepted && this.accountResponse != null)) {
                this.client.getRemoteService(this.accountResponse, this.scopes);
            }

        }

        public static com.google.android.gms.common.api.Api.Client getClient(ClientCallbacks callbacks) {
            return callbacks.client;
        }

        public static void dispatchSignInResponse(ClientCallbacks callbacks) {
            callbacks.sendSignInResponse();
        }

        public static boolean setAccepted(ClientCallbacks callbacks, boolean accepted) {
            callbacks.accepted = true;
            return true;
        }

        public static ApiKey getKey(ClientCallbacks callbacks) {
            return callbacks.key;
        }

        @Override
        public final void onConnectionFailed(@NonNull ConnectionResult result) {
            // Posted as a FailureRunnable so the failure is handled on the handler thread.
            GoogleApiManager.getHandler(GoogleApiManager.this).post(new FailureRunnable( this, result ));
        }

        @Override
        @WorkerThread
        public final void onFailed(ConnectionResult result) {
            // The key is looked up in apiClients, where registerApi put the record before connect
            // created these callbacks.
            ApiClientRecord record = (ApiClientRecord) GoogleApiManager.getApiClients(GoogleApiManager.this).get( this.key );
            record.disconnectWithResult( result );
        }


    }

    /**
     * Value key for pendingFeatureChecks and Message.obj of what 15 and 16; equality on apiKey
     * plus feature lets a freshly built pair find the stored one with indexOf and contains.
     */
    public static final class KeyFeaturePair {
        public final ApiKey<?> apiKey;
        public final Feature feature;

        public KeyFeaturePair(ApiKey<?> apiKey, Feature feature) {
            this.apiKey = apiKey;
            this.feature = feature;
        }

        @Override
        public final boolean equals(Object other) {
            if (other != null && other instanceof GoogleApiManager.KeyFeaturePair) {
                GoogleApiManager.KeyFeaturePair pair = (GoogleApiManager.KeyFeaturePair) other;
                return ObjectUtils.equal(apiKey, pair.apiKey) && ObjectUtils.equal(feature, pair.feature);
            } else {
                return false;
            }
        }

        public static ApiKey getApiKey(KeyFeaturePair pair) {
            return pair.apiKey;
        }

        public static Feature getFeature(KeyFeaturePair pair) {
            return pair.feature;
        }

        @Override
        public final int hashCode() {
            return ObjectUtils.hashCode(apiKey, feature);
        }

        @Override
        public final String toString() {
            return ObjectUtils.toStringHelper(this).add("key", apiKey).add("feature", feature).toString();
        }
    }


    /**
     * 获取单例，首次调用时创建 handler 线程
     *
     * @param context 上下文以获得 applicationContext
     * @return GoogleApiManager 单例
     */
    public static GoogleApiManager getInstance(Context context) {
        // The handler thread starts once under lock; getLooper blocks until its looper exists, and
        // the manager keeps the application context.
        synchronized (GoogleApiManager.getLock()) {
            if (GoogleApiManager.instance == null) {
                HandlerThread thread = new HandlerThread("GoogleApiHandler", 9);
                thread.start();
                Looper looper = thread.getLooper();

                instance = new GoogleApiManager(context.getApplicationContext(), looper, ApiAvailability.getInstance());
            }
            return instance;
        }
    }


    public final void reportConnectionFailure(ConnectionResult connectionResult, int inboundClientId) {
        // If ApiAvailability does not take the result, message 5 carries the client id in arg1 so
        // the handler fails that client's queued calls.
        if (!this.handleResolution(connectionResult, inboundClientId)) {
            Message message = handler.obtainMessage(5, inboundClientId, 0, connectionResult);
            handler.sendMessage(message);
        }
    }

    /**
     * client初始化
     */
    @WorkerThread
    public final void registerApi(com.google.android.gms.common.api.GoogleApi<?> googleApi) {
        ApiKey key = googleApi.getApiKey();

        // Get-or-create by key, so a second GoogleApi with the same key shares the existing
        // record.
        ApiClientRecord<?> record = apiClients.get(key);
        if (record == null) {
            record = new ApiClientRecord<>(googleApi);
            apiClients.put(key, record);
        }

        // Sign-in clients are remembered so message 10 can clean them up.
        if (record.requiresSignIn()) {
            unregisterKeys.add(key);
        }

        // Connect each time; it does nothing when the client is already connected or connecting.
        record.connect();
    }

    @Override
    @WorkerThread
    public boolean handleMessage(Message message) {
        Iterator iterator;
        // Handled codes return true and an unknown code returns false after a warning.
        switch (message.what) {
            case 5:
                // The record is found by a linear search on clientId. Its queued calls fail with
                // status 17, whose text holds the error string and message; when nothing matches,
                // the loop ends with record null and only a wtf log is written.
                int errorStateId = message.arg1;
                ConnectionResult result = (ConnectionResult) message.obj;
                Iterator<ApiClientRecord<?>> iterator2 = apiClients.values().iterator();
                ApiClientRecord<?> record;
                while (true) {
                    if (!iterator2.hasNext()) {
                        record = null;
                        break;
                    }
                    record = iterator2.next();
                    if (record.getClientId() == errorStateId) {
                        break;
                    }
                }
                //用户取消了错误处理，终止该 client 的所有调用
                if (record != null) {
                    String errorString = availability.getErrorString(result.getErrorCode());
                    String errorMessage = result.getErrorMessage();
                    StringBuilder builder = new StringBuilder(69 + String.valueOf(errorString).length() + String.valueOf(errorMessage).length());
                    builder.append("Error resolution was canceled by the user, original error message: ").append(errorString).append(": ").append(errorMessage);
                    record.failAllCalls(new Status(17, builder.toString()));
                } else {
                    StringBuilder builder = new StringBuilder(76);
                    builder.append("Could not find API instance ").append(errorStateId).append(" while trying to fail enqueued calls.");
                    Log.wtf("GoogleApiManager", builder.toString(), new Exception());
                }
                return true;
            case 1:
                // obj is a Boolean: true gives 10 s and false gives 5 min. All what 12 messages
                // are replaced with one per key at the new delay.
                reportingDelayMs = (Boolean) message.obj ? 10000L : 300000L;
                handler.removeMessages(12);
                iterator = apiClients.keySet().iterator();
                while (iterator.hasNext()) {
                    ApiKey<?> key = (ApiKey<?>) iterator.next();
                    handler.sendMessageDelayed(handler.obtainMessage(12, key), reportingDelayMs);
                }
                break;
            case 2:
                // For each key: a connected client reports success with its package, a stored
                // failure is reported as is, and otherwise the collector is registered and a
                // connect is started. A missing record gets code 13.
                ConnectionResultCollector _collector = (ConnectionResultCollector) message.obj;
                iterator = _collector.getKeys().iterator();
                while (iterator.hasNext()) {
                    ApiKey<?> key = (ApiKey) iterator.next();
                    ApiClientRecord<?> record1 = apiClients.get( key );
                    if (record1 == null) {
                        _collector.putResult( key, new ConnectionResult( 13 ), null );
                        break;
                    }
                    if (!record1.isClientConnected()) {
                        if (record1.getConnectionResult() != null) {
                            _collector.putResult( key, record1.getConnectionResult(), null );
                        } else {
                            record1.addCallback( _collector );
                            record1.connect();
                        }
                    } else {
                        _collector.putResult( key, ConnectionResult.RESULT_SUCCESS, record1.getClient().getEndpointPackageName() );
                    }
                }
                break;
            case 3:
                // Restarts every record: stored failures are cleared so they are not replayed,
                // then each record connects, which does nothing if already connected.
                Iterator<ApiClientRecord<?>> iterator1 = apiClients.values().iterator();
                while (iterator1.hasNext()) {
                    record = iterator1.next();
                    record.clearConnectionResult();
                    record.connect();
                }
                break;
            case 16:
                // Give-up timer for a missing feature: failUnsupportedCalls fails the calls still
                // waiting for it.
                KeyFeaturePair pair = (KeyFeaturePair) message.obj;
                if (apiClients.containsKey( pair.apiKey )) {
                    apiClients.get( pair.apiKey ).failUnsupportedCalls( pair );
                }
                break;
            case 15:
                // Recheck timer: reruns the queue on a connected client or connects, unless the
                // pair is gone or a reconnect is already scheduled.
                pair = (KeyFeaturePair) message.obj;
                if (!this.apiClients.containsKey( pair.apiKey )) {
                    break;
                }
                record = this.apiClients.get( pair.apiKey );
                if (record.pendingFeatureChecks.contains( pair ) && !record.reconnectScheduled) {
                    if (record.client.isConnected()) {
                        record.tryExecuteQueuedCalls();
                    } else {
                        record.connect();
                    }
                }
                break;
            case 9:
                // Scheduled retry after a failure or a suspension.
                if (!this.apiClients.containsKey( message.obj )) {
                    break;
                }
                apiClients.get(message.obj).retryConnection();
                break;
            case 11:
                // Resume timeout after a suspension.
                if (this.apiClients.containsKey( message.obj )) {
                    this.apiClients.get( message.obj ).handleResumeTimeout();
                }
                break;
            case 12:
                // Heartbeat idle check.
                if (apiClients.containsKey(message.obj)) {
                    apiClients.get(message.obj).shouldDisconnect();
                }
                break;

            case 8:
            case 4:
            case 13:
                // A queued call registers its API on first use. A sign-in client whose mode
                // differs from signInSequence fails the call with signOutStatus and cleans up the
                // record; otherwise the call is enqueued.
                QueuedCall queuedCall = (QueuedCall) message.obj;
                ApiClientRecord<?> record2 = apiClients.get(queuedCall.pendingTask.getApiKey());
                if (record2 == null) {
                    registerApi(queuedCall.pendingTask);
                    record2 = apiClients.get(queuedCall.pendingTask.getApiKey());
                }
                if (record2.requiresSignIn() && this.signInSequence.get() != queuedCall.mode) {
                    queuedCall.call.onFailure( signOutStatus );
                    record2.cleanup();
                } else {
                    record2.enqueue( queuedCall.call );
                }
                break;
            case 14:
                // Answers the task with whether the client was disconnected, without rescheduling
                // the heartbeat; an unknown key answers false.
                ApiKeyTaskPair pair1 = (ApiKeyTaskPair) message.obj;
                ApiKey<?> key1 = pair1.getConnectionKey();
                if (apiClients.containsKey(key1)) {
                    boolean disconnected = ApiClientRecord.isDisconnectable(apiClients.get(key1), false);
                    pair1.getTaskSource().setResult(Boolean.valueOf(disconnected));
                } else {
                    pair1.getTaskSource().setResult(Boolean.FALSE);
                }
                break;
            case 10:
                // Cleans up and removes every sign-in record noted by registerApi.
                iterator = unregisterKeys.iterator();

                while (iterator.hasNext()) {
                    ApiKey unregisterKey = (ApiKey) iterator.next();
                    apiClients.remove(unregisterKey).cleanup();
                }
                unregisterKeys.clear();
                break;
            case 6:
                // First message sent by the constructor. When supported and the context is an
                // Application, a foreground listener is added, and an app that starts in the
                // background gets the 5-minute heartbeat.
                if (VersionChecker.isSupported()) {
                    if (this.context.getApplicationContext() instanceof Application) {
                        ForegroundMonitor.initialize((Application) this.context.getApplicationContext());
                        ForegroundMonitor.getInstance().addListener(new ConnectionStateForwarder(this));
                        if (!ForegroundMonitor.getInstance().isForeground(true)) {
                            this.reportingDelayMs = 300000L;
                        }
                    }
                }
                break;
            case 7:
                // Registers and connects the given GoogleApi on the handler thread.
                this.registerApi((com.google.android.gms.common.api.GoogleApi) message.obj);
                break;
            default:
                StringBuilder builder = new StringBuilder(31);
                builder.append("Unknown message id: ").append(message.what);
                Log.w("GoogleApiManager", builder.toString());
                return false;
        }
        return true;
    }

    /**
     * Message 6 is sent here, so the queue handles it before any message sent after construction.
     */
    public GoogleApiManager(Context context, Looper looper, ApiAvailability availability) {
        this.context = context;
        handler= new CallbackHandler(looper, this);
        this.availability = availability;
        clientSettings = new ClientAvailabilityCache(availability);
        Message initMessage = handler.obtainMessage(6);
        handler.sendMessage(initMessage);
    }

    /**
     * A true result means ApiAvailability accepted the result for resolution, and callers then
     * skip their own failure handling.
     */
    public final boolean handleResolution(ConnectionResult result, int inboundClientId) {
        return this.availability.resolveError(this.context, result, inboundClientId);
    }

    /**
     * Handled by message 3.
     */
    public final void restartAllClients() {
        Message message = handler.obtainMessage(3);
        handler.sendMessage(message);
    }

    /**
     * Static accessors let the inner classes and other callers reach the manager's fields.
     */
    public static Context getContext(GoogleApiManager manager) {
        return manager.context;
    }

    public static Object getLock() {
        return lock;
    }

    public static Status getSignInRequiredStatus() {
        return signInRequiredStatus;
    }

    public static long getInitialDelay(GoogleApiManager manager) {
        return manager.initialDelayMs;
    }

    public static long getMaxDelay(GoogleApiManager manager) {
        return manager.maxDelayMs;
    }

    public static ClientAvailabilityCache getClientSettings(GoogleApiManager manager) {
        return manager.clientSettings;
    }

    public static ConnectionCallbacksDelegate getClientCallback(GoogleApiManager manager) {
        return manager.clientCallback;
    }

    public static ApiAvailability getAvailability(GoogleApiManager manager) {
        return manager.availability;
    }

    public static Set getPendingKeys(GoogleApiManager manager) {
        return manager.pendingKeys;
    }

    public static Handler getHandler(GoogleApiManager manager) {
        return manager.handler;
    }

    public static long getReportingDelay(GoogleApiManager manager) {
        return manager.reportingDelayMs;
    }

    public static Map getApiClients(GoogleApiManager manager) {
        return manager.apiClients;
    }
}

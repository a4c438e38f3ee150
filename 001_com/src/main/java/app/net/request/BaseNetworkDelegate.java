/*
 * Serves RemoteNetwork calls by turning each ParcelableRequest into a RequestInfo and starting a
 * RequestHolder through sendRequest. asyncSend returns the wrapped future directly, getConnection
 * hands back a ConnectionImpl fed by that same path, and syncSend (reached through Oooo0) reads
 * that connection's stream into a NetworkResponse. The first two report failures as
 * RemoteException, while syncSend reports them as negative status codes.
 */
package app.net.request;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import anet.channel.bytes.ByteArray;
import anet.channel.bytes.a;
import anet.channel.util.ALog;
import anet.channel.util.StringUtils;

import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.ParcelableInputStream;
import anetwork.channel.aidl.ParcelableNetworkListener;
import anetwork.channel.aidl.RemoteNetwork;
import anetwork.channel.aidl.ParcelableRequest;
import anetwork.channel.http.NetworkSdkSetting;

import app.entity.CallbackDispatcher;
import app.config.RequestInfo;
import app.ipc.IConnection;
import app.ipc.IResponseFuture;
import app.listener.ConnectionImpl;
import app.listener.ParcelableListenerWrapper;
import app.listener.ResponseFutureWrapper;

import java.io.ByteArrayOutputStream;

/**
 * 统一网络请求代理
 */
public abstract class BaseNetworkDelegate extends RemoteNetwork.Stub {
	/**
	 * Copied into each RequestInfo when it is built, so a change affects only later requests.
	 */
	public int retryCount = 1;

	public BaseNetworkDelegate(Context context) {
		NetworkSdkSetting.init(context);
	}

	@Override
	public IResponseFuture asyncSend(ParcelableRequest request,
			ParcelableNetworkListener callback) throws RemoteException {
		try {
			return sendRequest(
					new RequestInfo(request, retryCount, false), callback);
		} catch (Exception e) {
			// Logs with the request's seqNo, then rethrows keeping only the message, so callers
			// see a RemoteException.
			ALog.e("anet.UnifiedNetworkDelegate", "asyncSend failed",
					request.seqNo, e);
			throw new RemoteException(e.getMessage());
		}
	}

	@Override
	public IConnection getConnection(ParcelableRequest request)
			throws RemoteException {
		try {
			// Built like asyncSend's RequestInfo except the third argument is true.
			RequestInfo requestInfo = new RequestInfo(
					request, retryCount, true);
			ConnectionImpl cImpl = new ConnectionImpl(requestInfo);
			// The ConnectionImpl must exist first because the listener wrapper feeds results into
			// it; the returned future is then stored on it as its cancellable.
			cImpl.setCancellable(sendRequest(requestInfo,
					new ParcelableListenerWrapper(cImpl, null, null)));
			return cImpl;

		} catch (Exception e) {
			ALog.e("anet.UnifiedNetworkDelegate", "asyncSend failed",
					request.seqNo, e);
			throw new RemoteException(e.getMessage());
		}
	}

	@Override
	public NetworkResponse Oooo0(ParcelableRequest request) throws RemoteException {
		// syncSend catches exceptions and returns them as status codes instead.
		return syncSend(request);
	}

	/**
	 * 异步请求入口
	 */
	public final IResponseFuture sendRequest(RequestInfo requestInfo,
			ParcelableNetworkListener callback) throws RemoteException {
		RequestHolder requestHolder = new RequestHolder(requestInfo,
				new CallbackDispatcher(callback, requestInfo));
		return new ResponseFutureWrapper(requestHolder.start());
	}

	/**
	 * 同步Send
	 */
	public final NetworkResponse syncSend(ParcelableRequest request) {
		NetworkResponse rsp = new NetworkResponse();
		try {
			ConnectionImpl c = (ConnectionImpl) getConnection(request);
			ParcelableInputStream in = c.getInputStream();
			if (in != null) {
				// Capacity comes from the reported length, or 1024 when that is zero or negative;
				// length 5000 gives 5000, and the stream still grows past it.
				ByteArrayOutputStream baos = new ByteArrayOutputStream(in.length() > 0 ? in.length() : 1024);
				ByteArray array = a.a_2.a.a(2048);
				int len = 0;
				// Each write copies only the len bytes actually read, until read returns -1.
				while ((len = in.read(array.getBuffer())) != -1) {
					baos.write(array.getBuffer(), 0, len);
				}
				rsp.setBytedata(baos.toByteArray());
			} 
			int code = c.getStatusCode();
			// A negative code discards any body already read and skips headers, but statistics are
			// still copied.
			if (code < 0) {
				rsp.setBytedata(null);

			} else {
				rsp.setConnHeadFields(c.getHeaders());
			}
			rsp.setStatusCode(code);
			rsp.setStatisticData(c.getStatisticData());
		} catch (RemoteException e) {
			// remote call failed
			rsp.setStatusCode(-103);
			// A non-empty message is appended to the current description after a | separator.
			String msg = e.getMessage();
			if (!TextUtils.isEmpty(msg)) {
				rsp.setDesc(StringUtils.concatString(
						rsp.getDesc(), "|", msg));
			}
		} catch (Exception e) {
			// any other failure
			rsp.setStatusCode(-201);
		}
		return rsp;
	}
}

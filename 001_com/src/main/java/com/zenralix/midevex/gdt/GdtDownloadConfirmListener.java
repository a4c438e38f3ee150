/*
 * Shows a confirm dialog, through the single shared instance, before an ad download starts, and
 * hands the answer to the SDK callback.
 */
package com.zenralix.midevex.gdt;

import android.app.Activity;
import android.app.AlertDialog;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Asks the person before an app ad's download starts: the download goes on only when they
 * confirm.
 */
public final class GdtDownloadConfirmListener implements DownloadConfirmListener {
    public static final GdtDownloadConfirmListener INSTANCE = new GdtDownloadConfirmListener();

    private GdtDownloadConfirmListener() {
    }

    @Override
    public void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack) {
        // The message is the SDK's info url; OK confirms, while Cancel or dismissing the dialog by
        // back or an outside touch cancels.
        new AlertDialog.Builder(activity)
                .setMessage(infoUrl)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callBack.onConfirm())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callBack.onCancel())
                .setOnCancelListener(dialog -> callBack.onCancel())
                .show();
    }
}

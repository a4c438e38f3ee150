/*
 * Shows a page in a WebView from the url and title extras, with a title bar and a close icon. A
 * link tapped inside the page is not loaded in place while linkConfirmed is false; instead a
 * dialog asks first, and confirming hands the link to an external app via ACTION_VIEW. The close
 * icon and the back button both just finish the activity.
 */
package com.tornenex.server.ctsbrush.function.outside;

import app.databinding.WebViewBinding;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tornenex.server.ctsbrush.R;

/**
 * 新闻详细内容WebActivity
 */
public class PanshiNewsWebActivity extends BaseBindingActivity<WebViewBinding> implements View.OnClickListener {

    /**
     * While false, every tapped link goes through the confirmation dialog; when true, links load
     * in this WebView.
     */
    public boolean linkConfirmed;

    /**
     * 跳转到该Activity
     * @param context
     * @param title
     * @param url
     */
    public static void launch(Context context, String title, String url) {

        Intent intent = new Intent(context, PanshiNewsWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isNews", false);
        // NEW_TASK allows starting from a non-activity context; CLEAR_TOP brings back an existing
        // instance by closing activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_activity_news_layout;
    }

    @Override
    public void initView() {
        String url = getIntent().getStringExtra("url");
        binding.webView.setWebViewClient(new android.webkit.WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 未确认时先弹窗询问，确认后用外部浏览器打开
                if (linkConfirmed) {
                    view.loadUrl(url);
                } else {
                    showExternalLinkDialog(() -> openInBrowser(url));
                }
                // Returning true keeps the WebView from loading the link itself in either branch.
                return true;
            }
        });
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setGeolocationEnabled(false);
        binding.webView.loadUrl(url);

        binding.iconView.setOnClickListener(this);

        String title = getIntent().getStringExtra("title");
        // A missing or empty title falls back to the default title string.
        if (!TextUtils.isEmpty(title)) {
            binding.titleView.setText(title);
        } else {
            binding.titleView.setText(R.string.news_page_title);
        }
    }

    public final void showExternalLinkDialog(Runnable onConfirm) {
        new AlertDialog.Builder(this)
                .setMessage("您将打开外部链接，内容不受我们控制")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only confirming runs the callback; cancelling just closes the dialog.
                        onConfirm.run();
                    }
                })
                .show();

    }



    public final void openInBrowser(String url) {
        final Uri uri = Uri.parse(url);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Browser.EXTRA_APPLICATION_ID key, letting a browser reuse one window for links from this
        // app.
        intent.putExtra("com.android.browser.application_id", this.getPackageName());
        try {
            // If no app can handle the URI, the exception is swallowed and nothing opens.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.icon_view) {
            closePage();
        }
    }

    public void closePage() {
        finish();
    }


    @Override
    public void onBackPressed() {
        // Closes even when the WebView has back history.
        closePage();
    }
}

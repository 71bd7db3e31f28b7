/*
 * Extends the smtt WebView so that JavaScript, DOM storage, app cache, zoom and file access are
 * on. Its WebViewClient lets URLs beginning with "http" load in place and sends every other scheme
 * to an external activity. That launch and its error toast use the context held by
 * FXContentProvider, so setApplicationContext must have been called before such a link is
 * followed. In debug mode, drawChild also paints process, core and device details over each child.
 */
package com.talvalio.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talvalio.constants.CommonConst;
import com.talvalio.i18n.Messages;
import com.talvalio.utils.FXContentProvider;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class HitalkWebView extends WebView {

    TextView title;

    /**
     * Programmatic constructor: it only sets a background colour and installs neither the
     * link-handling client nor the settings from initWebViewSettings.
     */
    public HitalkWebView(Context context) {
        super(context);
        setBackgroundColor(85621);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public HitalkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(client);

        initWebViewSettings();
        getView().setClickable(true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSettings() {
        WebSettings webSetting = this.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);

    }

    /**
     * Installed only by the two-argument constructor.
     */
    private WebViewClient client = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Non-HTTP links are handed to an external app
            if (!url.startsWith("http")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from an
                    // application context rather than an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    FXContentProvider.getInstance().getApplicationContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any launch failure, such as no app being registered for the scheme, shows
                    // the localized start_3rdpart_app_warning text.
                    Toast.makeText(FXContentProvider.getInstance().getApplicationContext(), Messages.getString("start_3rdpart_app_warning"),
                            Toast.LENGTH_LONG).show();
                }
                // Returning true tells the web view the URL was handled, so it does not navigate
                // there itself; the false branch lets it load normally.
                return true;
            } else {
                return false;
            }

        }
    };


    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Outside debug mode this is a plain pass-through. In debug mode the child is drawn first
        // and the text afterwards, so the overlay sits on top of it.
        if (!CommonConst.DEBUG_MODEL) {
            return super.drawChild(canvas, child, drawingTime);
        }

        boolean ret = super.drawChild(canvas, child, drawingTime);
        // save and restore bracket the overlay painting, so later children see the canvas state
        // unchanged.
        canvas.save();
        Paint paint = new Paint();
        // Red with alpha 0x7f out of 0xff, so the page stays visible under the text.
        paint.setColor(0x7fff0000);
        paint.setTextSize(24.f);
        paint.setAntiAlias(true);
        // A non-null X5 extension selects the "X5 Core" line with the QbSdk version; otherwise the
        // "Sys Core" label is drawn.
        if (getX5WebViewExtension() != null) {
            canvas.drawText(this.getContext().getPackageName() + "-pid:"
                    + android.os.Process.myPid(), 10, 50, paint);
            canvas.drawText("X5  Core:" + QbSdk.getTbsVersion(this.getContext()), 10,
                    100, paint);
        } else {
            canvas.drawText(this.getContext().getPackageName() + "-pid:"
                    + android.os.Process.myPid(), 10, 50, paint);
            canvas.drawText("Sys Core", 10, 100, paint);
        }
        // Lines are drawn at x=10, 50 pixels apart: y is 50 and 100 above, then 150 and 200 here.
        canvas.drawText(Build.MANUFACTURER, 10, 150, paint);
        canvas.drawText(Build.MODEL, 10, 200, paint);
        canvas.restore();
        return ret;
    }

}

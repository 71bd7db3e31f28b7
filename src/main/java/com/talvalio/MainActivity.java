/*
 * Hosts the game web view and orders startup: onCreate builds the handler, sets web view storage
 * paths and cookies, then starts the SDK with callbacks. When the SDK reports a successful init,
 * X5 core setup runs on a new thread, and its completion posts a message that the main-thread
 * handler turns into an SDK login. A successful login loads the game URL with the member id and
 * token appended and sets isLoginSuccess, which onResume reads to show the float button and logout
 * clears. Lifecycle, permission and activity-result events are passed on to HuoUnionHelper, and
 * back press leaves the exit choice to onExitGameResult.
 */
package com.talvalio;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.talvalio.constants.CommonConst;
import com.talvalio.utils.FXContentProvider;
import com.talvalio.webview.HitalkWebView;
import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;

public class MainActivity extends Activity {
    /**
     * What value identifies the X5-ready message that the handler turns into a login.
     */
    public static int X5_CORE_INITFINISHED  = 1;
    private HitalkWebView gameWebView = null;
    /**
     * Built in onCreate on the main thread, so the no-argument Handler binds to the main looper
     * and handleMessage runs there even when the message is sent from the worker thread.
     */
    public Handler mHandler = null;
    private boolean isLoginSuccess = false;
    @SuppressLint("HandlerLeak")
    private void initHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg)
            {
                // Only the X5-ready message triggers login; any other what value falls through to
                // the base handler.
                if(msg.what == X5_CORE_INITFINISHED){
                    HuoUnionHelper.getInstance().login();
                }
                super.handleMessage(msg);
            }
        };
    }
    private void initWebViewSettings() {
        // Guards against the view lookup having returned null.
        if(gameWebView == null){
            return;
        }
        WebSettings webSettings = gameWebView.getSettings();
        // getDir gives app-private directories, created if absent, for the app cache, database and
        // geolocation stores.
        webSettings.setAppCachePath(this.getDir("appcache", MODE_PRIVATE).getPath());
        webSettings.setDatabasePath(this.getDir("databases", MODE_PRIVATE).getPath());
        webSettings.setGeolocationDatabasePath(this.getDir("geolocation", MODE_PRIVATE).getPath());
        // createInstance must come before getInstance, which is why the two calls stay in this
        // order.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }
    private void initX5Core() {
        // Both branches post exactly one X5-ready message, so one login follows per call:
        // immediately when the core is already ready, otherwise after the view callback.
        if(!QbSdk.isTbsCoreInited()){
            QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean b) {
                    Message message=new Message();
                    message.what=X5_CORE_INITFINISHED;
                    // Posts whether the flag b is true or false, so login proceeds even if the X5
                    // view did not initialize.
                    mHandler.sendMessage(message);
                }

                @Override
                public void onCoreInitFinished() {
                    // 内核初始化完成
                }
            };
            // Called from the worker thread started in onInitResult, keeping this setup off the
            // main thread.
            QbSdk.initX5Environment(getApplicationContext(),cb);
        }else{
            Message message=new Message();
            message.what=X5_CORE_INITFINISHED;
            mHandler.sendMessage(message);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must precede snListener, because initX5Core sends through mHandler and would fail if it
        // were still null.
        initHandler();
        // Must be found before initWebViewSettings, which returns early on a null view.
        gameWebView = findViewById(R.id.gameWebView);
        FXContentProvider.getInstance().setApplicationContext(getApplicationContext());
        initWebViewSettings();
        gameWebView.setInitialScale(100);
        snListener();
        // Script in the page reaches CommonApi as window.fxWZZX; no page is loaded here, and the
        // first loadUrl happens in onLoginSuccess, after this registration.
        gameWebView.addJavascriptInterface(new CommonApi(this), "fxWZZX");
    }
    private void snListener() {
        HuoUnionHelper.getInstance().init(this, new IHuoUnionSDKCallback() {
            @Override
            public void onInitResult(int code, String msg) {
                // Code 1 is treated as success; any other code is only logged, so neither X5 setup
                // nor login happens.
                if (1 == code) {
                    Log.d(CommonConst.TAG, "onInitResult *** code: " + code + " ~~ msg: " + msg);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            initX5Core();
                        }
                    }).start();
                } else {
                    Log.e(CommonConst.TAG, "onInitResult *** code: " + code + " ~~ msg: " + msg);
                }
            }

            @Override
            public void onLoginSuccess(UserToken token) {
                String cpMemId = token.cp_mem_id;
                String userToken = token.cp_user_token;
                Log.d(CommonConst.TAG, "onLoginSuccess ***  cp_mem_id: " + cpMemId);
                // MAIN_URL already carries a query string, so both values are appended with "&":
                // member id 42 and token abc give "...zoneKey=mhxx_fx&mem_id=42&user_token=abc".
                String url = CommonConst.MAIN_URL + "&mem_id="
                        + cpMemId + "&user_token="
                        + userToken;
                gameWebView.loadUrl(url);
                // Lets later onResume calls show the float button.
                isLoginSuccess = true;
            }

            @Override
            public void onLoginFail(int code, String msg) {
                Log.e(CommonConst.TAG, "onLoginFail *** code: " + code + " ~~ msg: " + msg);
            }

            @Override
            public void onPaySuccess() {
                Log.d(CommonConst.TAG, "onPaySuccess事件:支付成功");

            }

            @Override
            public void onPayFail(int code, String msg) {
                Log.e(CommonConst.TAG, "onPayFail *** code: " + code + " ~~ msg: " + msg);
                // Shows the SDK's failure message to the player; success above is only logged.
                Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLogoutFinished(int type) {
                Log.d(CommonConst.TAG, "登出成功，类型type=" + type);
                // Cleared so the next onResume skips showing the float button.
                isLoginSuccess = false;
            }

            @Override
            public void onExitGameResult(int code) {
                Log.d(CommonConst.TAG, "onExitGameResult is " + code);
                // 0 keeps the game running, 1 kills it through the SDK, -1 shows the SDK's default
                // exit UI, and other codes do nothing.
                switch (code) {
                    case 0:
                        break;
                    case 1:
                        HuoUnionHelper.getInstance().killGame(MainActivity.this);
                        break;
                    case -1:
                        HuoUnionHelper.getInstance().showDefaultExitUI();
                        break;
                }
            }
            @Override
            public void submitRoleEventResult(int code, String msg) {
                // Only codes 1 and -1 are logged; any other code is ignored silently.
                if (code == 1) {
                    Log.d(CommonConst.TAG, "submitRoleEventResult *** code: " + code + " ~~ msg: " + msg);
                } else if (code == -1) {
                    Log.e(CommonConst.TAG, "submitRoleEventResult *** code: " + code + " ~~ msg: " + msg);
                }

            }
        }, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the base call so the SDK sees results of activities it launched.
        HuoUnionHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        HuoUnionHelper.getInstance().onNewIntent(intent);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        HuoUnionHelper.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //显示悬浮
        if(isLoginSuccess){
            HuoUnionHelper.getInstance().showFloatButton();
        }
    }
    /* 将权限申请结果转交SDK处理 */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HuoUnionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Hidden on every stop; onResume shows it again only while logged in.
        HuoUnionHelper.getInstance().hideFloatButton();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the activity by itself; closing depends on
        // the code later passed to onExitGameResult.
        HuoUnionHelper.getInstance().exitGame();
    }

}

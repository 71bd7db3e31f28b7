/*
 * Adapts MzGameCenterPlatform to the HuoUnion SDK through a single shared instance. It initializes
 * the platform with the app_id and app_key SDK params, requests phone-state and storage
 * permissions, creates the MzGameBarPlatform game bar, runs login followed by an authentication
 * lookup, and forwards lifecycle and back-key events. Results go back through HuoUnionAppFetcher
 * and HuoUnionUserFetcher, not through return values. The expected order is init from
 * MeizuProxyApplication, then requestPermissionsAndInit (which ends in initGameBar), then login.
 * PayImpl later reads appId and uid.
 */
package com.zenrotor.huounion.meizu;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.domain.pojo.Mem;
import com.zenrotor.huounion.sdk.gson.Gson;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.util.LogUtils;
import com.zenrotor.huounion.sdk.util.PermissionUtils;
import com.zenrotor.huounion.sdk.util.PhoneUtil;
import com.zenrotor.huounion.sdk.util.SDKParams;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzGetAuthInfoListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.online.core.MzGameBarPlatform;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;

import java.util.List;

public class MeizuManager implements IActivityListener {
    /**
     * Set by init from the app_id param, or to an empty string when there are no params; it stays
     * null if init never ran.
     */
    private String appId;
    private boolean sdkReady = false;
    /**
     * Static and written only on the login success path; it is null before the first successful
     * login, and PayImpl sends whatever it holds as the buyer uid.
     */
    private static String uid;
    /**
     * Null until initGameBar succeeds, which is why every lifecycle forward and setGameBarVisible
     * checks it first.
     */
    private MzGameBarPlatform gameBarPlatform;
    /**
     * Shown in the permission prompt, and also passed as the failure message when permissions are
     * missing.
     */
    private static String permissionHint = "游戏需要读取手机状态以及SDCard存储权限";

    /**
     * The instance is built when getInstance first touches this holder class, and class loading
     * makes that construction happen once across threads.
     */
    public static class SingletonHolder {
        private static MeizuManager instance = new MeizuManager();
    }

    /**
     * Package-private, so only classes in this package reach the manager.
     */
    static MeizuManager getInstance()
    {
        return MeizuManager.SingletonHolder.instance;
    }

    @Override
    public void onStart(){

    }
    @Override
    public void onRestart(){

    }
    /**
     * Only resume, pause and destroy need forwarding, and only to a game bar that exists.
     */
    @Override
    public void onResume(){
        if(gameBarPlatform != null) {
            gameBarPlatform.onActivityResume();
        }
    }
    @Override
    public void onPause(){
        if(gameBarPlatform != null) {
            gameBarPlatform.onActivityPause();
        }
    }
    @Override
    public void onStop(){

    }
    @Override
    public void onDestroy(){
        if(gameBarPlatform != null) {
            gameBarPlatform.onActivityDestroy();
        }
    }
    @Override
    public void onNewIntent(Intent intent){

    }

    public String getUid() {
        return uid;
    }

    /**
     * Only logs the request code; the permission flow in requestPermissionsAndInit runs through
     * its own PermissionUtils callback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtils.i("onRequestPermissionsResult requestCode=" + requestCode);
    }

    /**
     * With no activity, this returns false so default back handling applies. Otherwise the key is
     * consumed and handed to exitSDK, where only callback code 1 reports the exit, finishes the
     * activity and ends the process; any other code leaves the game running.
     */
    @Override
    public boolean onBackPressed() {
        final Activity activity = HuoUnionSDK.getInstance().getContext();
        if(activity == null) {
            return false;
        }
        MzGameCenterPlatform.exitSDK(activity, new MzExitListener() {
            @Override
            public void callback(int code, String msg) {
                if (code == 1){
                    HuoUnionAppFetcher.onExistResult(true);
                    activity.finish();
                    // Follows finish, so the process ends at once instead of lingering.
                    System.exit(0);
                }
            }
        });
        return true;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent){
    }

    /**
     * Called from MeizuProxyApplication.onProxyCreate. Without SDK params, the platform init is
     * still attempted with empty id and key. Any exception is only printed, so a failure here is
     * never reported to the game.
     */
    public void init(Application application){
        SDKParams params = HuoUnionSDK.getInstance().getSDKParams();
        String appKey = "";
        if (params != null) {
            this.appId = params.getString("app_id");
            appKey = params.getString("app_key");
        }else {
            this.appId = "";
        }
        try {
            MzGameCenterPlatform.init(application, this.appId, appKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read by PayImpl as the app id of each purchase.
     */
    String getAppId(){
        return this.appId;
    }

    /**
     * Registers this manager as activity listener before anything else, so lifecycle and back
     * events reach it even when permissions are missing. If both permissions are granted, the game
     * bar is created at once. Below Android M there is no runtime prompt, so failure is reported
     * and the app's settings page is opened. From M onward, the PermissionUtils prompt runs and
     * only a full grant leads to initGameBar.
     */
    public void requestPermissionsAndInit(Activity activity) {
        HuoUnionSDK.getInstance().setActivityListener(this);
        if (!PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                HuoUnionAppFetcher.onResult(-1, permissionHint);
                PermissionUtils.launchAppDetailsSettings();
            } else {
                PermissionUtils.permission(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .showHint(permissionHint)
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                LogUtils.i("所有权限均已获得");
                                initGameBar();
                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever,
                                                 List<String> permissionsDenied) {
                                LogUtils.i("部分权限未获得，重新调起初始化获取授权");
                                // Temporary and permanent denials alike report init failure;
                                // UserImpl.login runs this method again while the SDK stays
                                // uninitialized.
                                HuoUnionAppFetcher.onResult(-1, permissionHint);
                            }
                        }).request();
            }
        } else {
            initGameBar();
        }
    }
    /**
     * The only place in this class that reports init success (1); a missing activity or an
     * exception while building the bar reports -1.
     */
    public void initGameBar(){
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if(activity== null) {
            HuoUnionAppFetcher.onResult(-1, "初始化失败");
            return;
        }
        try{
            gameBarPlatform = new MzGameBarPlatform(activity, 4);
            // Called here because the bar is created after the activity already exists; later
            // lifecycle steps arrive through onResume, onPause and onDestroy.
            gameBarPlatform.onActivityCreate();
            HuoUnionAppFetcher.onResult(1, "初始化成功");
        }catch (Exception e){
            e.printStackTrace();
            HuoUnionAppFetcher.onResult(-1, "初始化失败");
        }
    }
    /**
     * isSwitch is passed unchanged to every accountResult, so the caller can tell an account
     * switch from a first login. A missing activity or an unavailable network fails before the
     * platform is contacted.
     */
    public void login(final boolean isSwitch){
        final Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            HuoUnionUserFetcher.accountResult(-1, "登录失败", isSwitch);
            return;
        }

        if(!PhoneUtil.isNetworkAvailable()){
            HuoUnionUserFetcher.accountResult(-1, "网络不给力", isSwitch);
            return;
        }

        try {
            MzGameCenterPlatform.login(activity, new MzLoginListener() {
                @Override
                public void onLoginResult(int code, MzAccountInfo mzAccountInfo, String errorMsg) {
                    LogUtils.e("onLoginResult\ncode：" + code + "\naccountInfo:" + new Gson().toJson(mzAccountInfo) + "\nerrorMsg:" + errorMsg);
                    // Code 0 takes the success path through the authentication lookup, which
                    // reports the account; 2 reports a cancel; -1 is reported as a logout with 0
                    // rather than as a login failure; any other code reports a failure.
                    switch (code){
                        case 0:
                            // Stored before fetchAuthInfo, because that method builds the Mem from
                            // this field rather than from the account info.
                            uid = mzAccountInfo.getUid();
                            fetchAuthInfo(mzAccountInfo.getSession(),mzAccountInfo);
                            break;
                        case 2:
                            HuoUnionUserFetcher.accountResult(-1, "登录取消", isSwitch);
                            break;
                        case -1:
                            HuoUnionUserFetcher.onLogoutFinished(0);
                            break;
                        default:
                            HuoUnionUserFetcher.accountResult(-1, "登录失败", isSwitch);
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            HuoUnionUserFetcher.accountResult(-1, "登录失败", isSwitch);
        }
    }
    /**
     * Both outcomes report the account as logged in; the lookup only decides the auth flag. For
     * example, success with ret 1 sets is_auth to 2 before accountSuccess, while success with ret
     * 0, or fail, leaves is_auth untouched.
     */
    private void fetchAuthInfo(String session,MzAccountInfo mzAccountInfo){
        Activity activity = HuoUnionSDK.getInstance().getContext();

        final Mem mem = new Mem(uid, session);
        MzGameCenterPlatform.getMzAuthenticationInfo(activity, appId, mzAccountInfo, new MzGetAuthInfoListener() {
            @Override
            public void success(int ret, int age) {
                LogUtils.e("getMzAuthenticationInfo:\ncode:" + ret + "\nage:" + age);
                if (ret == 1){
                    mem.setIs_auth(2);
                }
                HuoUnionUserFetcher.accountSuccess(mem);
            }

            @Override
            public void fail(int ret, String msg) {
                LogUtils.e("getMzAuthenticationInfo:\ncode:" + ret+ "\nmsg:" + msg);
                HuoUnionUserFetcher.accountSuccess(mem);
            }
        });
    }
    /**
     * Has no effect until initGameBar has built the bar; UserImpl's float-button methods call it.
     */
    void setGameBarVisible(boolean visible){
        if (gameBarPlatform != null){
            if (visible){
                gameBarPlatform.showGameBar();
            }else {
                gameBarPlatform.hideGameBar();
            }
        }
    }
}

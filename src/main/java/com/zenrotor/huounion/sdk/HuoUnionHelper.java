/*
 * Routes the game's account, payment, role and lifecycle calls to channel objects built by
 * reflection, through one shared instance. init must run first. It stores the activity in
 * HuoUnionSDK, keeps the game's callback, and builds the IUser and IPay named by user_class and
 * pay_class, each given the activity. The login token is set and cleared from outside through
 * setUserToken; submitRoleEvent needs it and pay passes it on. Activity events go to the channel's
 * listener only when one is set.
 */
package com.zenrotor.huounion.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;

import com.zenrotor.huounion.sdk.domain.pojo.OrderInfo;
import com.zenrotor.huounion.sdk.domain.pojo.Role;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.IPay;
import com.zenrotor.huounion.sdk.pay.Order;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.user.IUser;
import com.zenrotor.huounion.sdk.util.LogUtils;
import com.zenrotor.huounion.sdk.util.PermissionUtils;

/** The game's entry to the SDK: hands its calls to the channel's classes named in the settings. */
public class HuoUnionHelper {
    private static final HuoUnionHelper INSTANCE = new HuoUnionHelper();
    private IHuoUnionSDKCallback callback;
    private IUser user;
    private IPay pay;
    private UserToken userToken;
    private Role role;

    private HuoUnionHelper() {
    }

    public static HuoUnionHelper getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, IHuoUnionSDKCallback callback, boolean isLandscape) {
        HuoUnionSDK.getInstance().setContext(activity);
        this.callback = callback;
        // Clears the token and role of any earlier session, so a repeated init starts logged out.
        this.userToken = null;
        this.role = null;
        try {
            user = (IUser) HuoUnionSDK.getInstance().newChannel("user_class", activity);
            pay = (IPay) HuoUnionSDK.getInstance().newChannel("pay_class", activity);
        } catch (ReflectiveOperationException e) {
            LogUtils.e("渠道加载失败: " + e);
            // Only the failure is reported from here, with -1; a successful load sends no init
            // result from this method.
            callback.onInitResult(-1, "初始化失败");
        }
    }

    public IHuoUnionSDKCallback getCallback() {
        return callback;
    }

    public IUser getUser() {
        return user;
    }

    public void setUserToken(UserToken userToken) {
        this.userToken = userToken;
    }

    public Role getRole() {
        return role;
    }

    /**
     * Each account call below goes straight to the IUser built in init, so init has to run before
     * any of them.
     */
    public void login() {
        user.login();
    }

    public void switchLogin() {
        user.switchLogin();
    }

    public void logout() {
        user.logout();
    }

    public void showFloatButton() {
        user.showFloatButton();
    }

    public void hideFloatButton() {
        user.hideFloatButton();
    }

    public void pay(Order order) {
        // The channel gets the game's full order plus an OrderInfo built from its cpOrderId and
        // ext. It also gets the current token, which is null while no one is logged in.
        OrderInfo orderInfo = new OrderInfo(order.getCpOrderId(), order.getExt());
        pay.pay(new PayInfoWrapper(order, orderInfo), userToken);
    }

    public void submitRoleEvent(HuoUnionUserInfo info) {
        // Without a login token the report is refused with -1. It then never reaches the channel
        // and does not replace the kept role.
        if (userToken == null) {
            callback.submitRoleEventResult(-1, "未登录，角色信息上报失败");
            return;
        }
        user.submitRoleEvent(info);
        // The role is stored only after the channel call returns; HuoUnionUser.getRoleInfo reads
        // it.
        role = info;
        callback.submitRoleEventResult(1, "角色信息上报成功");
    }

    /** The channel's exit when it takes it, else -1: the game shows the default exit UI. */
    public void exitGame() {
        IActivityListener listener = HuoUnionSDK.getInstance().getActivityListener();
        // onBackPressed is asked only when a listener is set, and a true answer sends nothing to
        // the callback from here.
        if (listener == null || !listener.onBackPressed()) {
            callback.onExitGameResult(-1);
        }
    }

    public void showDefaultExitUI() {
        // The dialog is built on the activity stored by init. Exit reports 1 and Cancel reports 0
        // to the callback.
        new AlertDialog.Builder(HuoUnionSDK.getInstance().getContext())
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitGameResult(1);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitGameResult(0);
                    }
                })
                .show();
    }

    public void killGame(Activity activity) {
        activity.finish();
        Process.killProcess(Process.myPid());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IActivityListener listener = HuoUnionSDK.getInstance().getActivityListener();
        if (listener != null) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Intent intent) {
        IActivityListener listener = HuoUnionSDK.getInstance().getActivityListener();
        if (listener != null) {
            listener.onNewIntent(intent);
        }
    }

    public void onRestart() {
        IActivityListener listener = HuoUnionSDK.getInstance().getActivityListener();
        if (listener != null) {
            listener.onRestart();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The SDK's own pending permission request is answered first, then the channel's listener
        // sees the same result.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        IActivityListener listener = HuoUnionSDK.getInstance().getActivityListener();
        if (listener != null) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}

/*
 * Robolectric tests that start MainActivity and drive the game the way its page would. They call
 * the web view's JavaScript interface, click the dialogs and step the activity's lifecycle.
 * Results are checked through Logcat lines, toasts, started intents and the loaded URL. Tests that
 * change static state (the platform's paid flag, the debug flag) restore it in finally blocks so
 * later tests see the defaults.
 */
package com.talvalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.talvalio.constants.CommonConst;
import com.talvalio.i18n.Messages;
import com.talvalio.utils.JSONUtil;
import com.talvalio.webview.HitalkWebView;
import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Role JSON with snake_case keys; the role test expects it back as a Role whose fields
     * serialize under camelCase names.
     */
    private static final String ROLE = "{\"role_id\":\"r1\",\"role_name\":\"hero\",\"role_level\":9,\"server_id\":\"s1\"}";
    /**
     * An order for 2 items at price 6, with an ext object holding the sign and createTime that the
     * pay test expects in the buy info.
     */
    private static final String ORDER = "{\"product_name\":\"gem\",\"product_price\":6,\"product_desc\":\"60 gems\","
            + "\"product_cnt\":2,\"product_id\":\"p1\",\"cp_order_id\":\"o1\",\"currency\":\"CNY\","
            + "\"ext\":{\"sign\":\"abc\",\"createTime\":1700000000}}";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void startSignedIn(String account) {
        start();
        Launcher.grantAsked(activity);
        Launcher.signIn(Launcher.awaitDialog(), account);
    }

    /**
     * ShadowLog keeps every line of the current test, so this also matches lines from earlier
     * steps; each check relies on distinct text.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private WebView webView() {
        return (WebView) ((HitalkWebView) activity.findViewById(R.id.gameWebView)).getView();
    }

    private CommonApi page() {
        // The bridge object registered under the name fxWZZX; calling its methods acts as the
        // page's JavaScript would.
        return (CommonApi) shadowOf(webView()).getJavascriptInterface("fxWZZX");
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling the main looper runs the work the click posted before the test checks its
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchSignsInAndLoadsTheGameForTheAccount() {
        startSignedIn("alice");
        assertTrue(logged("onInitResult *** code: 1"));
        String url = Launcher.loadedUrl(activity);
        String prefix = CommonConst.MAIN_URL + "&mem_id=alice&user_token=";
        // A login must give a non-empty user_token after the account's mem_id.
        assertTrue(url, url.startsWith(prefix) && url.length() > prefix.length());
    }

    @Test
    public void deniedPermissionsFailInitAndLogin() {
        start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Denying both requested permissions must fail init with -1, show the hint toast and make
        // a later login fail.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(logged("onInitResult *** code: -1 ~~ msg: 游戏需要读取手机状态以及SDCard存储权限"));
        assertEquals("游戏需要读取手机状态以及SDCard存储权限", ShadowToast.getTextOfLatestToast());
        page().login();
        assertTrue(logged("onLoginFail *** code: -1 ~~ msg: 登录失败"));
    }

    @Test
    public void cancelledFailedOrOfflineSignInFailsLogin() {
        start();
        Launcher.grantAsked(activity);
        Launcher.awaitDialog();
        // Cancel, a blank account and no active network must each give their own login failure, in
        // that order.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(logged("onLoginFail *** code: -1 ~~ msg: 登录取消"));
        page().login();
        Launcher.signIn(Launcher.awaitDialog(), "");
        assertTrue(logged("onLoginFail *** code: -1 ~~ msg: 登录失败"));
        shadowOf(activity.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        page().login();
        assertTrue(logged("onLoginFail *** code: -1 ~~ msg: 网络不给力"));
    }

    @Test
    public void pageSwitchesAccountAndLogsOut() {
        startSignedIn("alice");
        // Switching logs out with type 1 and then signs in as bob; a plain logout uses type 0.
        page().switchLogin();
        assertTrue(logged("登出成功，类型type=1"));
        Launcher.signIn(Launcher.awaitDialog(), "bob");
        assertTrue(Launcher.loadedUrl(activity).contains("&mem_id=bob&user_token="));
        page().logout();
        assertTrue(logged("登出成功，类型type=0"));
    }

    @Test
    public void roleReportNeedsLoginAndIsKeptForThePage() {
        start();
        // Before login the report is refused with -1 and no role is kept.
        page().roleLevelUpgrade(ROLE);
        assertTrue(logged("submitRoleEventResult *** code: -1"));
        assertNull(page().getRoleInfo());
        Launcher.grantAsked(activity);
        Launcher.signIn(Launcher.awaitDialog(), "alice");
        page().roleLevelUpgrade(ROLE);
        assertTrue(logged("submitRoleEventResult *** code: 1"));
        assertTrue(new Gson().toJson(page().getRoleInfo()).contains("\"roleId\":\"r1\",\"roleName\":\"hero\",\"roleLevel\":9"));
    }

    @Test
    public void payReachesMeizuWithTheOrderAndReportsTheResult() throws Exception {
        startSignedIn("alice");
        page().pay(ORDER);
        // The last line logged under the MzGameCenterPlatform tag is taken as the buy info sent
        // for this order.
        List<ShadowLog.LogItem> payments = ShadowLog.getLogsForTag("MzGameCenterPlatform");
        String buyInfo = payments.get(payments.size() - 1).msg;
        // With price 6 and count 2 the expected total_price is 6.0, the order's price rather than
        // price times count. user_info joins o1, p1 and 100 with ||, and sign and create_time come
        // from ext.
        for (String field : new String[]{"app_id=100", "uid=alice", "cp_order_id=o1", "total_price=6.0",
                "product_per_price=6.0", "buy_amount=2", "user_info=o1||p1||100", "sign=abc", "create_time=1700000000"}) {
            assertTrue(buyInfo, buyInfo.contains(field));
        }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Field paid = MzGameCenterPlatform.class.getDeclaredField("paid");
        paid.setAccessible(true);
        // With the static paid flag false the first payment fails. Setting the flag by reflection
        // makes the next one succeed, and the finally block restores it for other tests.
        paid.setBoolean(null, true);
        try {
            page().pay(ORDER);
        } finally {
            paid.setBoolean(null, false);
        }
        assertTrue(logged("onPaySuccess事件:支付成功"));
        // Malformed order JSON must be logged as a payment error rather than thrown.
        page().pay("{bad");
        assertTrue(logged("支付异常"));
    }

    @Test
    public void pageToastsItsMessageAndTheAccountCenterHint() {
        start();
        page().showMsg("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        page().showAccountCenter();
        assertEquals("请从小助手进入账号中心", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksToExitAndOnlyYesKillsTheGame() {
        start();
        // Back opens the exit dialog. Each onExitGameResult(-1) brings the dialog back, Cancel
        // reports 0 and keeps the activity, and only Exit finishes it and kills the process.
        activity.onBackPressed();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        HuoUnionHelper.getInstance().getCallback().onExitGameResult(-1);
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(logged("onExitGameResult is 0"));
        assertFalse(activity.isFinishing());
        HuoUnionHelper.getInstance().getCallback().onExitGameResult(-1);
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void gameBarShowsOnResumeAfterLoginAndHidesOnStop() {
        startSignedIn("alice");
        // The game bar is the content view's second child; after login it shows on resume and is
        // gone after stop.
        View bar = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        controller.pause().resume();
        assertEquals(View.VISIBLE, bar.getVisibility());
        controller.pause().stop();
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void nonHttpLinkOpensAnotherAppOrWarns() {
        start();
        WebViewClient client = shadowOf(webView()).getWebViewClient();
        // https links stay in the WebView. Other schemes open through an ACTION_VIEW intent, and
        // the page loads no URL.
        assertFalse(client.shouldOverrideUrlLoading(webView(), "https://game.example/next"));
        assertTrue(client.shouldOverrideUrlLoading(webView(), "weixin://pay?id=1"));
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("weixin://pay?id=1", intent.getDataString());
        assertNull(Launcher.loadedUrl(activity));
        // With checkActivities on, nothing resolves the second link, so a warning toast is
        // expected instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView(), "alipays://pay"));
        assertEquals(Messages.getString("start_3rdpart_app_warning"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void debugOverlayDrawsPackagePidCoreAndDevice() {
        start();
        final List<String> lines = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                lines.add(text);
            }
        };
        // The overridden drawText records each line the overlay draws: the package with its pid,
        // the core name, the maker and the model.
        CommonConst.DEBUG_MODEL = true;
        try {
            activity.findViewById(R.id.gameWebView).draw(canvas);
        } finally {
            CommonConst.DEBUG_MODEL = false;
        }
        assertEquals(Arrays.asList("com.talvalio-pid:" + Process.myPid(), "Sys Core", Build.MANUFACTURER, Build.MODEL), lines);
    }

    @Test
    public void jsonToMapAndMessagePatterns() {
        // A number comes back as Integer 1 and a string as is. An empty object and invalid text
        // both give null, and Messages fills {0} and {1} in order.
        Map<String, Object> map = JSONUtil.JSONToMap("{\"a\":1,\"b\":\"x\"}");
        assertEquals(1, map.get("a"));
        assertEquals("x", map.get("b"));
        assertNull(JSONUtil.JSONToMap("{}"));
        assertNull(JSONUtil.JSONToMap("not json"));
        assertEquals("alice has 3 gems", Messages.getString("{0} has {1} gems", "alice", 3));
    }
}

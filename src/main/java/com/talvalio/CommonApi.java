/*
 * Lets script in the game page call the union SDK: each @JavascriptInterface method forwards to
 * the HuoUnionHelper or HuoUnionUser singleton. pay and roleLevelUpgrade take a JSON string, walk
 * its keys, copy each recognized key into an Order or HuoUnionUserInfo through its setter, and
 * hand the filled object to the SDK. Keys outside the switch are skipped, and fields whose keys
 * are absent keep whatever the new object starts with. The held activity is used only as the
 * context for showMsg toasts.
 */
package com.talvalio;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.talvalio.constants.CommonConst;
import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.domain.pojo.Role;
import com.zenrotor.huounion.sdk.pay.Order;
import com.zenrotor.huounion.sdk.user.HuoUnionUser;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonApi {
    /**
     * Set once by the constructor and used only as the toast context in showMsg.
     */
    public Activity activity;

    public CommonApi(Activity activity){
        this.activity = activity;
    }

    /** 切换账号 */
    @JavascriptInterface
    public void switchLogin(){
        HuoUnionHelper.getInstance().switchLogin();
    }

    /** 登录 */
    @JavascriptInterface
    public void login(){
        HuoUnionHelper.getInstance().login();
    }

    /** 登出 */
    @JavascriptInterface
    public void logout(){
        HuoUnionHelper.getInstance().logout();
    }

    /** 进入会员中心 */
    @JavascriptInterface
    public void showAccountCenter(){
        HuoUnionUser.getInstance().showAccountCenter();
    }

    /** 获取角色信息 */
    @JavascriptInterface
    public Role getRoleInfo(){
        return HuoUnionUser.getInstance().getRoleInfo();
    }
    /** 支付 */
    @JavascriptInterface
    public void pay(String orderJson){
        // Logs the raw order JSON as received, before any parsing.
        Log.d(CommonConst.TAG, "开始进行支付....." + orderJson);
        Order order = new Order();
        try {
            // Throws JSONException when the string is not a JSON object, which skips straight to
            // the catch so no payment starts.
            JSONObject orderJsonObject =  new JSONObject(orderJson);
            Iterator<String> iterator = orderJsonObject.keys();
            String key = null;
            Object value = null;
            // Each key is visited once; the switch selects the setter, so the order of keys in the
            // JSON has no effect on the result.
            while (iterator.hasNext()){
                key = iterator.next();
                value = orderJsonObject.get(key);
                switch (key){
                    case "product_name":
                        order.setProductName(value.toString());
                        break;
                    case "product_price":
                        // The value goes through toString before parsing, so both a JSON number
                        // and a numeric string work: 6 gives "6" and then 6.0f, and "6.5" gives
                        // 6.5f.
                        order.setProductPrice(Float.parseFloat(value.toString()));
                        break;
                    case "product_desc":
                        order.setProductDesc(value.toString());
                        break;
                    case "product_cnt":
                        // parseInt needs an integral text form: 2 gives "2" and then 2, but 2.0
                        // gives "2.0", which throws NumberFormatException, and the catch below
                        // only handles JSONException.
                        order.setProductCnt(Integer.parseInt(value.toString()));
                        break;
                    case "product_id":
                        order.setProductId(value.toString());
                        break;
                    case "cp_order_id":
                        order.setCpOrderId(value.toString());
                        break;
                    case "currency":
                        order.setCurrency(value.toString());
                        break;
                    case "ext":
                        order.setExt(value.toString());
                        break;
                    case "is_standard":
                        order.setIsStandard(Integer.parseInt(value.toString()));
                        break;
                }
            }
            Log.d(CommonConst.TAG, "转换之后的格式为....." + order.toString());
            // Reached only when the whole object parsed, so the SDK never receives a half-read
            // order from a malformed string.
            HuoUnionHelper.getInstance().pay(order);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(CommonConst.TAG, "支付异常....." + e.toString());
        }
    }

    /** 角色信息上报 */
    @JavascriptInterface
    public void roleLevelUpgrade(String huoUnionUserInfoJson){
        Log.d(CommonConst.TAG, "开始进行角色信息上报....." + huoUnionUserInfoJson);
        // Created before the try so that it still exists for the submit call after the catch.
        HuoUnionUserInfo info = new HuoUnionUserInfo();
        try {
            JSONObject infoJsonObject =  new JSONObject(huoUnionUserInfoJson);
            Iterator<String> iterator = infoJsonObject.keys();
            String key = null;
            Object value = null;
            while (iterator.hasNext()){
                key = iterator.next();
                // get returns the typed JSON value, which toString turns back into text for the
                // string setters and for the numeric parses below.
                value = infoJsonObject.get(key);
                switch (key){
                    case "role_id":
                        info.setRoleId( value.toString());
                        break;
                    case "role_name":
                        info.setRoleName( value.toString());
                        break;
                    case "role_level":
                        info.setRoleLevel(Integer.parseInt(value.toString()));
                        break;
                    case "role_vip":
                        info.setRoleVip(Integer.parseInt(value.toString()));
                        break;
                    case "server_id":
                        info.setServerId( value.toString());
                        break;
                    case "server_name":
                        info.setServerName( value.toString());
                        break;
                    case "event":
                        info.setEvent( value.toString());
                        break;
                    case "scene":
                        info.setScene( value.toString());
                        break;
                    case "last_operation":
                        info.setLastOperation( value.toString());
                        break;
                    case "create_time":
                        // Times are read as long from their text form, e.g. 1234567890 becomes
                        // 1234567890L; a fractional value such as 12.5 would fail parseLong.
                        info.setCreate_time(Long.parseLong(value.toString()));
                        break;
                    case "levelup_time":
                        info.setLevelup_time(Long.parseLong(value.toString()));
                        break;
                    case "axis":
                        info.setAxis(value.toString());
                        break;
                    case "onlineTime":
                        info.setOnlineTime(Long.parseLong(value.toString()));
                        break;
                }
            }
            Log.d(CommonConst.TAG, "转换之后的格式为....." + info.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the try, so the report is submitted even when parsing fails, carrying only
        // the fields set before the exception.
        HuoUnionHelper.getInstance().submitRoleEvent(info);
    }
    /** 弹出提示 */
    @JavascriptInterface
    public void showMsg(String msg)
    {
        // Uses the activity passed to the constructor as context; the message text is shown
        // unchanged.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}

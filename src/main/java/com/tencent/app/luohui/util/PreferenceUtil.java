/*
 * Static access to one private preferences file, opened by init, which must run before any other
 * method. Each setter writes with commit, which blocks until the write finishes, and the result is
 * ignored. Lists and the user record are stored as JSON through Gson, and a null or empty value
 * removes the key instead of storing it, so getters see the same state as if it was never set.
 */
package com.tencent.app.luohui.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.app.luohui.model.ContactInfo;
import com.tencent.app.luohui.model.LoginInfo;
import com.tencent.app.luohui.model.RecodeItem;
import com.tencent.app.luohui.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class PreferenceUtil {

    private static Context sContext;
    private static SharedPreferences preferences;

    public static void init(Context context) {
        sContext = context;
        preferences = sContext.getSharedPreferences("myPreferences", Context.MODE_PRIVATE);
    }

    /**
     * 应用是否是第一次启动
     *
     * @return
     */
    public static boolean isFirstLaunch() {
        // Defaults to true, so a fresh install counts as a first launch until
        // setFirstLaunch(false) is stored.
        return preferences.getBoolean("isFirstLaunch", true);
    }

    /**
     * 设置应用启动状态
     */
    public static void setFirstLaunch(boolean launch) {
        preferences.edit().putBoolean("isFirstLaunch", launch).commit();
    }

    public static boolean isAgree() {
        // Defaults to false; SplashActivity shows its privacy dialog until setAgree(true) is
        // stored.
        return preferences.getBoolean("isAgree", false);
    }

    public static void setAgree(boolean agree) {
        preferences.edit().putBoolean("isAgree", agree).commit();
    }

    public static String getChannel() {
        return preferences.getString("channel", null);
    }

    public static void setChannel(String channel) {
        preferences.edit().putString("channel", channel).commit();
    }

    public static String getH5() {
        return preferences.getString("h5", null);
    }

    /**
     * Removing the key on null lets getH5 return null, which SplashActivity takes as the signal to
     * open MainActivity.
     */
    public static void setH5(String h5) {
        if (h5 == null) {
            preferences.edit().remove("h5").commit();
        } else {
            preferences.edit().putString("h5", h5).commit();
        }
    }


    /**
     * 清理用户登录时候的信息
     */
    public static void logout() {
        // Removes only the user record; the saved lists stay.
        preferences.edit()
                .remove("userInfo")
                .commit();
    }

    /**
     * 清理用户注销时候的信息
     */
    public static void unaccount() {
        // Clears the user record and the contact, favourite and login lists, but leaves
        // recodeList, the city and oil choices and the consent flag.
        preferences.edit()
                .remove("userInfo")
                .remove("contactList")
                .remove("FavList")
                .remove("loginList")
                .commit();
    }

    /**
     * 设置用户账户信息
     */
    public static void setUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            preferences.edit().remove("userInfo").commit();
        } else {
            preferences.edit().putString("userInfo", new Gson().toJson(userInfo)).commit();
        }
    }

    public static UserInfo getUserInfo() {
        String json = preferences.getString("userInfo", null);
        // isEmpty covers both a missing key and an empty string, so both give null.
        if (!TextUtils.isEmpty(json)) {
            return new Gson().fromJson(json, UserInfo.class);
        }
        return null;
    }

    public static List<ContactInfo> getContactList() {
        String listJson = preferences.getString("contactList", null);
        if (!TextUtils.isEmpty(listJson)) {
            return new Gson().fromJson(listJson, new TypeToken<List<ContactInfo>>() {
            }.getType());
        }
        // Absent contact and login lists give null, while the favourite and record lists give an
        // empty list, so callers must handle both forms.
        return null;
    }

    public static void setContactList(List<ContactInfo> list) {
        if (list == null || list.isEmpty()) {
            preferences.edit().remove("contactList").commit();
        } else {
            String json = new Gson().toJson(list);
            preferences.edit().putString("contactList", json).commit();
        }
    }

    public static List<String> getFavList() {
        String listJson = preferences.getString("FavList", null);
        if (!TextUtils.isEmpty(listJson)) {
            return new Gson().fromJson(listJson, new TypeToken<List<String>>() {
            }.getType());
        }
        return new ArrayList<>();
    }

    public static void setFavList(List<String> list) {
        if (list == null || list.isEmpty()) {
            preferences.edit().remove("FavList").commit();
        } else {
            String json = new Gson().toJson(list);
            preferences.edit().putString("FavList", json).commit();
        }
    }

    public static List<LoginInfo> getLoginInfoList() {
        String listJson = preferences.getString("loginList", null);
        if (!TextUtils.isEmpty(listJson)) {
            return new Gson().fromJson(listJson, new TypeToken<List<LoginInfo>>() {
            }.getType());
        }
        return null;
    }

    public static void setLoginInfoList(List<LoginInfo> list) {
        if (list == null || list.isEmpty()) {
            preferences.edit().remove("loginList").commit();
        } else {
            String json = new Gson().toJson(list);
            preferences.edit().putString("loginList", json).commit();
        }
    }

    public static void setCity(String city) {
        if (city == null) {
            preferences.edit().remove("city").commit();
        } else {
            preferences.edit().putString("city", city).commit();
        }
    }

    public static String getCity() {
        // Never returns null; when no city is stored it returns a fixed default text instead.
        return preferences.getString("city", "尚未设置");
    }

    public static void setOil(int position) {
        // Position 0 is removed rather than stored; since getOil defaults to 0, reading back gives
        // 0 either way.
        if(position == 0){
            preferences.edit().remove("oilHao").commit();
        }else {
            preferences.edit().putInt("oilHao", position).commit();
        }
    }

    public static int getOil() {
        return preferences.getInt("oilHao", 0);
    }

    public static List<RecodeItem> getRecodeList() {
        String listJson = preferences.getString("recodeList", null);
        if (!TextUtils.isEmpty(listJson)) {
            return new Gson().fromJson(listJson, new TypeToken<List<RecodeItem>>() {}.getType());
        }
        return new ArrayList<>();
    }

    public static void setRecodeList(List<RecodeItem> list) {
        if (list == null || list.isEmpty()) {
            preferences.edit().remove("recodeList").commit();
        } else {
            String json = new Gson().toJson(list);
            preferences.edit().putString("recodeList", json).commit();
        }
    }
}

package com.tencent.app.luohui;

import android.app.Application;

import com.tencent.app.luohui.util.AppUtil;
import com.tencent.app.luohui.util.Constant;
import com.tencent.app.luohui.util.PreferenceUtil;

/**
 * Initialises the static helpers before any screen and stores the manifest's CHANNEL meta-data,
 * which SplashActivity sends with the app config call.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so every screen finds these
        // helpers ready.
        AppUtil.init(this);
        PreferenceUtil.init(this);
        // A manifest without CHANNEL meta-data stores null here, because UtilTest shows the lookup
        // gives null for a missing name.
        PreferenceUtil.setChannel(AppUtil.getMetaDataValue(Constant.CHANNEL));
    }
}

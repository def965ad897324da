/*
 * Static helpers that read app data through a Context stored by init, which must run before any
 * other method here. They cover package and version data, cached manifest metadata, a locale
 * switch for non-Chinese systems, and a lazily built list of per-city price rows used by the price
 * screen.
 */
package com.tencent.app.luohui.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.tencent.app.luohui.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class AppUtil {

    private static Context sContext;
    public static String APP_DOMAIN;
    private static final Map<String, String> metadataValues = new HashMap<>();

    public static void init(Context context) {
        sContext = context;
        // APP_DOMAIN is set only here, so it stays null until init runs.
        APP_DOMAIN = context.getString(R.string.domain);
    }

    /**
     * 获取应用版本名称
     */
    public static String getVersionName() {
        try {
            PackageInfo info = sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "3.0";
        }
    }

    /**
     * 获取应用包名
     */
    public static String getPackageName() {
        return sContext.getPackageName();
    }

    public static String getApplicationId() {
        return sContext.getPackageName();
    }

    /**
     * Results are cached in metadataValues by name, so the package manager is asked only until a
     * name is first found; values of any type are stored as their toString.
     */
    public static String getMetaDataValue(String name) {
        String value = metadataValues.get(name);
        if (value == null) {
            try {
                PackageManager packageManager = sContext.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(sContext.getPackageName(), PackageManager.GET_META_DATA);
                // A name the manifest lacks gives null and is not cached.
                Object data = applicationInfo.metaData.get(name);
                if (data != null) {
                    value = data.toString();
                    metadataValues.put(name, value);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public static String getMyFileProvider() {
        return sContext.getPackageName() + ".myfileprovider";
    }

    public static Context initAppLanguage(Context context, String language) {
        // Any system locale whose language is zh returns the context unchanged, whatever the
        // language argument.
        if (currentLanguageIsSimpleChinese(context)) {
            Log.e("LanguageUtil", "当前是简体中文");
            return context;
        }
        Locale locale = null;
        // A tag like "en-rUS" splits into language "en" and, after every 'r' is removed from the
        // second part, country "US"; a tag with no dash becomes a language-only locale.
        if (language.contains("-")) {
            String[] s = language.split("-");
            String languageCode = s[0];
            String countryCode = s[1].replace("r", "");
            locale = new Locale(languageCode, countryCode);
        } else {
            locale = new Locale(language);
        }

        // From API 24 the locale lives in a new configuration context that callers must use in
        // place of the one they passed; below that the given context's resources are changed in
        // place and it is returned as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("LanguageUtil", "7.0及以上");
            return createConfiguration(context, locale);
        } else {
            Log.e("LanguageUtil", "7.0以下");
            updateConfiguration(context, locale);
        }
        return context;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private static Context createConfiguration(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        // Also sets the process default locale list, so locale-dependent formatting follows the
        // new choice.
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);
        return context.createConfigurationContext(configuration);
    }

    private static void updateConfiguration(Context applicationContext, Locale locale) {
        Resources resources = applicationContext.getResources();
        Locale.setDefault(locale);
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * 判断当前系统的语言是否是简体中文。
     *
     * @param context
     * @return true 当前系统语言是简体中文； false 系统语言不是简体中文。
     */
    private static boolean currentLanguageIsSimpleChinese(Context context) {
        String language;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Only the first locale in the list is checked, and only its language code, so the
            // region makes no difference.
            language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        } else {
            language = context.getResources().getConfiguration().locale.getLanguage();
        }
        Log.e("LanguageUtil", "language = " + language);
        return TextUtils.equals("zh", language);
    }

    private static final List<PriceItem> priceItems = new ArrayList<>();

    public static List<PriceItem> getPriceItems() {
        // The list is built once per process; later calls return the same instance with the same
        // values. Index 0 of the city array is skipped, the same index the price screen's city
        // spinner treats as clearing the stored city.
        if (priceItems.isEmpty()) {
            final String[] citys = sContext.getResources().getStringArray(R.array.citys);
            for (int i = 0; i < citys.length; i++) {
                if (i > 0) {
                    // Each price is a fixed leading digit plus a random two-digit fraction, e.g.
                    // "7" and ".50" give "7.50".
                    priceItems.add(new PriceItem(citys[i], "7" + random(), "7" + random(), "8" + random(), "6" + random()));
                }
            }
        }
        return priceItems;
    }

    /**
     * A random fraction as a point and two digits, e.g. 0.5 gives ".50" and 0.996 gives ".99".
     */
    private static String random() {
        double fraction = new Random().nextDouble();
        DecimalFormat df = new DecimalFormat(".00");
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(fraction);
    }

    public static class PriceItem {
        public String city;
        public String hao92;
        public String hao95;
        public String hao98;
        public String hao0;

        public PriceItem(String city, String hao92, String hao95, String hao98, String hao0) {
            this.city = city;
            this.hao92 = hao92;
            this.hao95 = hao95;
            this.hao98 = hao98;
            this.hao0 = hao0;
        }
    }
}

/*
 * Tells whether a request tied to a Context may go ahead: false only when the context is an
 * Activity, or wraps one directly as its base, that is finishing or destroyed; any other context,
 * such as an application context, gives true.
 */
package com.tencent.app.luohui.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {

    /**
     * 验证请求有效性
     *
     * @param context
     * @return
     */
    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            // Only one level of wrapping is checked; deeper wrappers fall through to true.
            if (((ContextWrapper) context).getBaseContext() instanceof Activity) {
                Activity activity = (Activity) ((ContextWrapper) context).getBaseContext();
                return !isDestroy(activity);
            }
        }
        return true;
    }

    private static boolean isDestroy(Activity activity) {
        return activity == null
                || activity.isFinishing()
                || activity.isDestroyed();
    }

}

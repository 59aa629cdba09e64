/*
 * Returns the current display metrics from the context's resources.
 */
package app.kai.chargevoice.Utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕信息
 */
public class ScreenUtil {

    public static DisplayMetrics getScreenInfo(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}

/*
 * Shows or hides the soft keyboard for whichever view has focus, falling back to the window's
 * decor view when nothing is focused so that there is always a view and a window token to pass.
 */
package app.kai.chargevoice.Utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示和隐藏
 */
public class SoftKeyboardUtils {

    public static void showSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT shows the keyboard only as a soft request that the input method can
        // decline.
        imm.showSoftInput(focusedView(activity), InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftKeyboard1(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focusedView(activity).getWindowToken(), 0);
    }

    private static View focusedView(Activity activity) {
        View view = activity.getCurrentFocus();
        return view != null ? view : activity.getWindow().getDecorView();
    }
}

/*
 * Drives the help, add-music and confirm-dialog screens by clicking their views and checking the
 * side effects, using the start, click and message helpers from MainActivityTest. The help checks
 * run against two HelpActivity classes, one in the Activity package and one in the root package,
 * and the back check likewise covers two AddMusicActivity classes, so each pair must keep the same
 * view ids.
 */
package app.kai.chargevoice;

import static app.kai.chargevoice.MainActivityTest.click;
import static app.kai.chargevoice.MainActivityTest.message;
import static app.kai.chargevoice.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;

import app.kai.chargevoice.Activity.AddMusicActivity;
import app.kai.chargevoice.Activity.HelpActivity;
import app.kai.chargevoice.Activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void settingsIconOpensTheHelpScreenWhoseControlsCopyInformAndGoBack() {
        MainActivity main = start();
        click(main.findViewById(R.id.activity_main_toolbar_settings));
        // The full class name is compared, so the settings icon must launch the Activity-package
        // HelpActivity, not the root-package one.
        assertEquals(HelpActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        checkHelpScreen(Robolectric.buildActivity(HelpActivity.class).setup().get());
        checkHelpScreen(Robolectric.buildActivity(app.kai.chargevoice.HelpActivity.class).setup().get());
    }

    /**
     * Shared by both help screens: title3_content must put the fixed address into the clipboard as
     * the first item of the primary clip and show a toast, the settings icon must open a dialog
     * whose message starts with the fixed text, and back must finish the activity.
     */
    private static void checkHelpScreen(Activity help) {
        click(help.findViewById(R.id.title3_content));
        ClipboardManager clipboard = (ClipboardManager) help.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://mp3cut.net/cn/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("网址已复制到剪贴板", ShadowToast.getTextOfLatestToast());

        click(help.findViewById(R.id.activity_help_toolbar_settings));
        assertTrue(message(ShadowDialog.getLatestDialog()).startsWith("为了程序正常播放音乐"));

        click(help.findViewById(R.id.activity_help_toolbar_back));
        assertTrue(help.isFinishing());
    }

    @Test
    public void addMusicScreenBackCloses() {
        // Both screen classes are built and set up the same way, and each must finish when its
        // header_back view is clicked.
        for (Class<? extends Activity> type : List.of(AddMusicActivity.class, app.kai.chargevoice.AddMusicActivity.class)) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            click(screen.findViewById(R.id.header_back));
            assertTrue(screen.isFinishing());
        }
    }

    /**
     * The listener receives the confirm flag for each button; both dialogs append to one list so
     * the order of the two answers is checked too.
     */
    @Test
    public void commonDialogCancelTellsFalseAndClosesConfirmTellsTrue() {
        MainActivity activity = start();
        List<Boolean> answers = new ArrayList<>();
        CommomDialog cancelled = new CommomDialog(activity, R.style.dialog, "内容", (dialog, confirm) -> answers.add(confirm));
        cancelled.show();
        click(cancelled.findViewById(R.id.c_btn_cancel));
        assertFalse(cancelled.isShowing());

        CommomDialog confirmed = new CommomDialog(activity, R.style.dialog, "内容", (dialog, confirm) -> answers.add(confirm));
        confirmed.show();
        click(confirmed.findViewById(R.id.c_btn_add));
        // Confirm reports true but leaves the dialog showing, unlike cancel, so closing after
        // confirm is left to the listener.
        assertTrue(confirmed.isShowing());
        assertEquals(List.of(false, true), answers);
    }
}

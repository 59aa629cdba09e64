/*
 * Drives MainActivity under Robolectric and checks the user-visible flows: first-start setup,
 * choosing, previewing, clearing and deleting sounds, importing a file and the tip popup. Each
 * test starts a fresh activity and inspects the shared results: the app's music folder, the
 * "musicPreferences" store, where each event keeps a path and an on/off flag, the started-service
 * queue and the latest dialog, popup or toast. Helpers run the main looper after clicks so that
 * posted work finishes before assertions.
 */
package app.kai.chargevoice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.kai.chargevoice.Activity.MainActivity;
import app.kai.chargevoice.Class.MusicInfo;
import app.kai.chargevoice.Service.MusicService;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The sounds expected in the music folder after first start, which the sheet lists under their
     * names without ".mp3".
     */
    static final String[] DEFAULTS = {"海绵宝宝-光芒万丈.mp3", "蜡笔小新-元气满满的一天.mp3",
            "充上电了-温柔女声.mp3", "充上电了-男声.mp3", "你可算给我充电了.mp3"};

    private Application app;
    private File musicDir;
    private SharedPreferences music;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        musicDir = app.getExternalFilesDir("music");
        music = app.getSharedPreferences("musicPreferences", Context.MODE_PRIVATE);
        // Gives every media source a 1000 ms clip with no preparation delay, so the activity can
        // play any file path the tests use.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void click(View view) {
        view.performClick();
        // Running the main looper lets dialogs, handlers and other posted work complete before the
        // test looks at the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private void save(String key, String file) {
        // commit writes synchronously, so an activity started next already sees the saved path.
        music.edit().putString(key, new File(musicDir, file).getPath()).commit();
    }

    /**
     * Clicking an event box opens the bottom sheet dialog, and its list view is returned.
     */
    private ListView openSheet(MainActivity activity, int box) {
        click(activity.findViewById(box));
        return ShadowDialog.getLatestDialog().findViewById(R.id.bottomsheet_listview);
    }

    /**
     * Searches by display name and fails the test with an AssertionError if no row matches.
     */
    private static int row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MusicInfo) list.getAdapter().getItem(i)).getName().equals(name)) {
                return i;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Drains the started-service queue, so a second call only sees services started after the
     * first call.
     */
    private boolean startedMusicService(Activity activity) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(MusicService.class.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * On the first start the intro dialog appears, the folder holds exactly the five defaults and
     * no service starts because no sound is chosen yet; on a later start with one saved path no
     * new dialog appears, the labels reflect the settings and the service starts.
     */
    @Test
    public void firstStartShowsIntroAndCopiesDefaultsLaterStartsShowSavedSettings() {
        MainActivity first = start();
        Dialog intro = ShadowDialog.getLatestDialog();
        assertTrue(intro.isShowing());
        assertTrue(message(intro).startsWith("感谢使用"));
        assertEquals(new HashSet<>(Arrays.asList(DEFAULTS)), new HashSet<>(Arrays.asList(musicDir.list())));
        assertFalse(startedMusicService(first));

        save("connectPath", "充上电了-男声.mp3");
        MainActivity second = start();
        // The latest dialog is still the first intro, which shows the intro is not shown again.
        assertSame(intro, ShadowDialog.getLatestDialog());
        assertEquals("充上电了-男声", text(second, R.id.connect_text));
        // An event with no saved path shows the unset label.
        assertEquals("未设置", text(second, R.id.chargelow_text));
        assertTrue(startedMusicService(second));
    }

    @Test
    public void choosingASoundSetsTheLabelSavesItAndStartsMusicService() throws Exception {
        MainActivity activity = start();
        // Called only to empty the queue of anything the start itself launched.
        startedMusicService(activity);
        // A non-audio file placed in the folder must not show up as a row.
        Files.write(new File(musicDir, "wechat.png").toPath(), new byte[]{1});
        ListView list = openSheet(activity, R.id.chargeok_box);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(DEFAULTS.length, list.getAdapter().getCount());

        int position = row(list, "你可算给我充电了");
        // Selecting a row sets the label, stores the full file path and an enabled flag under the
        // event's keys, and starts MusicService.
        list.performItemClick(null, position, position);

        assertEquals("你可算给我充电了", text(activity, R.id.chargeok_text));
        assertEquals(new File(musicDir, "你可算给我充电了.mp3").getPath(), music.getString("chargeokPath", ""));
        assertTrue(music.getBoolean("chargeokBoolean", false));
        assertTrue(startedMusicService(activity));
    }

    @Test
    public void rowIconPreviewsTheSoundAndStopPlayingStopsIt() {
        MainActivity activity = start();
        ListView list = openSheet(activity, R.id.connect_box);
        // Builds a fresh row with a null convertView and taps its icon, which goes through the
        // adapter's SubClickListener to preview the sound.
        View rowView = list.getAdapter().getView(row(list, "充上电了-男声"), null, list);
        click(rowView.findViewById(R.id.music_icon));

        // The activity's player is read by reflection to check its state and data source.
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertEquals(DataSource.toDataSource(new File(musicDir, "充上电了-男声.mp3").getPath()),
                shadowOf(player).getDataSource());

        // The sheet's stop button must stop the preview.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bottomsheet_stopplay));
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player).getState());
    }

    @Test
    public void longPressOnABoxClearsItsSetting() {
        save("disconnectPath", "充上电了-男声.mp3");
        MainActivity activity = start();
        assertEquals("充上电了-男声", text(activity, R.id.disconnect_text));

        // Long-pressing an event box clears that one event.
        activity.findViewById(R.id.disconnect_box).performLongClick();

        assertEquals("未设置", text(activity, R.id.disconnect_text));
        // The defaults passed here differ from the expected values, so the assertions only pass if
        // an empty path and a false flag were actually written.
        assertEquals("", music.getString("disconnectPath", null));
        assertFalse(music.getBoolean("disconnectBoolean", true));
    }

    /**
     * Deleting an imported sound removes the file and resets every event that used it, while
     * events that use other sounds and the default files stay as they are.
     */
    @Test
    public void longPressOnARowDeletesAnImportedSoundAndClearsItsEventsButKeepsDefaults() throws Exception {
        File mine = new File(musicDir, "mine.mp3");
        Files.write(mine.toPath(), new byte[]{1, 2, 3});
        save("connectPath", "mine.mp3");
        save("chargelowPath", "mine.mp3");
        save("chargeokPath", "充上电了-男声.mp3");
        MainActivity activity = start();

        ListView list = openSheet(activity, R.id.connect_box);
        list.getOnItemLongClickListener().onItemLongClick(list, null, row(list, "mine"), 0);
        assertFalse(mine.exists());
        assertEquals("未设置", text(activity, R.id.connect_text));
        assertEquals("未设置", text(activity, R.id.chargelow_text));
        assertEquals("", music.getString("chargelowPath", null));
        assertEquals("充上电了-男声", text(activity, R.id.chargeok_text));

        // Runs the looper before reopening the sheet so that work from the first deletion has
        // finished.
        shadowOf(Looper.getMainLooper()).idle();
        list = openSheet(activity, R.id.connect_box);
        // A long press on a default sound leaves the file in place and only shows the refusal
        // toast.
        list.getOnItemLongClickListener().onItemLongClick(list, null, row(list, "充上电了-男声"), 0);
        assertTrue(new File(musicDir, "充上电了-男声.mp3").exists());
        assertEquals("不能删除默认音乐哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addButtonOpensTheDocumentPickerAndItsResultIsCopiedIntoTheMusicFolder() throws Exception {
        MainActivity activity = start();
        click(activity.findViewById(R.id.submit_area));
        // The add area must launch the document picker for audio files with a result expected.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());
        assertEquals("audio/*", request.intent.getType());

        File picked = new File(app.getCacheDir(), "alarm.ogg");
        byte[] sound = {4, 5, 6};
        Files.write(picked.toPath(), sound);
        // Returns a file Uri as the picker result, as a real picker would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The picked "alarm.ogg" must land in the folder as "alarm.mp3" with the same bytes.
        assertArrayEquals(sound, Files.readAllBytes(new File(musicDir, "alarm.mp3").toPath()));
    }

    @Test
    public void tipPopupOpensAlipaySavesTheWechatCodeAndCopiesTheRedPacket() throws Exception {
        MainActivity activity = start();
        PopupWindow popup = openPay(activity);
        // The window is dimmed to alpha 0.3 while the popup is open.
        assertEquals(0.3f, activity.getWindow().getAttributes().alpha, 0.001f);
        click(popup.getContentView().findViewById(R.id.payindex1));
        Intent alipay = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, alipay.getAction());
        // The first payment entry starts a VIEW intent whose data embeds the URL-encoded payment
        // code, and afterwards the popup is dismissed and alpha returns to 1.
        assertTrue(alipay.getDataString().startsWith("alipayqr://platformapi/startapp?saId=10000007&clientVersion=3.7.0.0718&qrcode="
                + URLEncoder.encode("https://qr.alipay.com/PAYMENT_CODE_1", "utf-8") + "%3F_s%3Dweb-other&_t="));
        assertFalse(popup.isShowing());
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0.001f);

        click(openPay(activity).getContentView().findViewById(R.id.submit_wechat));
        // Saving the WeChat code inserts an image named "wechat" into the gallery, after which the
        // temporary png in the music folder is gone and a confirmation dialog appears.
        ShadowContentResolver.InsertStatement insert =
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals("wechat", insert.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        assertFalse(new File(musicDir, "wechat.png").exists());
        assertEquals("收款码已保存到相册，是否打开微信？", message(ShadowDialog.getLatestDialog()));

        Dialog wechat = ShadowDialog.getLatestDialog();
        click(openPay(activity).getContentView().findViewById(R.id.submit_alipay_red));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("RED_PACKET_CODE", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying the red packet code to the clipboard must open a new dialog rather than reuse
        // the WeChat one.
        assertNotSame(wechat, ShadowDialog.getLatestDialog());
        assertEquals("红包码已复制到剪贴板，是否打开支付宝？", message(ShadowDialog.getLatestDialog()));
    }

    /**
     * Each call clicks the toolbar tip button and returns the newest popup the application has
     * recorded.
     */
    private PopupWindow openPay(MainActivity activity) {
        click(activity.findViewById(R.id.activity_main_toolbar_pay));
        return shadowOf(app).getLatestPopupWindow();
    }
}

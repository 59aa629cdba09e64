/*
 * Runs the main screen of a charging-sound app. The screen assigns an mp3 from the app's private
 * "music" folder to each of four slots: 0 connect, 1 disconnect, 2 chargeok and 3 chargelow. Each
 * choice is stored in the "musicPreferences" SharedPreferences and mirrored into the shared
 * Variables.selectedMusicMap and Variables.selectedMusicPathMap, and MusicService is then started
 * or restarted. On startup, initEvent prepares the folder, copies the bundled default tracks,
 * reloads saved settings and schedules an update check. Tapping a slot box records the slot in
 * Variables.current and opens a bottom sheet listing the mp3 files. In that list a tap saves the
 * file, a long press deletes it and the row's sub-button previews it through one shared
 * MediaPlayer. Audio focus is requested when the sheet opens and released when it closes, and the
 * screen also offers a donation popup.
 */
package app.kai.chargevoice.Activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.kai.chargevoice.Adapter.BottomSheetMusicListAdapter;
import app.kai.chargevoice.Class.GlideEngine;
import app.kai.chargevoice.Class.MusicInfo;
import app.kai.chargevoice.CommomDialog;
import app.kai.chargevoice.Constant.Variables;
import app.kai.chargevoice.JobScheduler.MyJobService;
import app.kai.chargevoice.R;
import app.kai.chargevoice.Service.MusicService;
import app.kai.chargevoice.Service.UpdateService;
import app.kai.chargevoice.Utils.FileUtils;
import app.kai.chargevoice.Utils.MyUtils;
import app.kai.chargevoice.Utils.ScreenUtil;
import app.kai.chargevoice.Utils.SoftKeyboardUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity is its own listener in several places: item click and long click for the
 * bottom-sheet list, cancel for the bottom-sheet dialog, and click for every view in the donation
 * popup. The one onClick method therefore only sees popup view ids.
 */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, DialogInterface.OnCancelListener, View.OnClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Request code sent with the system document picker in createSelectOnApi29; onActivityResult
     * acts only on results carrying this code together with RESULT_OK.
     */
    private static final int REQUEST_CODE_CHOOSE_ON_API29 = 2;

    //音乐类型存放目录
    private String musicPath;

    //音乐目录列表
    private String[] musicFiles;
    //音乐目录列表-filter
    private String[] musicFileArray;
    //目录下音乐数量
    int musicFilesNum;//音乐文件个数
    //选择新音乐时的弹窗
    private BottomSheetDialog bottomSheetDialog;

    //弹窗样式
    private View bottomsheetView;
    //列表
    private ListView bottomsheet_listview;
    /**
     * Its minimum height is recomputed from the number of listed files each time
     * showMusicListDialog runs.
     */
    private ScrollView bottomsheet_list_scroll;
    /**
     * Created in initEvent before readMusicSettings, because readMusicSettings may start the
     * service with it; saveMusicInfo stops and restarts the service through the same intent.
     */
    private Intent musicIntent;
    /**
     * Button inside the bottom sheet that stops any preview currently playing.
     */
    private TextView stopPlaying;
    /**
     * UpdateService is started with this intent in initEvent and stopped with it only when
     * isUpdateAble finds a newer version.
     */
    private Intent updateIntent;


    @BindView(R.id.activity_main_toolbar_pay)
    ImageView alipay;
    @BindView(R.id.clearMusic)
    ImageView clearMusic;
    @BindView(R.id.activity_main_toolbar_settings)
    ImageView help;
    @BindView(R.id.submit_area)
    Button comfirm;
    @BindView(R.id.activity_main)
    ConstraintLayout activity_main;


    /**
     * The four box/label pairs correspond to slot indices 0 to 3, in the same order used by the
     * Variables maps, the preference keys, clearMusic and saveMusicInfo.
     */
    @BindView(R.id.connect_box)
    ConstraintLayout connectBox;
    @BindView(R.id.connect_text)
    TextView connectText;
    @BindView(R.id.disconnect_box)
    ConstraintLayout disconnectBox;
    @BindView(R.id.disconnect_text)
    TextView disconnectText;
    @BindView(R.id.chargeok_box)
    ConstraintLayout chargeokBox;
    @BindView(R.id.chargeok_text)
    TextView chargeokText;
    @BindView(R.id.chargelow_box)
    ConstraintLayout chargelowBox;
    @BindView(R.id.chargelow_text)
    TextView chargelowText;

    private String f1;

    /**
     * Assigned in saveMusicInfo to the "musicPreferences" file; other methods open that file
     * directly instead of using this field.
     */
    private SharedPreferences sp;

    /**
     * Holds the destination path of the last imported file; if the source was not an mp3 the path
     * is rewritten to end in .mp3.
     */
    private String newMusicPath = "";


    /**
     * Stays null until pauseOhterMusic assigns it, so continueOhterMusic and the sheet's dismiss
     * listener depend on pauseOhterMusic having run earlier.
     */
    private AudioManager am;
    float volume = 0;

    /**
     * A new popup is built on every showPayList call; hidePopWindow dismisses the current one and
     * restores the window's alpha.
     */
    private PopupWindow mPopWindow;
    /**
     * One player is reused for every preview and released in onDestroy, so it must not be touched
     * after the activity is destroyed.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();


    /**
     * Music-stream volume taken in loadMusicFiles, raised to at least half of the maximum; the
     * dismiss listener hands it to MyUtils.FadeIn.
     */
    private int currentVol;
    /**
     * Always 20 below currentVol. For example, with a maximum of 60 and a current volume of 25,
     * currentVol becomes 30 and targetVol becomes 10.
     */
    private int targetVol;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife.bind, and binding must happen
        // before initEvent, because readMusicSettings writes to the bound labels.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();

        initEvent();
    }


    private void initEvent() {
        // Stored globally so other screens can read the version name without querying the package
        // manager again.
        Variables.appVersionName = MyUtils.getAppInfo(this);


        updateIntent = new Intent(this, UpdateService.class);
        startService(updateIntent);

        // A Handler created with no arguments on the main thread posts to the main looper, so
        // isUpdateAble runs on the UI thread 1500 ms after the update service has been started.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isUpdateAble();
            }
        }, 1500);

        isFirstOpen();

        //初始化文件目录


        musicPath = new File(getExternalFilesDir("music"),
                "").getAbsolutePath();
        // musicPath is the absolute path of the app-specific external "music" directory, so no
        // storage permission is needed to create it.
        if (!FileUtils.isFolderExist(musicPath)) {
            FileUtils.makeFolders(musicPath);
        }
        // Must run before any slot box is tapped, because loadMusicFiles and showMusicListDialog
        // use the views inflated here.
        createBottomSheetDialog();

        musicIntent = new Intent(this, MusicService.class);
        MyUtils.getPermission(this);
        //开启定时任务
        MyJobService.startJob(this);
        String dir = FileUtils.getDiskFilesDir(this);

        File musicDir = new File(musicPath + Variables.SEPARATOR);

        // Both marker files are created empty in the disk files directory, and their names carry
        // the notice text. If creation fails, the error is only logged and startup continues.
        File musicNoticeFile = new File(dir, "music目录存放所有音乐文件");
        File doNotEditFile = new File(dir, "请勿对该目录的文件进行操作");


        if (!musicDir.exists()) {
            musicDir.mkdirs();
        }

        if (!musicNoticeFile.exists()) {
            try {
                musicNoticeFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (!doNotEditFile.exists()) {
            try {
                doNotEditFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //初始化默认音乐
        isDefalutMusicExits();


        //判断是否已经设置过音乐
        readMusicSettings();

        //删除非mp3格式文件
        FileUtils.deleteNotMP3Files(musicPath, ".mp3");

    }

    /**
     * The "firstOpen" flag in the "f" preferences defaults to false. The first launch therefore
     * shows the notice and sets the flag to true, and later launches skip it; apply writes the
     * flag asynchronously.
     */
    private void isFirstOpen() {
        SharedPreferences preferences = getSharedPreferences("f", MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();

        boolean isFirst = preferences.getBoolean("firstOpen", false);
        if (!isFirst) {
            //true表示已经打开过
            //在第一次打开的入口处
            showInfo();
            editor.putBoolean("firstOpen", true);
            editor.apply();
        }
    }

    /**
     * The positive button adds no action of its own; clicking it just closes the dialog through
     * AlertDialog's default behaviour.
     */
    private void showInfo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("感谢使用！为了程序正常播放音乐，请您参考常见问题手动添加为后台运行和开机启动白名单，音乐播放最长时间为30秒/次，安卓8.0以上版本会在通知栏显示软件【正在运行】，这是为了保持应用在后台运行的方法，大家在【通知管理】屏蔽即可，如果你喜欢这个软件的话，请随意打赏！");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    /**
     * Both versions default to 1.1f, so no dialog appears until newer values have been stored. For
     * example, newVersion 1.2 and currentVersion 1.1 show the dialog and stop UpdateService; equal
     * values leave the service running.
     */
    private void isUpdateAble() {
        SharedPreferences preferences = getSharedPreferences("version", MODE_PRIVATE);
        float newVersion = preferences.getFloat("newVersion", 1.1f);
        float currentVersion = preferences.getFloat("currentVersion", 1.1f);
        String feature = preferences.getString("feature", "");
        if (newVersion > currentVersion) {
            //版本更新
            goToUpdate(feature);

            stopService(updateIntent);
        }
    }


    private void goToUpdate2(String feature) {
        //自定义样式的Dialog
        CommomDialog dialog = new CommomDialog(this, R.style.dialog, feature,
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (!confirm) {
                            dialog.dismiss();
                        }

                    }
                });
        dialog.show();
    }

    private void goToUpdate(String feature) {
        // Wrapped in runOnUiThread so the dialog can be built even if this is called from a non-UI
        // thread; from the delayed main-thread handler it runs inline.
        runOnUiThread(new Runnable() {
            public void run() {

                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                // "@#" in the stored feature text marks a line break, so "fix A@#fix B" is shown
                // on two lines; trim removes surrounding whitespace.
                builder.setMessage(feature.replaceAll("@#", "\n").trim());
                builder.setTitle("版本更新");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The positive button opens the app's download page with a plain
                        // ACTION_VIEW intent, leaving the choice of handler to the system.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse("https://www.coolapk.com/apk/275638");
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                }).show();
            }
        });

    }

    /**
     * Restores all four slots from preferences into the shared maps at keys 0 to 3, then shows
     * each slot's file name. An empty path means the slot is unset, so its label keeps the
     * layout's default text.
     */
    private void readMusicSettings() {
        SharedPreferences preferences = getSharedPreferences("musicPreferences",
                MODE_PRIVATE);
        String connect = preferences.getString("connectPath", "");
        boolean connectBoolean = preferences.getBoolean("connectBoolean", false);
        String disconnect = preferences.getString("disconnectPath", "");
        boolean disconnectBoolean = preferences.getBoolean("disconnectBoolean", false);
        String chargeok = preferences.getString("chargeokPath", "");
        boolean chargeokBoolean = preferences.getBoolean("chargeokBoolean", false);
        String chargelow = preferences.getString("chargelowPath", "");
        boolean chargelowBoolean = preferences.getBoolean("chargelowBoolean", false);

        Variables.selectedMusicMap.put(0, connectBoolean);
        Variables.selectedMusicMap.put(1, disconnectBoolean);
        Variables.selectedMusicMap.put(2, chargeokBoolean);
        Variables.selectedMusicMap.put(3, chargelowBoolean);

        Variables.selectedMusicPathMap.put(0, connect);
        Variables.selectedMusicPathMap.put(1, disconnect);
        Variables.selectedMusicPathMap.put(2, chargeok);
        Variables.selectedMusicPathMap.put(3, chargelow);

        if (!connect.equals("")) {
            String filename = FileUtils.getFileName(connect);
            // The shown name drops its extension, so "/…/music/song.mp3" is displayed as "song".
            // The stored name must contain a dot, since substring(0, -1) would throw.
            connectText.setText(filename.substring(0, filename.lastIndexOf(".")));
        }

        if (!disconnect.equals("")) {
            String filename = FileUtils.getFileName(disconnect);
            disconnectText.setText(filename.substring(0, filename.lastIndexOf(".")));
        }

        if (!chargeok.equals("")) {
            String filename = FileUtils.getFileName(chargeok);
            chargeokText.setText(filename.substring(0, filename.lastIndexOf(".")));
        }

        if (!chargelow.equals("")) {
            String filename = FileUtils.getFileName(chargelow);
            chargelowText.setText(filename.substring(0, filename.lastIndexOf(".")));
        }

        // The service starts if any slot has a path; the boolean flags are not consulted here.
        if (!connect.equals("") || !disconnect.equals("") || !chargeok.equals("") || !chargelow.equals("")) {
            startService(musicIntent);
        }
    }

    /**
     * Each slot box stores its index in Variables.current before the list opens; onItemClick reads
     * that value later to decide which slot the chosen file goes to.
     */
    @OnClick({R.id.activity_main_toolbar_settings, R.id.connect_box, R.id.disconnect_box, R.id.chargeok_box, R.id.chargelow_box, R.id.submit_area, R.id.activity_main_toolbar_pay})
    public void onViewClick(View view) {
        if (view.getId() == R.id.activity_main_toolbar_settings) {
            Intent intent = new Intent(MainActivity.this, HelpActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.connect_box) {
            Variables.current = 0;
            loadMusicFiles();

        } else if (view.getId() == R.id.disconnect_box) {
            Variables.current = 1;
            loadMusicFiles();

        } else if (view.getId() == R.id.chargeok_box) {
            Variables.current = 2;
            loadMusicFiles();

        } else if (view.getId() == R.id.chargelow_box) {
            Variables.current = 3;
            loadMusicFiles();
        } else if (view.getId() == R.id.activity_main_toolbar_pay) {
            showPayList();
        } else if (view.getId() == R.id.submit_area) {

            addMusicToPrivateFolder();
        }
    }

    /**
     * Copies each of the five bundled tracks from assets whenever it is missing from the music
     * folder. These names must match the list in isDeletableMusic, which blocks deleting them.
     */
    private void isDefalutMusicExits() {
        if (
                !FileUtils.isFileExist(musicPath + Variables.SEPARATOR + "海绵宝宝-光芒万丈.mp3")) {
            FileUtils.copyFilesFromAssets(this, "海绵宝宝-光芒万丈.mp3", musicPath);
        }
        if (!FileUtils.isFileExist(musicPath + Variables.SEPARATOR + "蜡笔小新-元气满满的一天.mp3")) {
            FileUtils.copyFilesFromAssets(this, "蜡笔小新-元气满满的一天.mp3", musicPath);
        }
        if (!FileUtils.isFileExist(musicPath + Variables.SEPARATOR + "充上电了-温柔女声.mp3")) {
            FileUtils.copyFilesFromAssets(this, "充上电了-温柔女声.mp3", musicPath);
        }
        if (!FileUtils.isFileExist(musicPath + Variables.SEPARATOR + "充上电了-男声.mp3")) {
            FileUtils.copyFilesFromAssets(this, "充上电了-男声.mp3", musicPath);
        }
        if (!FileUtils.isFileExist(musicPath + Variables.SEPARATOR + "你可算给我充电了.mp3")) {
            FileUtils.copyFilesFromAssets(this, "你可算给我充电了.mp3", musicPath);
        }
    }

    private void initView() {
        // Sets only the status-bar colour; the views themselves come from ButterKnife binding.
        MyUtils.setStatusColor(this, R.color.colorfafafa);

    }


    private void showPayList() {

        // Dims the activity window to 30% opacity while the popup is open; hidePopWindow restores
        // it to 1.
        WindowManager.LayoutParams attributes = MainActivity.this.getWindow().getAttributes();
        attributes.alpha = 0.3f;
        MainActivity.this.getWindow().setAttributes(attributes);


        View popwindow_layout = LayoutInflater.from(MainActivity.this).inflate(R.layout.popwindow_pay, null);


        //设置PopupWindow的宽度为屏幕的宽度
        mPopWindow = new PopupWindow(popwindow_layout, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(popwindow_layout);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopWindow.setBackgroundDrawable(dw);//设置透明背景
        popwindow_layout.setFocusable(false);
        popwindow_layout.setFocusableInTouchMode(false);
        // The popup must be focusable for its clickable children to receive input, while the root
        // layout is kept non-focusable.
        mPopWindow.setFocusable(true);//要为true，不然获取不到焦点
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setTouchable(true);
        mPopWindow.showAtLocation(activity_main, Gravity.BOTTOM, 0, 0);


        TextView payindex0 = popwindow_layout.findViewById(R.id.payindex0);
        TextView payindex1 = popwindow_layout.findViewById(R.id.payindex1);
        TextView payindex2 = popwindow_layout.findViewById(R.id.payindex2);
        TextView payindex3 = popwindow_layout.findViewById(R.id.payindex3);
        TextView payindex4 = popwindow_layout.findViewById(R.id.payindex4);
        TextView payindex5 = popwindow_layout.findViewById(R.id.payindex5);


        Button submit_alipay = popwindow_layout.findViewById(R.id.submit_alipay);
        Button submit_wechat = popwindow_layout.findViewById(R.id.submit_wechat);
        Button submit_alipay_red = popwindow_layout.findViewById(R.id.submit_alipay_red);

        // Every option and button routes to the activity's onClick, which switches on the view id.
        payindex0.setOnClickListener(this);
        payindex1.setOnClickListener(this);
        payindex2.setOnClickListener(this);
        payindex3.setOnClickListener(this);
        payindex4.setOnClickListener(this);
        payindex5.setOnClickListener(this);

        submit_alipay.setOnClickListener(this);
        submit_wechat.setOnClickListener(this);
        submit_alipay_red.setOnClickListener(this);


        // Touch coordinates are relative to the popup, so a negative y means a touch above its top
        // edge. That case hides the popup and restores the alpha; returning false lets normal
        // touch handling continue.
        mPopWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                Log.d("123456123456", "" + event.getY());

                if (event.getY() < 0) {
                    //如果点击了popwindow的外部，popwindow也会消失。
                    MainActivity.this.hidePopWindow();
                }
                return false;
            }
        });

    }


    private void loadMusicFiles() {

        // Called first because it assigns am, which the volume calls just below need.
        pauseOhterMusic();
        currentVol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The floor is half the stream maximum, truncated. For example, a maximum of 15 gives 7,
        // so a current volume of 4 is raised to 7 without showing UI, since the flags are 0.
        int minVol = (int) (am.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.5);
        //50%
        if (currentVol < minVol) {
            currentVol = minVol;
            am.setStreamVolume(AudioManager.STREAM_MUSIC, currentVol,
                    0);
        }

        targetVol = currentVol - 20;


        //音乐路径
        String path = new File(getExternalFilesDir("music"),
                "").getAbsolutePath();

        //取音乐
        File file = new File(path);
        // Because && binds tighter than ||, this reads "(exists and empty) or missing"; in both
        // cases only a toast is shown and musicFileArray keeps whatever an earlier call left in
        // it.
        if (file.exists() && file.listFiles().length == 0 || !file.exists()) {
            Log.d("哦哦哦哦哦哦", "" + file.listFiles());
            Toast.makeText(this, "该目录下暂无音乐文件", Toast.LENGTH_SHORT).show();
        }
        if (file.exists() && file.listFiles().length > 0) {
            Log.d("哦哦哦哦哦哦", "" + file.listFiles().length);
            // list() returns bare file names, not paths; the full path is rebuilt later as
            // musicPath + SEPARATOR + name.
            musicFiles = file.list();
            musicFilesNum = musicFiles.length;
            musicFileArray = new String[musicFilesNum];


            // Only entries containing ".mp3" are kept, packed from index 0, so musicFileArray stays
            // index-aligned with the list positions used by the click handlers.
            int mp3Num = 0;
            for (int j = 0; j < musicFilesNum; j++) {
                if (musicFiles[j].contains(".mp3")) {
                    musicFileArray[mp3Num++] = musicFiles[j];
                }
            }
            // Trims the unused tail. For example, ["a.mp3", "b.txt", "c.mp3"] gives ["a.mp3",
            // "c.mp3"], with mp3Num ending at 2.
            musicFileArray = Arrays.copyOf(musicFileArray, mp3Num);
        }


        showMusicListDialog();


    }

    private void showMusicListDialog() {
        //设置listview的高度


        int height = (int) ((musicFileArray.length + 2) * ScreenUtil.getScreenInfo(this).density * 60);
        // The height is (file count + 2) rows of 60 dp converted to pixels. For example, 5 files
        // at density 3 give 7 × 3 × 60 = 1260 px.
        bottomsheet_list_scroll.setMinimumHeight(height);


        //设置adapter
        List<MusicInfo> musiclist = new ArrayList<>();
        final BottomSheetMusicListAdapter adapter = new BottomSheetMusicListAdapter(this, musiclist);


        for (int i = 0; i < musicFileArray.length; i++) {
            // Each row shows the name without its extension, and row i matches musicFileArray[i],
            // which the click handlers rely on.
            musiclist.add(new MusicInfo(
                    (musicFileArray[i].substring(0, musicFileArray[i].lastIndexOf("."))
                    ),
                    getResources().getDrawable(R.drawable.ic_playmusic)));
        }

        bottomsheet_listview.setAdapter(adapter);
        bottomSheetDialog.show();
        pauseOhterMusic();


        // A fresh adapter is built on each opening, and these listeners are set again on the same
        // reused ListView, replacing the previous ones.
        bottomsheet_listview.setOnItemClickListener(this);
        bottomsheet_listview.setOnItemLongClickListener(this);

        adapter.setsubClickListener(new BottomSheetMusicListAdapter.SubClickListener() {
            @Override
            public void OntopicClickListener(final int index) {

                // The index from the adapter is a list position, so it selects the same file as
                // musicFileArray[index].
                final String path1 = musicPath + Variables.SEPARATOR + musicFileArray[index];
                try {
                    Log.d("TAGTAGTAGTAG", "OntopicClickListener: " + currentVol);

                    mediaPlayer.seekTo(0);
                    // A player that has already played must be reset to the idle state before
                    // setDataSource. prepare() loads the file synchronously on the UI thread, and
                    // an IOException is only logged.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(path1);
                    mediaPlayer.prepare();
                    mediaPlayer.start();

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * A long press on a slot box clears that slot rather than opening the list.
     */
    @OnLongClick({R.id.connect_box, R.id.disconnect_box, R.id.chargeok_box, R.id.chargelow_box})
    public void onViewLongClick(View view) {
        if (view.getId() == R.id.connect_box) {
            clearMusic(0);
        } else if (view.getId() == R.id.disconnect_box) {
            clearMusic(1);
        } else if (view.getId() == R.id.chargeok_box) {
            clearMusic(2);
        } else if (view.getId() == R.id.chargelow_box) {
            clearMusic(3);
        }
    }

    /**
     * Resets the label to "未设置", sets the slot's flag to false and path to "" in the shared maps,
     * then clears the same slot in preferences.
     */
    private void clearMusic(int position) {
        switch (position) {
            case 0://连接

                connectText.setText("未设置");
                break;
            case 1://断开
                disconnectText.setText("未设置");
                break;
            case 2:
                chargeokText.setText("未设置");

                break;
            case 3:
                chargelowText.setText("未设置");
                break;
        }


        Variables.selectedMusicMap.put(position, false);
        Variables.selectedMusicPathMap.put(position, "");
        Toast.makeText(this, "已删除该设置", Toast.LENGTH_SHORT).show();
        resetMusicSettings(position);


    }

    /**
     * Mirrors saveMusicInfo's keys. Slot 2 also writes "isPlay" = "f1" and slot 3 blanks
     * "lowPowers"; a position outside 0 to 3 applies an empty edit.
     */
    private void resetMusicSettings(int position) {
        SharedPreferences.Editor editor = getSharedPreferences("musicPreferences",
                MODE_PRIVATE).edit();
        if (position == 0) {
            editor.putString("connectPath", "");
            editor.putBoolean("connectBoolean", false);
        } else if (position == 1) {
            editor.putString("disconnectPath", "");
            editor.putBoolean("disconnectBoolean", false);

        } else if (position == 2) {
            editor.putString("chargeokPath", "");
            editor.putString("isPlay", "f1");
            editor.putBoolean("chargeokBoolean", false);

        } else if (position == 3) {
            editor.putString("chargelowPath", "");
            editor.putBoolean("chargelowBoolean", false);
            editor.putString("lowPowers", "");

        }
        editor.apply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // startService delivers another start command to MusicService so it runs on without the
        // activity. The preview player is released after super.onDestroy.
        startService(new Intent(this, MusicService.class));
        mediaPlayer.release();
    }

    private void createSelect() {
        // Opens the third-party selector limited to audio with a single selection. Both callbacks
        // give up the audio focus that addMusicToPrivateFolder requested before calling this.
        PictureSelectionModel model = PictureSelector.create(MainActivity.this).openGallery(PictureMimeType.ofAudio());
        model
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isCamera(false)
                .maxSelectNum(1)
                .enableCrop(true)
                .isOpenClickSound(false)
                .freeStyleCropEnabled(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 结果回调

                        for (LocalMedia r : result) {
                            MainActivity.this.continueOhterMusic();

                            // With maxSelectNum(1) the result holds at most one item, so focus is
                            // abandoned and one copy is made.
                            copySelectMusicToPrivateFolder(r.getPath());
                        }

                    }

                    @Override
                    public void onCancel() {
                        // 取消回调
                        MainActivity.this.continueOhterMusic();

                    }
                });

    }

    /**
     * Copies the picked file into the private music folder. If the copy throws, a failure toast is
     * shown and nothing further happens.
     */
    private void copySelectMusicToPrivateFolder(String oldPath) {

        String ext = FileUtils.getFileExtension(oldPath);
        String fileName = FileUtils.getFileName(oldPath);

        newMusicPath = musicPath + Variables.SEPARATOR + fileName;

        //判断文件夹是否存在
        if (!FileUtils.isFolderExist(musicPath)) {
            FileUtils.makeFolders(musicPath);
        }

        //拷贝文件
        try {

            FileUtils.copyFile(oldPath, musicPath);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(MainActivity.this, "音乐导入失败", Toast.LENGTH_SHORT).show();
            return;
        }

        // Files not named .mp3 are renamed to .mp3, otherwise loadMusicFiles would not list them
        // and deleteNotMP3Files would remove them at the next start. For example,
        // "…/music/song.m4a" becomes "…/music/song.mp3".
        if (!ext.equals("mp3")) {
            newMusicPath = musicPath + Variables.SEPARATOR + fileName;
            FileUtils.changeExtension(new File(newMusicPath), "mp3");

            newMusicPath = (newMusicPath.substring(0, newMusicPath.lastIndexOf(".")) + ".mp3");

        }

        Toast.makeText(MainActivity.this, "音乐已导入成功", Toast.LENGTH_SHORT).show();

    }


    /**
     * Updates the label, both shared maps and the slot's preference keys in one pass. Slot 2 also
     * sets "isPlay" = "f1" and slot 3 sets "lowPowers" = "lowPowers", and resetMusicSettings
     * undoes both.
     */
    private void saveMusicInfo(int position, TextView textView, String path) {
        Toast.makeText(this, "设置成功!长按列表可删除设置", Toast.LENGTH_LONG).show();
        String s = FileUtils.getFileName(path);
        textView.setText(s.substring(0, s.lastIndexOf(".")));
        Variables.selectedMusicMap.put(position, true);
        Variables.selectedMusicPathMap.put(position, path);
        sp = getSharedPreferences("musicPreferences",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (position == 0) {
            editor.putBoolean("connectBoolean", true);
            editor.putString("connectPath", path);
            editor.apply();
        } else if (position == 1) {
            editor.putBoolean("disconnectBoolean", true);
            editor.putString("disconnectPath", path);
            editor.apply();
        } else if (position == 2) {
            editor.putBoolean("chargeokBoolean", true);
            editor.putString("chargeokPath", path);
            editor.putString("isPlay", "f1");
            editor.apply();

        } else if (position == 3) {
            editor.putBoolean("chargelowBoolean", true);
            editor.putString("chargelowPath", path);
            editor.putString("lowPowers", "lowPowers");
            editor.apply();

        }

        //开启后台音乐服务
        if (MyUtils.isServiceRunning(this, MusicService.class.getName())) {
            stopService(musicIntent);
            startService(musicIntent);
        } else {
            startService(musicIntent);

        }
    }

    /**
     * Builds the sheet and its views only once, guarded by the null check, so later calls reuse
     * the same dialog and list.
     */
    public void createBottomSheetDialog() {
        if (bottomSheetDialog == null) {
            bottomsheetView = LayoutInflater.from(MainActivity.this
            ).inflate(R.layout.bottomsheet_listview, null);
            bottomsheet_listview = bottomsheetView.findViewById(R.id.bottomsheet_listview);
            bottomsheet_list_scroll = bottomsheetView.findViewById(R.id.bottomsheet_list_scroll);
            stopPlaying = bottomsheetView.findViewById(R.id.bottomsheet_stopplay);

            bottomSheetDialog = new BottomSheetDialog(MainActivity.this);
            bottomSheetDialog.setContentView(bottomsheetView);

            bottomSheetDialog.setOnCancelListener(this);

            //获取BottomSheetDialog的BottomSheetBehavior
            final BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) bottomsheetView.getParent());
            //拖动时退回折叠状态
            mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Any drag is immediately answered by setting the collapsed state, so the user
                    // cannot drag the sheet open or closed.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });

            //设置停止播放监听事件
            stopPlaying.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }
                }
            });

            bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {

                }
            });
            // Runs on every dismissal, including selection, cancel and deletion. It releases audio
            // focus, waits 10 ms on the UI thread, stops the preview, and then calls
            // MyUtils.FadeIn with the volumes captured in loadMusicFiles.
            bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {

                    //实现淡入
                    continueOhterMusic();

                    //暂停10ms
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }

                    MyUtils.FadeIn(currentVol, targetVol, am);


                }
            });

        }


    }

    private void startFadeIn() {

        while (targetVol < currentVol) {
            am.setStreamVolume(AudioManager.STREAM_MUSIC, targetVol + 5, 0);
            targetVol += 5;
            if (targetVol < currentVol) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }
            am.setStreamVolume(AudioManager.STREAM_MUSIC, currentVol,
                    0);
            break;
        }

        Log.d("TAGTAGTAGTAGTAG", "startFadeIn: " + currentVol + "---");

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Dismissing first triggers the dismiss listener, which stops the preview and restores
        // audio focus before the choice is saved.
        bottomSheetDialog.dismiss();

        String path = musicPath + Variables.SEPARATOR + musicFileArray[position];
        switch (Variables.current) {
            case 0:


                saveMusicInfo(0, connectText, path);
                break;
            case 1:
                saveMusicInfo(1, disconnectText, path);
                break;
            case 2:
                saveMusicInfo(2, chargeokText, path);

                break;
            case 3:
                saveMusicInfo(3, chargelowText, path);
                break;
        }
        // 9 matches no case, so a later list click made without first tapping a slot box saves
        // nothing.
        Variables.current = 9;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

    /**
     * Left empty because cancelling also dismisses the dialog, and cleanup already happens in the
     * dismiss listener.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {


    }

    @Override
    public void onClick(View view) {
        // Only handles the donation popup's views; each payment option opens the payment page and
        // then closes the popup.
        switch (view.getId()) {
            case R.id.payindex0:
                showPayInfo("https://qr.alipay.com/PAYMENT_CODE_0\n\n\n");
                hidePopWindow();
                break;
            case R.id.payindex1:
                showPayInfo("https://qr.alipay.com/PAYMENT_CODE_1");
                hidePopWindow();
                break;
            case R.id.payindex2:
                showPayInfo("https://qr.alipay.com/PAYMENT_CODE_2");
                hidePopWindow();
                break;
            case R.id.payindex3:
                showPayInfo("https://qr.alipay.com/PAYMENT_CODE_3");
                hidePopWindow();
                break;
            case R.id.payindex4:
                showPayInfo("https://qr.alipay.com/PAYMENT_CODE_4");
                hidePopWindow();
                break;
            case R.id.payindex5:
                showPayInfo("https://qr.alipay.com/PAYMENT_CODE_5");
                hidePopWindow();
                break;
            case R.id.submit_alipay:
                showPayInfo("https://qr.alipay.com/PAYMENT_CODE_6");
                hidePopWindow();
                break;
            case R.id.submit_wechat:

                // On API 29 and above, the image is copied into the app's music folder and handed
                // to MyUtils.saveBitmapToFile. Below that, it is copied to public DCIM and a
                // media-scan broadcast makes it visible in the gallery.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    String fileSaveDir = musicPath;
                    FileUtils.copyFilesFromAssets(this, "wechat.png", fileSaveDir);
                    MyUtils.saveBitmapToFile(this, fileSaveDir + Variables.SEPARATOR + "wechat.png", "wechat", "2");
                } else {
                    String fileSaveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "";
                    FileUtils.copyFilesFromAssets(this, "wechat.png", fileSaveDir);
                    this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(fileSaveDir + Variables.SEPARATOR + "wechat.png"))));

                }


                isOpenWechat();

                hidePopWindow();
                break;
            case R.id.submit_alipay_red:

                showredPacket();

                break;
        }
    }

    /**
     * Puts the code on the clipboard first so it is ready to paste once the other app opens.
     */
    private void showredPacket() {

        //复制
        MyUtils.copy("RED_PACKET_CODE", this);
        isOpenAlipay();
    }

    private void isOpenAlipay() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("红包码已复制到剪贴板，是否打开支付宝？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(MainActivity.this, "在首页粘贴红包码即可领取红包，领到大红包的小伙伴赶紧使用哦！", Toast.LENGTH_LONG).show();
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity; in that case nothing starts after the toast.
                Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage("com.eg.android.AlipayGphone");
                if (launchIntentForPackage != null) {
                    launchIntentForPackage.putExtra("type", "110");
                    // FLAG_ACTIVITY_NEW_TASK opens the other app in its own task instead of on top
                    // of this one.
                    launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launchIntentForPackage);
                }
            }
        }).show();
    }

    private void isOpenWechat() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("收款码已保存到相册，是否打开微信？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Same null check as the clipboard flow: the thank-you toast appears only when the
                // app could actually be launched.
                Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                if (launchIntentForPackage != null) {

                    launchIntentForPackage.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                    startActivity(launchIntentForPackage);
                    Toast.makeText(MainActivity.this, "正在打开微信，感谢打赏", Toast.LENGTH_LONG).show();
                }
            }
        }).show();
    }

    private void showPayInfo(String payCode) {

        // The boolean result of openAlipayPayPage is ignored, so a failed launch shows nothing to
        // the user.
        openAlipayPayPage(this, payCode);
    }

    private void hidePopWindow() {
        // Restores full opacity before dismissing. mPopWindow must already exist, so this is
        // reached only after showPayList.
        WindowManager.LayoutParams attributes = MainActivity.this.getWindow().getAttributes();
        attributes.alpha = 1f;
        MainActivity.this.getWindow().setAttributes(attributes);
        mPopWindow.dismiss();
    }


    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Returning true consumes the long press, so onItemClick does not also fire and save the
        // file being deleted.
        deleteMusic(musicFileArray[i]);

        return true;
    }

    private void deleteMusic(String filename) {

        // Default tracks are refused. For any other file, the file is deleted, the sheet closed
        // and every slot pointing at it cleared.
        if (isDeletableMusic(filename)) {
            Toast.makeText(this, "音乐已删除", Toast.LENGTH_SHORT).show();
            FileUtils.deleteFile(musicPath + Variables.SEPARATOR + filename);
            bottomSheetDialog.dismiss();
            checkMoreInfo(filename);
        } else {
            Toast.makeText(this, "不能删除默认音乐哦", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Compares bare file names, so a slot whose path is "…/music/a.mp3" is cleared when "a.mp3" is
     * deleted. The loop assumes keys 0 to size-1 exist, as set by readMusicSettings.
     */
    private void checkMoreInfo(String filename) {
        Log.d("1111111111", "checkMoreInfo: " + filename);
        Log.d("1111111111", "checkMoreInfo: " + Variables.selectedMusicPathMap.get(2));
        for (int i = 0; i < Variables.selectedMusicPathMap.size(); i++) {
            if (FileUtils.getFileName(Variables.selectedMusicPathMap.get(i)).equals(filename)) {
                clearMusic(i);
            }
        }
    }

    /**
     * This returns true for files the user may delete and false for the five bundled defaults.
     */
    private boolean isDeletableMusic(String filename) {
        // Matching is exact and case-sensitive against the same five names that
        // isDefalutMusicExits restores.
        if (filename.equals("充上电了-男声.mp3") || filename.equals("充上电了-温柔女声.mp3") || filename.equals("蜡笔小新-元气满满的一天.mp3") || filename.equals("海绵宝宝-光芒万丈.mp3") || filename.equals("你可算给我充电了.mp3")) {
            return false;
        } else {
            return true;
        }
    }

    /*在开始某个播放前停止当前其他播放器*/
    private void pauseOhterMusic() {
        // AUDIOFOCUS_GAIN_TRANSIENT asks other players to pause briefly. The null listener means
        // the activity gets no focus-change callbacks.
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        //使用系统API请求音频焦点
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

    }

    /*音乐选择完成后继续其他播放器常用播放*/
    private void continueOhterMusic() {
        // Releases the focus taken with the same null listener, letting players paused by the
        // transient request resume.
        am.abandonAudioFocus(null);
    }

    private void fadeout() {
        int volume = currentVol;
        while (volume > 6) {
            am.setStreamVolume(AudioManager.STREAM_MUSIC, volume - 5, 0);
            volume -= 6;

            if (am.getStreamVolume(AudioManager.STREAM_MUSIC) <= 6) {
                break;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean openAlipayPayPage(Context context, String qrcode) {
        try {
            // URL-encodes the code as UTF-8, so "a b/c" becomes "a+b%2Fc". If encoding throws, the
            // raw string is used.
            qrcode = URLEncoder.encode(qrcode, "utf-8");
        } catch (Exception e) {
        }
        try {
            // The current time is appended to every launch URI. If no app handles the scheme,
            // startActivity throws, which is caught and turned into false.
            final String alipayqr = "alipayqr://platformapi/startapp?saId=10000007&" + "clientVersion=3.7.0.0718&qrcode=" + qrcode;
            openUri(context, alipayqr + "%3F_s" + "%3Dweb-other&_t=" + System.currentTimeMillis());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void openUri(Context context, String s) {
        // Throws ActivityNotFoundException when nothing handles the URI; the caller catches it.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
    }

    private boolean isHasMusic() {
        for (int i = 0; i <= Variables.selectedMusicPathMap.size(); i++) {
            if (Variables.selectedMusicPathMap.get(i) != null && !Variables.selectedMusicPathMap.get(i).equals("")) {
                Toast.makeText(this, "123", Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }

    //监听系统广播
    public class ContentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Intent intent1 = new Intent(context, MainActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //如果 Task 栈不存在 P, 需要为 Activity 添加 Task 栈
            context.startActivity(intent1);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores every other request code and any cancelled pick, so data is read only after a
        // successful choice.
        if (requestCode == REQUEST_CODE_CHOOSE_ON_API29 && resultCode == RESULT_OK) {

            Uri uri = data.getData();
            String filename = MyUtils.getFileRealNameFromUri(this, uri);

            // FileUtils.uriToFile is trusted to write the picked document under the resolved
            // display name; a null return counts as failure.
            if (FileUtils.uriToFile(this, uri, filename) == null) {
                Toast.makeText(MainActivity.this, "音乐导入失败", Toast.LENGTH_SHORT).show();
                return;
            }

            Toast.makeText(MainActivity.this, "音乐已导入成功", Toast.LENGTH_SHORT).show();


        }
    }

    private void showSaveMusicDialogOld(Uri uri) {

        final AlertDialog dialog = new AlertDialog.Builder(this).setView(R.layout.alert_dialog_input).create();

        dialog.show();
        final EditText contentInput = dialog.getWindow().findViewById(R.id.et_content);
        //聚焦光标
        if (contentInput != null) {
            contentInput.setFocusable(true);
            contentInput.setFocusableInTouchMode(true);
            contentInput.requestFocus();
            if (dialog.isShowing()) {
                Log.d("111111111111", "正在显示 ");
                SoftKeyboardUtils.showSoftKeyboard(this);
            }
        }


        dialog.getWindow().findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //取出输入框中的文字
                String filename = ((EditText) dialog.getWindow().findViewById(R.id.et_content)).getText().toString();
                Log.d("11111111111", filename);

                //输入不能为空
                if (filename.length() > 0 && !filename.trim().equals("")) {

                    //保存到选择文件夹
                    Toast.makeText(MainActivity.this, "音乐已导入成功", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    FileUtils.uriToFile(MainActivity.this, uri, filename);
                    if (!dialog.isShowing()) {
                        SoftKeyboardUtils.hideSoftKeyboard1(MainActivity.this);
                    }


                } else {//否则显示错误，显示具体的提示内容
                    contentInput.setError("输入内容不能为空");
                }


            }
        });

        dialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    SoftKeyboardUtils.hideSoftKeyboard1(MainActivity.this);
                }
                dialog.dismiss();

            }
        });
    }

    /**
     * From API 29 the system document picker is used and no audio focus is taken. Below that,
     * focus is requested first because the selector's callbacks release it.
     */
    private void addMusicToPrivateFolder() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            createSelectOnApi29();
        } else {
            pauseOhterMusic();
            createSelect();
        }
    }

    public void createSelectOnApi29() {
        File directory = getExternalFilesDir(Environment.DIRECTORY_MUSIC);

        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*");
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_ON_API29);
    }

}

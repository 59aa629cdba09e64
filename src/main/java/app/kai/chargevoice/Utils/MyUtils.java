/*
 * Static Android helpers used around the app: version name, storage permissions, status bar
 * colour, clipboard, service and network checks, Uri display names, saving an image into the
 * gallery and a stepwise volume fade. Apart from the fixed list of storage permissions, none of
 * them keeps state between calls.
 */
package app.kai.chargevoice.Utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 常用工具
 */
public class MyUtils {

    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    //应用的versionName
    public static String getAppInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package gives an empty version string rather than an exception.
            return "";
        }
    }

    //申请导入音乐和保存收款码需要的存储权限
    public static void getPermission(Activity activity) {
        // Only the permissions not yet granted are requested, and request code 1 is what the
        // activity's permission result callback will receive.
        List<String> missing = new ArrayList<>();
        for (String permission : STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
        }
    }

    //设置状态栏颜色
    public static void setStatusColor(Activity activity, int colorRes) {
        // Without this flag setStatusBarColor has no visible effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    //复制到剪贴板
    public static void copy(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans every running service returned and compares full class names, so callers pass
        // Class.getName().
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // unavailable.
        return info != null && info.isConnected();
    }

    //Uri对应文件的显示名称
    public static String getFileRealNameFromUri(Context context, Uri uri) {
        // For file Uris the last path segment is the file name itself, for example "alarm.ogg".
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getLastPathSegment();
        }
        // Content Uris are asked for their display name, and try-with-resources closes the cursor
        // and also accepts a null cursor.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        // Used when the query returns no row.
        return uri.getLastPathSegment();
    }

    //把filePath的图片以name存入相册，然后删除这个临时文件
    public static void saveBitmapToFile(Context context, String filePath, String name, String type) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        ContentResolver resolver = context.getContentResolver();
        // The gallery row is created first, and the image bytes are then streamed into the Uri it
        // returns.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file = new File(filePath);
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            FileUtils.copyStream(in, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The temporary file is deleted whether or not the copy succeeded.
        file.delete();
    }

    //音量从两个值中较小的（不低于0）每100ms升高5，直到较大的值
    public static void FadeIn(int from, int to, AudioManager am) {
        // Starts at the smaller value clamped to 0. For example, from 10 to 2 it starts at 2 and
        // sets 7 and then 10, with the last step clamped to the target.
        int volume = Math.max(Math.min(from, to), 0);
        int target = Math.max(from, to);
        while (volume < target) {
            volume = Math.min(volume + 5, target);
            am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            // Sleeps 100 ms between steps but not after the last one, so the calling thread blocks
            // for about 100 ms per step.
            if (volume < target) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

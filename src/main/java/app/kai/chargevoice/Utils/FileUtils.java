/*
 * Static file helpers for the app's music folder: finding the app's storage directory, copying
 * assets, files and content Uris into it, renaming extensions and removing files by extension.
 * Every copy goes through writeToFile, which creates the parent folders, and then copyStream,
 * which moves the bytes in 8 KB chunks. Failures in the asset and Uri copies are printed rather
 * than thrown, while copyFile passes its IOException to the caller.
 */
package app.kai.chargevoice.Utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件操作工具
 */
public class FileUtils {

    public static boolean isFolderExist(String dirPath) {
        return new File(dirPath).isDirectory();
    }

    public static boolean makeFolders(String dirPath) {
        // Returns false when the folder already exists as well as when creating it fails.
        return new File(dirPath).mkdirs();
    }

    public static boolean isFileExist(String filePath) {
        return new File(filePath).isFile();
    }

    public static boolean deleteFile(String filePath) {
        // Returns false if nothing was deleted, for example when the file is missing.
        return new File(filePath).delete();
    }

    //应用自己的外部文件目录，music目录的上一级；没有外部存储时用内部目录
    public static String getDiskFilesDir(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    //把assets中的文件拷贝到destDir/assetName
    public static void copyFilesFromAssets(Context context, String assetName, String destDir) {
        try (InputStream in = context.getAssets().open(assetName)) {
            // The target is destDir plus the asset name, so an asset path with folders creates
            // those subfolders under destDir.
            writeToFile(in, new File(destDir, assetName));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //删除目录下不以ext结尾的文件
    public static void deleteNotMP3Files(String dirPath, String ext) {
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only plain files are checked, and the suffix test is case-sensitive, so "a.MP3" is
            // deleted when ext is ".mp3".
            if (file.isFile() && !file.getName().endsWith(ext)) {
                file.delete();
            }
        }
    }

    public static String getFileName(String path) {
        // With no separator, lastIndexOf returns -1 and the whole path is returned as the name.
        return path.substring(path.lastIndexOf(File.separator) + 1);
    }

    //不带点的扩展名，如 "mp3"
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        // "song.tar.mp3" gives "mp3", and a name with no dot such as "readme" gives "".
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    //把文件以原名拷贝到destDir
    public static void copyFile(String oldPath, String destDir) throws IOException {
        try (InputStream in = new FileInputStream(oldPath)) {
            writeToFile(in, new File(destDir, getFileName(oldPath)));
        }
    }

    //改为同名的ext扩展名
    public static boolean changeExtension(File file, String ext) {
        // Only the name changes and the content stays as it is; the result is whatever renameTo
        // reports.
        return file.renameTo(new File(file.getParentFile(), withExtension(file.getName(), ext)));
    }

    //把Uri的内容以filename（扩展名改为.mp3）存入music目录；拷贝失败时返回null
    public static File uriToFile(Context context, Uri uri, String filename) {
        // The name is forced to .mp3 whatever the source format, for example "alarm.ogg" is stored
        // as "alarm.mp3" with its bytes unchanged.
        File dest = new File(context.getExternalFilesDir("music"), withExtension(filename, "mp3"));
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            writeToFile(in, dest);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return dest;
    }

    private static String withExtension(String name, String ext) {
        int dot = name.lastIndexOf('.');
        // Replaces only the last extension, so "a.b.ogg" becomes "a.b.mp3" and "noext" becomes
        // "noext.mp3".
        return (dot < 0 ? name : name.substring(0, dot)) + "." + ext;
    }

    private static void writeToFile(InputStream in, File dest) throws IOException {
        // Creating the parent first lets copies target a folder that doesn't exist yet.
        dest.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(dest)) {
            // Only the output stream is closed here, and the caller closes the input it opened.
            copyStream(in, out);
        }
    }

    static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // read returns -1 at end of stream, and only the bytes actually read are written because
        // the last chunk is usually partial.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}

/*
 * Checks FileUtils file handling in the app cache and the FadeIn volume ramp in MyUtils. The file
 * test works in one songs directory: removing files by extension, changing an extension, copying a
 * URI's file to a named file under the music external files directory, and splitting names. The
 * fade test records each volume passed to an overridden AudioManager instead of changing real
 * audio.
 */
package app.kai.chargevoice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.media.AudioManager;
import android.net.Uri;

import app.kai.chargevoice.Utils.FileUtils;
import app.kai.chargevoice.Utils.MyUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes the file's own name as its content so later checks can tell whose bytes ended up
     * where.
     */
    private File file(File dir, String name) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), name.getBytes("UTF-8"));
        return file;
    }

    @Test
    public void fileRulesKeepMp3NamesAndNameWithoutADirectory() throws Exception {
        File dir = new File(app.getCacheDir(), "songs");
        dir.mkdirs();
        file(dir, "a.mp3");
        file(dir, "b.wav");
        file(dir, "c.mp3.png");
        // Only a.mp3 survives: c.mp3.png is removed because the final extension decides, not
        // whether .mp3 appears in the name.
        FileUtils.deleteNotMP3Files(dir.getPath(), ".mp3");
        assertArrayEquals(new String[]{"a.mp3"}, dir.list());

        // Only the last extension changes, so d.e.wav becomes d.e.mp3 with its content kept,
        // leaving two files.
        FileUtils.changeExtension(file(dir, "d.e.wav"), "mp3");
        assertEquals(2, dir.list().length);
        assertEquals("d.e.wav", new String(Files.readAllBytes(new File(dir, "d.e.mp3").toPath()), "UTF-8"));

        // The given name gets .mp3 appended and the file lands in the app's music external
        // directory with a.mp3's bytes.
        File typed = FileUtils.uriToFile(app, Uri.fromFile(new File(dir, "a.mp3")), "我的铃声");
        assertEquals(new File(app.getExternalFilesDir("music"), "我的铃声.mp3"), typed);
        assertEquals("a.mp3", new String(Files.readAllBytes(typed.toPath()), "UTF-8"));

        assertEquals("", FileUtils.getFileName(""));
        assertEquals("a.mp3", FileUtils.getFileName(dir + File.separator + "a.mp3"));
        assertEquals("", FileUtils.getFileExtension(dir + File.separator + "noext"));
    }

    @Test
    public void fadeInStepsByFiveUpToTheHigherValueInEitherOrder() {
        List<Integer> steps = new ArrayList<>();
        AudioManager audio = new AudioManager(app) {
            @Override
            public void setStreamVolume(int streamType, int index, int flags) {
                steps.add(index);
            }
        };
        // Argument order does not matter: the ramp rises by 5 toward the higher value and ends
        // exactly on it; from 3 the steps are 8, 13, 14, while from -8 the first recorded step is
        // 5, so no negative volume is set.
        MyUtils.FadeIn(12, -8, audio);
        assertEquals(List.of(5, 10, 12), steps);
        steps.clear();
        MyUtils.FadeIn(3, 14, audio);
        assertEquals(List.of(8, 13, 14), steps);
    }
}

/*
 * Lazily creates one ImageEngine for the picture selector and returns that same instance from
 * every later call to createGlideEngine.
 */
package app.kai.chargevoice.Class;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * 选择器使用的图片加载引擎，单例
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}

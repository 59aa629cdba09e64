/*
 * Immutable pair of a display name and an icon that the picker adapter binds into one list row,
 * with both set once in the constructor.
 */
package app.kai.chargevoice.Class;

import android.graphics.drawable.Drawable;

/**
 * 音乐列表的一行：名称和图标
 */
public class MusicInfo {

    private final String name;
    private final Drawable icon;

    public MusicInfo(String name, Drawable icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }
}

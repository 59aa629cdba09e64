/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib), whose version with this API is
 * not served by the package registries. Only the members that chargevoice calls; see README.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The picker that openGallery(PictureMimeType.ofAudio()) opens: lists the device's audio files from MediaStore, with their file paths, for the user to pick one.
 * Camera, crop and click-sound options have no meaning for audio and are accepted as they are.
 */
public class PictureSelectionModel {

    private final Activity activity;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        return this;
    }

    /** One file is picked at a time, which is the one count that chargevoice asks for. */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel isOpenClickSound(boolean openClickSound) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    /**
     * This stub shows the audio files in a plain dialog and returns one path; the library opens
     * its own picker screen instead.
     */
    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        final List<String> names = new ArrayList<>();
        final List<String> paths = new ArrayList<>();
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA},
                null, null, MediaStore.Audio.Media.DISPLAY_NAME)) {
            while (cursor != null && cursor.moveToNext()) {
                names.add(cursor.getString(0));
                paths.add(cursor.getString(1));
            }
        }
        new AlertDialog.Builder(activity)
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onResult(Collections.singletonList(new LocalMedia(paths.get(which))));
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel();
                    }
                })
                .show();
    }
}

/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib), whose version with this API is
 * not served by the package registries. Only the members that chargevoice calls; see README.
 */
package com.luck.picture.lib;

import android.app.Activity;

public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** chargevoice opens it for PictureMimeType.ofAudio() only: the model lists audio files. */
    public PictureSelectionModel openGallery(int chooseMode) {
        // Unlike the library, this stub ignores chooseMode.
        return new PictureSelectionModel(activity);
    }
}

/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib), whose version with this API is
 * not served by the package registries. Only the members that chargevoice calls; see README.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static final int TYPE_AUDIO = 3;

    private PictureMimeType() {
    }

    public static int ofAudio() {
        return TYPE_AUDIO;
    }
}

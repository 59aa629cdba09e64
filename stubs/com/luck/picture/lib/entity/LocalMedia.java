/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib), whose version with this API is
 * not served by the package registries. Only the members that chargevoice calls; see README.
 */
package com.luck.picture.lib.entity;

/** A picked media file. */
public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

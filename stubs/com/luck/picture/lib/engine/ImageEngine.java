/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib), whose version with this API is
 * not served by the package registries. Only the members that chargevoice calls; see README.
 */
package com.luck.picture.lib.engine;

/** The engine that loads the picker's thumbnails; the audio list that this stand-in shows has none. */
public interface ImageEngine {
}

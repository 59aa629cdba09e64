/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib), whose version with this API is
 * not served by the package registries. Only the members that chargevoice calls; see README.
 */
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {

    void onResult(List<T> result);

    void onCancel();
}

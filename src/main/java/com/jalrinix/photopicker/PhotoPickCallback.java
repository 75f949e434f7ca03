package com.jalrinix.photopicker;

/**
 * Receives the paths of a picked photo.
 */

public interface PhotoPickCallback {
    void onPicked(String uri);

    /**
     * Also used without cropping; both arguments then carry the same path.
     */
    void onPickedWithCrop(String originalPath,String cropPath);
}

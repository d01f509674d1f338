// Stand-in for TakePhoto: a small working replacement written from its callers in this app.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TakePhotoOptions;

/**
 * Picks a photo from the gallery or shoots one; the answer goes to the TakePhotoActivity's
 * takeSuccess / takeFail / takeCancel. Cropping, compression and the options are accepted but
 * not applied.
 */
public interface TakePhoto {

    /** Shoots a photo into outPutUri. */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /** Picks an image from the gallery. */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void setTakePhotoOptions(TakePhotoOptions options);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}

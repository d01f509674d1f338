// Stand-in for TakePhoto: a small working replacement written from its callers in this app.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Base activity of the screens that take a photo. The chosen image is copied into a file in the
 * cache dir, whose path is handed to takeSuccess.
 */
public class TakePhotoActivity extends AppCompatActivity {

    private static final int REQUEST_CAPTURE = 0x3101;
    private static final int REQUEST_PICK = 0x3102;

    private TakePhoto takePhoto;
    /**
     * This Uri lives only in this field, unlike TakePhoto, whose activity saves its state. If the
     * activity is recreated while the camera is open, this stub loses the Uri and the capture
     * result ends in takeFail.
     */
    private Uri captureUri;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto() {
                @Override
                public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
                    captureUri = outPutUri;
                    start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri), REQUEST_CAPTURE);
                }

                @Override
                public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
                    start(new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), REQUEST_PICK);
                }

                @Override
                public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
                }

                @Override
                public void setTakePhotoOptions(TakePhotoOptions options) {
                }

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) {
                        return;
                    }
                    if (resultCode == Activity.RESULT_CANCELED) {
                        takeCancel();
                        return;
                    }
                    Uri source = requestCode == REQUEST_CAPTURE ? captureUri : data == null ? null : data.getData();
                    if (resultCode != Activity.RESULT_OK || source == null) {
                        takeFail(new TResult(new ArrayList<TImage>()), "没有获取到图片");
                        return;
                    }
                    File file = new File(getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
                    try (InputStream in = getContentResolver().openInputStream(source);
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    } catch (IOException e) {
                        takeFail(new TResult(new ArrayList<TImage>()), "图片读取失败: " + e.getMessage());
                        return;
                    }
                    ArrayList<TImage> images = new ArrayList<>();
                    images.add(new TImage(file.getAbsolutePath()));
                    takeSuccess(new TResult(images));
                }
            };
        }
        return takePhoto;
    }

    private void start(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            // No app to pick or shoot with, or the Uri may not leave this app.
            takeFail(new TResult(new ArrayList<TImage>()), e.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    public void takeSuccess(TResult result) {
        Log.i("----->", "takeSuccess: " + result.getImages().size());
    }

    public void takeFail(TResult result, String msg) {
        Log.i("----->", "takeFail: " + msg);
    }

    public void takeCancel() {
        Log.i("----->", "takeCancel");
    }
}

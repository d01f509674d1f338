/*
 * Lets the user view and submit a company certification made of a company name and one license
 * image. On start it reads the stored api_token and posts to the edit endpoint. If the reply
 * carries a data object, it fills in the name and image and sets STATUS to IS_UPDATE; otherwise
 * STATUS stays IS_CREATE. The name is edited in EditSActivity and comes back through
 * onActivityResult into PARAM_COMNAME, while the image comes from TakePhoto (camera or gallery,
 * with crop and compression) and lands in filepath through takeSuccess and showImg. Save posts to
 * create or update according to STATUS, and only when filepath is set.
 */
package com.talroria.ywkjee.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.ParseJson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the item-click listener for both AlertViews, and onItemClick tells them apart by
 * reference, so each alert must be built with this activity as its listener.
 */
public class AuthenticationActivity extends TakePhotoActivity implements OnItemClickListener, OnDismissListener {
    @BindView(R.id.textView_titleLeft)
    TextView textViewTitleLeft;
    @BindView(R.id.base_backLayout)
    RelativeLayout baseBackLayout;
    @BindView(R.id.textView_Title)
    TextView textViewTitle;
    @BindView(R.id.textView_titleRight)
    TextView textViewTitleRight;
    @BindView(R.id.textView_com_name)
    TextView textViewComName;
    @BindView(R.id.relativeLayout_com_name)
    RelativeLayout relativeLayoutComName;
    @BindView(R.id.imageView_com_authentication)
    ImageView imageViewComAuthentication;
    @BindView(R.id.textView_com_authenticationAdd)
    TextView textViewComAuthenticationAdd;
    @BindView(R.id.relativeLayout_com_authenticationAdd)
    RelativeLayout relativeLayoutComAuthenticationAdd;
    /**
     * Obtained once in initView; its compression and photo options are applied again before every
     * pick in onItemClick.
     */
    private TakePhoto takePhoto;
    /**
     * Both alerts are built in initView and compared by identity in onItemClick, so they must not
     * be replaced after construction.
     */
    private AlertView alertAuthentication,alertBack;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    /**
     * Default image shown at start, also used as the Picasso error fallback when the server
     * license image fails to load.
     */
    private int resourceId;
    private String urlEdit = "", urlCreate = "", urlUpdate = "";
    private String api_token = "";
    private String PARAM_COMNAME = "";
    /**
     * STATUS only takes these two values and is changed only by the reply to the edit request;
     * before that reply arrives a save goes to create.
     */
    private int IS_CREATE = 0, IS_UPDATE = 1;
    private int STATUS = IS_CREATE;
    /**
     * Request code for EditSActivity, matched again in onActivityResult.
     */
    private static final int POSITION_NAME = 1;
    /**
     * id_authentication is sent only by the update request and stays empty until the edit reply
     * contains data.
     */
    private String id_authentication = "", company_name = "";
    /**
     * Set only by showImg after a successful pick; while it is null, pressing save just finishes
     * without any upload.
     */
    private File filepath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        // Binding must happen before initView, which touches the bound views right away.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        urlCreate = "https://www.app-server.example/api/v1/company_basic/company_certification/create";
        urlEdit = "https://www.app-server.example/api/v1/company_basic/company_certification/edit";
        urlUpdate = "https://www.app-server.example/api/v1/company_basic/company_certification/update";
        // When the "user" preferences have no api_token, the token is empty and the Authorization
        // header becomes "Bearer " with nothing after it.
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
    }

    private void initView() {
        takePhoto = getTakePhoto();
        textViewTitle.setText("企业认证");
        textViewTitleRight.setText("保存");
        textViewTitleLeft.setVisibility(View.GONE);
        baseBackLayout.setVisibility(View.VISIBLE);
        resourceId = R.mipmap.default_avatar;
        Picasso.with(this).load(resourceId).into(imageViewComAuthentication);

        // Action sheet item positions map in onItemClick as 0 for camera and 1 for gallery, with
        // AlertView.CANCELPOSITION for the cancel button.
        alertAuthentication = new AlertView("上传企业LOGO", null, "取消", null, new String[]{"拍照", "从相册中选择"}, this, AlertView.Style.ActionSheet, this);
        // The single "确定" button is position 0, which finishes the activity; any other position
        // only dismisses the alert.
        alertBack = new AlertView("提示", "信息未保存,请确认是否退出", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
        baseBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertBack.show();
            }
        });
        // Shows the loading overlay before the request; both callbacks of doPostInit hide it
        // again.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPostInit();
    }

    /**
     * Fetches any existing certification so that a later save knows whether to create or update.
     */
    private void doPostInit() {
        OkHttpUtils
                .post()
                .url(urlEdit)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(AuthenticationActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        frameLayoutAnim.setVisibility(View.GONE);
                        // The body is read further only when ParseJson.parse accepts it; otherwise
                        // fields and STATUS are left as they are.
                        Boolean getJson = ParseJson.parse(AuthenticationActivity.this, response);
                        if (getJson) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // A missing or non-object "data" means no certification exists
                                // yet, so the next save creates one.
                                if (jsonObject.optJSONObject("data") != null) {
                                    STATUS = IS_UPDATE;
                                    JSONObject jsonObject_data = jsonObject.optJSONObject("data");
                                    id_authentication = jsonObject_data.optString("id", "");
                                    company_name = jsonObject_data.optString("company_name", "");
                                    String license = jsonObject_data.optString("license", "");
                                    String status = jsonObject_data.optString("status", "");
                                    textViewComName.setText(company_name);
                                    // PARAM_COMNAME mirrors the loaded name, so a save that
                                    // changes only the image still sends the current name.
                                    PARAM_COMNAME = company_name;
                                    // license holds a path under the server's upload folder; if
                                    // loading fails, resourceId is shown instead.
                                    Picasso.with(AuthenticationActivity.this).load("https://www.app-server.example/upload/" + license).error(resourceId).into(imageViewComAuthentication);
                                } else {
                                    STATUS = IS_CREATE;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back press so the activity does not close directly; it closes only through
        // the confirm button of alertBack.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            alertBack.show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({R.id.textView_titleRight, R.id.relativeLayout_com_name, R.id.imageView_com_authentication, R.id.relativeLayout_com_authenticationAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeLayout_com_name:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("num", "60");
                bundle.putString("title", "公司名称");
                bundle.putString("hint", "请输入公司名称");
                // The name view shows the hint text when empty, so the hint is turned back into
                // empty content before the editor receives it.
                if ("请输入公司名称".equals(textViewComName.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewComName.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(AuthenticationActivity.this, EditSActivity.class);
                // The edited name comes back in onActivityResult under the "content" key.
                startActivityForResult(intent, POSITION_NAME);
                break;
            case R.id.relativeLayout_com_authenticationAdd:
                alertAuthentication.show();
                break;
            case R.id.textView_titleRight:
                frameLayoutAnim.setVisibility(View.VISIBLE);
                // A changed name alone is not saved: without a newly picked image, save just
                // finishes.
                if (filepath != null) {
                    if (STATUS == IS_UPDATE) {
                        doPostUpdate();
                    } else if (STATUS == IS_CREATE) {
                        doPostCreate();
                    }
                } else {
                    finish();
                }
                break;
        }
    }

    //Update
    private void doPostUpdate() {
        // Sends the id from the edit reply, the current name and the image as the multipart part
        // "file" named authentication.png. The activity closes only when ParseJson accepts the
        // reply; otherwise it stays open with the overlay hidden.
        OkHttpUtils.post()
                .url(urlUpdate)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", id_authentication)
                .addParams("company_name", PARAM_COMNAME)
                .addFile("file", "authentication.png", filepath)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(AuthenticationActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        frameLayoutAnim.setVisibility(View.GONE);
                        Boolean getJson = ParseJson.parse(AuthenticationActivity.this, response);
                        if (getJson) {
                            finish();
                        }
                    }
                });
    }

    //Create
    private void doPostCreate() {
        // Same as doPostUpdate but without an id, and sent to the create endpoint.
        OkHttpUtils.post()
                .url(urlCreate)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("company_name", PARAM_COMNAME)
                .addFile("file", "authentication.png", filepath)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(AuthenticationActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        frameLayoutAnim.setVisibility(View.GONE);
                        Boolean getJson = ParseJson.parse(AuthenticationActivity.this, response);
                        if (getJson) {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When EditSActivity returns no Intent, the displayed name and PARAM_COMNAME stay
        // unchanged.
        if (data != null) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                case POSITION_NAME:
                    String content = bundle.getString("content", "");
                    // An empty result puts the hint text back in the view, while PARAM_COMNAME
                    // becomes the empty string.
                    if ("".equals(content)) {
                        textViewComName.setText("请输入公司名称");
                        PARAM_COMNAME = content;
                    } else {
                        textViewComName.setText(content);
                        PARAM_COMNAME = content;

                    }
                default:
                    break;
            }
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        if (o == alertAuthentication) {
            // Each pick gets a new file named by the current milliseconds under /temp on external
            // storage, and the parent folders are created when absent.
            File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            Uri imageUri = Uri.fromFile(file);// 获取拍照后未压缩的原图片,并保存在uri
            // Compression and photo options are reapplied before every pick, so the settings below
            // always hold for each capture.
            configCompress(takePhoto);// 图片压缩
            configTakePhotoOption(takePhoto);// 拍照参数设置
            if (position == 0) {
                takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());// 拍照裁剪
            } else if (position == 1) {
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());// 相册中裁剪
            } else if (position == AlertView.CANCELPOSITION) {
                alertAuthentication.dismiss();
            }
        } else if (o == alertBack) {
            // Position 0 is the "确定" button of alertBack.
            if (position == 0) {
                finish();
            }else{
                alertBack.dismiss();
            }
        }
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();// 创建TakePhotoOptions
        // With isCorrect false, the rotation of captured photos is not corrected.
        boolean isCorrect = false;
        builder.setWithOwnGallery(false);// 不使用自带相册
        builder.setCorrectImage(isCorrect);// 纠正拍照的图片旋转角度
        takePhoto.setTakePhotoOptions(builder.create());// 设置拍照参数信息
    }

    /** 图片压缩设置 */
    private void configCompress(TakePhoto takePhoto) {
        // The limits are a maximum size of 102400, in CompressConfig's own unit, and 800 for each
        // side.
        int maxSize = Integer.parseInt("102400");
        int width = Integer.parseInt("800");
        int height = Integer.parseInt("800");
        boolean showProgressBar = true;// 显示进度条
        boolean enableRawFile = true;// 保留原图
        // The max pixel value is the larger of width and height; with 800 and 800 it is 800.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(maxSize).setMaxPixel(width >= height ? width : height).enableReserveRaw(enableRawFile).create();
        takePhoto.onEnableCompress(config, showProgressBar);
    }

    // 裁切尺寸等参数设置
    private CropOptions getCropOptions() {
        int height = Integer.parseInt("800");
        int width = Integer.parseInt("800");
        boolean withWonCrop = false;
        CropOptions.Builder builder = new CropOptions.Builder();
        // An aspect of 800 by 800 gives a square crop; withWonCrop false selects the system
        // cropper rather than the library's own.
        builder.setAspectX(width).setAspectY(height);
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Passes every returned image to showImg, which decides whether one of them is kept.
        showImg(result.getImages());
    }

    /**
     * Keeps only the last image's compressed path, and only when the count is odd. For example,
     * with one image index 0 is kept and shown; with two images nothing changes and filepath keeps
     * its previous value.
     */
    private void showImg(ArrayList<TImage> images) {
        int leng = images.size();
        if (leng % 2 == 1) {
            filepath = new File(images.get(images.size() - 1).getCompressPath());
            Picasso.with(AuthenticationActivity.this).load(new File(images.get(leng - 1).getCompressPath())).into(imageViewComAuthentication);
        }
    }

    /**
     * Empty handler whose registration makes the overlay consume taps, so views under it cannot be
     * clicked while a request runs.
     */
    @OnClick(R.id.frameLayout_anim)
    public void onViewClicked() {
    }

    /**
     * Registered on alertBack; closing the alert needs no further action.
     */
    @Override
    public void onDismiss(Object o) {

    }
}

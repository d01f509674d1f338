/*
 * Shows a company photo album: it fetches a photo list from a server into a three-column grid,
 * opens a tapped photo full-screen in a ViewPager, deletes a long-pressed photo after
 * confirmation, and uploads a new photo taken with the camera or picked from the gallery through
 * TakePhoto. onCreate reads the token, configures the views and makes the first fetch through
 * doPost. The delete and upload requests both set status to REFRESH and call doPost again when
 * ParseJson.parse accepts their response, so the grid is rebuilt from the server. The fields url,
 * status, listAlbum, photoid, filepath and api_token carry state between the dialogs, the HTTP
 * callbacks and the grid listeners.
 */
package com.talroria.ywkjee.activity;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.bm.library.PhotoView;
import com.google.gson.Gson;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.adapter.MyRecyclerViewAlbumAdapter;
import com.talroria.ywkjee.model.AlbumPOJO;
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
import java.util.List;

import okhttp3.Call;

/**
 * Receives item clicks from both AlertView dialogs through onItemClick, and dismiss events through
 * onDismiss; TakePhotoActivity delivers the picked images through takeSuccess.
 */
public class AlbumActivity extends TakePhotoActivity implements OnItemClickListener, OnDismissListener {
    @BindView(R.id.base_backIcon)
    ImageView baseBackIcon;
    @BindView(R.id.base_backLayout)
    RelativeLayout baseBackLayout;
    @BindView(R.id.textView_titleLeft)
    TextView textViewTitleLeft;
    @BindView(R.id.textView_Title)
    TextView textViewTitle;
    @BindView(R.id.textView_titleRight)
    TextView textViewTitleRight;
    @BindView(R.id.recyclerView_show)
    RecyclerView recyclerViewShow;
    @BindView(R.id.imageView_position_nodata)
    ImageView imageViewPositionNodata;
    @BindView(R.id.frameLayout_position_nodata)
    FrameLayout frameLayoutPositionNodata;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;//进度加载页面
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.photoview)
    PhotoView photoview;
    /**
     * Holds the most recent response parsed by Gson in doPost.
     */
    private AlbumPOJO result;
    private TakePhoto takePhoto;
    /**
     * Endpoint that doPost posts to; it is reset to the list endpoint before each refresh.
     */
    private String url = "";
    /**
     * Id of the long-pressed photo, set before alertDelete is shown and sent as "ids" by
     * doPostDelete.
     */
    private String photoid = "";
    /**
     * Read from the "user" preferences in initData, empty if absent, and sent as a Bearer token on
     * every request.
     */
    private String api_token = "";
    private int REFRESH = 0;
    private int LOADMORE = 1;
    /**
     * Chooses how doPost's success branch stops the refresh view and what it passes to reloadAll.
     */
    private int status = REFRESH;
    /**
     * Handed to the adapter at construction; later changes reach the grid through reloadAll.
     */
    private List<AlbumPOJO.DataBean> totalList = new ArrayList<>();
    private MyRecyclerViewAlbumAdapter recyclerViewAlbumAdapter;
    private RelativeLayout.LayoutParams lp_pic;
    private View header;
    /**
     * Replaced by each accepted list response; the pager adapter and the long-click handler index
     * into it by grid position, so positions refer to the latest response.
     */
    private List<AlbumPOJO.DataBean> listAlbum = new ArrayList<>();
    /**
     * The position onItemClick compares against to dismiss alertPhoto.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * onItemClick tells the two dialogs apart by reference, so each must be created once and
     * reused.
     */
    private AlertView alertPhoto;
    private AlertView alertDelete;
    /**
     * Set by showImg and read by doPostupload as the file to upload.
     */
    private File filepath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        ButterKnife.bind(this);
        takePhoto = getTakePhoto();
        initData();
        initView();
    }

    private void initData() {
        url = "https://www.albumhost.example/api/v1/company_basic/company_photo";
        SharedPreferences sp = getSharedPreferences("user", 0);
        api_token= sp.getString("api_token", "");
    }

    private void initView() {
        //标题字体
        Typeface iconFont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        // Converts the 15 dp page margin to pixels; at density 2.0 the margin is 30 px.
        final float scale = getResources().getDisplayMetrics().density;
        pager.setPageMargin((int)(scale*15.0f));
        textViewTitle.setText("企业相册");
        textViewTitleLeft.setVisibility(View.GONE);
        baseBackLayout.setVisibility(View.VISIBLE);
        textViewTitleRight.setText(getString(R.string.icon_issue));
        textViewTitleRight.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.icon_textSize));
        textViewTitleRight.setTypeface(iconFont);
        photoview.enable();
        // Action sheet whose two buttons come back to onItemClick as position 0 (capture) and 1
        // (gallery).
        alertPhoto = new AlertView("上传企业照片", null, "取消", null,
                new String[]{"拍照", "从相册中选择"},
                AlbumActivity.this, AlertView.Style.ActionSheet, this);
        // Confirmation dialog whose single confirm button comes back as position 0; onItemClick
        // treats any other position as cancel.
        alertDelete =new AlertView("提示","请确认是否删除", "取消", new String[]{"确定"}, null,
                AlbumActivity.this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
        xrefreshview.setPullLoadEnable(true);

        //设置固定大小
        recyclerViewShow.setHasFixedSize(true);
        //创建并设置RecyclerView的布局管理器
        RecyclerView.LayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        // Three columns to match the cells sized below at one third of the screen width.
        recyclerViewShow.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());
        Point outSize = new Point();
        WindowManager wm = getWindowManager();
        wm.getDefaultDisplay().getSize(outSize);
        int width = outSize.x;
        // Cell side is a third of the screen width, used for both width and height; for a 1080 px
        // screen, (int)(1080*0.33) gives a 356 px square.
        int height = (int) (width*0.33);
        lp_pic = new RelativeLayout.LayoutParams(height,height);
         /*****设置Adapter适配器******/
        frameLayoutAnim.setVisibility(View.VISIBLE);
        recyclerViewAlbumAdapter = new MyRecyclerViewAlbumAdapter(totalList,this,lp_pic,recyclerViewShow);
        recyclerViewShow.setAdapter(recyclerViewAlbumAdapter);
        xrefreshview.setAutoLoadMore(false);//是否是自动加载更多的模式
        xrefreshview.setPinnedTime(1000);//下拉刷新结束后,顶部刷新头部的停留时间
        xrefreshview.setMoveForHorizontal(true);
        //设置刷新XRefreshView的监听
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                url = "https://www.albumhost.example/api/v1/company_basic/company_photo";
                status = REFRESH;
                doPost();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Marks loading as finished straight away, without a request.
                xrefreshview.setLoadComplete(true);
            }
        });
        // Initial fetch; its callback hides the overlay shown above.
        doPost();
    }

    /**
     * Posts without body parameters to the current url; the callback rebuilds the grid, the pager
     * adapter and all click listeners from the response.
     */
    private void doPost() {
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer "+api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the overlay and refresh header are cleared so the
                        // user can pull to retry.
                        frameLayoutAnim.setVisibility(View.GONE);
                        xrefreshview.stopRefresh();
                        Toast.makeText(AlbumActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->",""+response);
                        Boolean getJson = ParseJson.parse(AlbumActivity.this, response);
                        // When ParseJson.parse reports false the overlay is hidden and the refresh
                        // header stopped; the listeners are left untouched.
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            // Only parsed with Gson once ParseJson.parse has returned true; the
                            // data list becomes the source for both grid and pager.
                            result = gson.fromJson(response, AlbumPOJO.class);
                            listAlbum = result.getData();
                            xrefreshview.setLoadComplete(true);
                            // A non-empty list hides the no-data placeholder; reloadAll gets true
                            // in refresh mode and false in load-more mode.
                            if (listAlbum.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewAlbumAdapter.reloadAll(listAlbum, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewAlbumAdapter.reloadAll(listAlbum, false);
                                }
                            } else if (listAlbum.size() <= 0) {
                                // An empty refresh clears the grid and shows the placeholder,
                                // whose tap in onViewClicked fetches again.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewAlbumAdapter.reloadAll(listAlbum, true);
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    //没有更多数据了
                                    Toast.makeText(AlbumActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                            // A new pager adapter per response; it reads the listAlbum field when
                            // called, so its count and pages follow whatever list the field holds
                            // at that time.
                            final PagerAdapter pagerAdapter = new PagerAdapter(){
                                @Override
                                public int getCount() {
                                    return listAlbum.size();
                                }
                                @Override
                                public boolean isViewFromObject(View view, Object object) {
                                    return view == object;
                                }
                                @Override
                                public Object instantiateItem(ViewGroup container, int position) {
                                    // A fresh PhotoView per page; this local shadows the bound
                                    // photoview field.
                                    PhotoView photoview = new PhotoView(AlbumActivity.this);
                                    photoview.enable();//初始化
                                    photoview.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                    int defaultIcon = R.mipmap.default_avatar;
                                    // Page image URL is the upload base plus the item's file
                                    // value; a failed load shows default_avatar.
                                    Picasso.with(AlbumActivity.this)
                                            .load("https://www.albumhost.example/upload/"+listAlbum.get(position).getFile())
                                            .error(defaultIcon)
                                            .into(photoview);//加载图片
                                    //加入到容器中
                                    container.addView(photoview);
                                    //返回加入到容器的控件
                                    return photoview;
                                }

                                @Override
                                public void destroyItem(ViewGroup container, int position, Object object) {
                                    // Removes the same view instantiateItem returned, which
                                    // isViewFromObject matches by identity.
                                    container.removeView((View)object);
                                }
                            };
                            // Replaced on each accepted response so the handlers use the newest
                            // pager adapter.
                            recyclerViewAlbumAdapter.setOnRecyclerViewListener(new MyRecyclerViewAlbumAdapter.OnRecyclerViewListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // The adapter is set on every tap, then the pager jumps to the
                                    // tapped grid position before becoming visible.
                                    pager.setAdapter(pagerAdapter);
                                    pager.setCurrentItem(position);//设置当前页面为选中的item
                                    pager.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public boolean onItemLongClick(View view, int position) {
                                    // The id must be captured here because the confirm button in
                                    // onItemClick only calls doPostDelete, which reads photoid.
                                    photoid = listAlbum.get(position).getId();
                                    alertDelete.show();
                                    return true;
                                }
                            });
                            // Tapping the pager closes the full-screen view and returns to the
                            // grid.
                            pager.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pager.setVisibility(View.GONE);
                                }
                            });
                            pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                }

                                @Override
                                public void onPageSelected(int position) {

                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                            // Refers to the bound field photoview, not the per-page views created
                            // by the pager adapter.
                            photoview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    photoview.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            frameLayoutAnim.setVisibility(View.GONE);
                            xrefreshview.stopRefresh();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back closes the topmost overlay first, the single photo view and then the pager, and
        // only leaves the screen when neither is showing.
        if(photoview.getVisibility()==View.VISIBLE) {
            photoview.setVisibility(View.GONE);
        }else if(pager.getVisibility()==View.VISIBLE){
            pager.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        if ( o == alertPhoto) {
            // Named by the current time in milliseconds so each pick writes to a new path under
            // the external storage temp folder.
            File fileTemp = new File(Environment.getExternalStorageDirectory(),
                    "/temp/" + System.currentTimeMillis() + ".jpg");
            // Creates the temp folder on first use, since the capture and crop need an existing
            // parent directory.
            if (!fileTemp.getParentFile().exists()) {
                fileTemp.getParentFile().mkdirs();
            }
            Uri imageUri = Uri.fromFile(fileTemp);
            // Compression and gallery options are applied before each pick so every picture gets
            // the same settings.
            configCompress(takePhoto);
            configTakePhotoOption(takePhoto);
            if (position == 0) {//拍照
                takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
            } else if (position == 1) {//从相册中选择
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
            } else if (position == IMAGE_ITEM_ADD){
                alertPhoto.dismiss();
            }
        }else if (o == alertDelete){
            // Only the confirm button deletes; cancel or any other position just closes the
            // dialog.
            if (position==0){
               //确定
                doPostDelete();
            }else {
                alertDelete.dismiss();
            }
        }
    }

    /**
     * Deletes the photo whose id is in photoid; on an accepted response it switches to refresh
     * mode, shows the overlay and refetches the list.
     */
    private void doPostDelete() {
        String urlDelete = "https://www.albumhost.example/api/v1/company_basic/company_photo/delete";
        OkHttpUtils.post()
                .url(urlDelete)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer "+api_token)
                .addParams("ids", photoid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Hides the overlay on a network failure.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(AlbumActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->",""+response);
                        Boolean getJson = ParseJson.parse(AlbumActivity.this, response);
                        if (getJson) {
                            status = REFRESH;
                            frameLayoutAnim.setVisibility(View.VISIBLE);
                            doPost();
                        }
                    }
                });
    }

    @Override
    public void onDismiss(Object o) {

    }

    /**
     * With isolderwork true, builder takes setWithOwnGallery(false), so picks go through the
     * system gallery; rotation correction is off.
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        boolean isolderwork = true;//使用系统自带相册
        boolean correctImage = false;//纠正旋转图片
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        if (isolderwork) {
            //使用系统自带相册
            builder.setWithOwnGallery(false);
        } else {
            //使用TakePhoto自带相册
            builder.setWithOwnGallery(true);
        }
        builder.setCorrectImage(correctImage);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 获取压缩配置
     * @param takePhoto
     */
    private void configCompress(TakePhoto takePhoto) {
        // The builder gets max size 102400 and max pixel set to the larger of width and height,
        // 800 here.
        int maxSize = Integer.parseInt("102400");
        int width = Integer.parseInt("800");
        int height = Integer.parseInt("800");
        boolean showProgressBar = true;
        // enableReserveRaw(true) tells TakePhoto to keep the uncompressed file next to the
        // compressed one.
        boolean enableRawFile = true;
        CompressConfig config;
        //使用TakePhoto自带压缩
        config = new CompressConfig.Builder().setMaxSize(maxSize)
                    .setMaxPixel(width >= height ? width : height)
                    .enableReserveRaw(enableRawFile)
                    .create();
        takePhoto.onEnableCompress(config, showProgressBar);
    }
    /**
     * The builder only receives setWithOwnCrop(false); the local height, width and isCrop values
     * are not passed to it.
     */
    private CropOptions getCropOptions() {
        int height = Integer.parseInt("800");
        int width = Integer.parseInt("800");
        boolean isCrop = false;
        boolean isWithWonCrop = false;
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setWithOwnCrop(isWithWonCrop);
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
        // The picked images go to showImg once TakePhoto's own success handling has run.
        super.takeSuccess(result);
        showImg(result.getImages());
    }
    private void showImg(ArrayList<TImage> images) {
        // Uploads only when the image count is odd, taking the last image's compressed path; one
        // image uploads index 0, two upload nothing.
        if (images.size()%2 == 1 ) {
            File file = new File(images.get(images.size()-1).getCompressPath());
            filepath = file;
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPostupload();
        }

    }

    /**
     * Sends filepath as multipart field "file" named "avatar.png"; the local url leaves the field
     * used by doPost unchanged.
     */
    private void doPostupload() {
        String url = "https://www.albumhost.example/api/v1/company_basic/company_photo/create";
        OkHttpUtils.post()
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer "+api_token)
                .addFile("file", "avatar.png", filepath)
                .url(url)
                .build()
                .execute(new StringCallback()
                {

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {

                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(AlbumActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        Log.i("----->",""+response);
                        Boolean getJson = ParseJson.parse(AlbumActivity.this, response);
                        // An accepted upload refetches the list in refresh mode so the new photo
                        // appears; otherwise only the overlay is hidden.
                        if (getJson) {
                            status = REFRESH;
                            frameLayoutAnim.setVisibility(View.VISIBLE);
                            doPost();
                        } else {
                            frameLayoutAnim.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @OnClick({R.id.imageView_position_nodata, R.id.textView_titleRight, R.id.base_backLayout,R.id.textView_titleLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // No action; initView hides this title.
            case R.id.textView_titleLeft:
                break;
            case R.id.imageView_position_nodata:
                // Tapping the no-data placeholder retries the list fetch with the overlay shown.
                url = "https://www.albumhost.example/api/v1/company_basic/company_photo";
                status = REFRESH;
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPost();
                break;
            case R.id.base_backLayout:
                // Mirrors onBackPressed but ends with finish() when no overlay is showing.
                if(photoview.getVisibility()==View.VISIBLE) {
                    photoview.setVisibility(View.GONE);
                }else if(pager.getVisibility()==View.VISIBLE){
                    pager.setVisibility(View.GONE);
                }else {
                    finish();
                }
                break;
            case R.id.textView_titleRight:
                // Closes the full-screen pager first so the action sheet appears over the grid.
                if(pager.getVisibility()==View.VISIBLE) {
                    pager.setVisibility(View.GONE);
                }
                alertPhoto.show();
                break;
        }
    }
}

/*
 * Integer request codes that tell results apart; all ten values differ, so one result handler can
 * switch on them without ambiguity.
 */
package com.talroria.ywkjee.Util;

/**
 * 请求码
 * 获取文件(包含本地视频) 3
 * 获取本地发布照片 4
 * 本地预览图片 5
 * 相机拍摄图片预览 6
 * 打开权限请求 1234
 */
public class RequestCode {
    public static final int TAKE_PHOTO = 99;
    public static final int TAKE_VIDEO = 88;
    public static final int CAPTURE_VIDEO = 1;
    public static final int GET_LOCAL_VIDEO = 2;
    public static final int GET_LOCAL_FILE = 3;
    public static final int PICK_IMAGE = 4;
    public static final int PICKER_IMAGE_PREVIEW = 5;
    public static final int PREVIEW_IMAGE_FROM_CAMERA = 6;
    public static final int GET_LOCAL_IMAGE = 7;
    public static final int OVERLAY_PERMISSION_REQ_CODE = 1234;

}

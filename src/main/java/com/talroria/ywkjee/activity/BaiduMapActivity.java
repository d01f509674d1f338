package com.talroria.ywkjee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talroria.ywkjee.R;

/**
 * 坐标地址. The map screen: no map or geocoding service can be had here, so this is a plain
 * stand-in where the address and its longitude/latitude (given in as "longitude", "latitude")
 * are typed. "确定" returns "content" (the address), "longitude" and "latitude".
 */
public class BaiduMapActivity extends BaseActivity {

    @BindView(R.id.editText_map_address)
    EditText editTextMapAddress;
    @BindView(R.id.editText_map_longitude)
    EditText editTextMapLongitude;
    @BindView(R.id.editText_map_latitude)
    EditText editTextMapLatitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_map);
        ButterKnife.bind(this);
        setBackBtn();
        setTitle("坐标地址");
        setTitleR("确定");
        // Only the coordinates are prefilled; the address field always starts empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing extra leaves the field empty.
            editTextMapLongitude.setText(bundle.getString("longitude", ""));
            editTextMapLatitude.setText(bundle.getString("latitude", ""));
        }
    }

    @Override
    public void onRBtnClick() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // All three fields go back as raw text, empty or not. A caller that needs numbers must
        // parse them.
        bundle.putString("content", editTextMapAddress.getText().toString());
        bundle.putString("longitude", editTextMapLongitude.getText().toString());
        bundle.putString("latitude", editTextMapLatitude.getText().toString());
        intent.putExtras(bundle);
        // RESULT_OK is set only here. Leaving by going back returns the default RESULT_CANCELED
        // with no data.
        setResult(RESULT_OK, intent);
        finish();
    }
}

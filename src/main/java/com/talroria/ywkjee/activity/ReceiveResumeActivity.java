package com.talroria.ywkjee.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.fragment.NewsFragment;

// 接收简历 界面
public class ReceiveResumeActivity extends AppCompatActivity {

    /**
     * The fragment is added only on first creation; after a restore from savedInstanceState
     * the fragment manager brings back the existing instance.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_resume);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.layout_receive_resume, new NewsFragment()).commit();
        }
    }
}

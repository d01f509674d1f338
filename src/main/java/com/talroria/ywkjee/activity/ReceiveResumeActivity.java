package com.talroria.ywkjee.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.fragment.NewsFragment;

// 接收简历 界面
public class ReceiveResumeActivity extends AppCompatActivity {

    /**
     * The fragment is added on every creation, including after a restore from savedInstanceState,
     * so no existing instance is checked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_resume);
        getSupportFragmentManager().beginTransaction().add(R.id.layout_receive_resume, new NewsFragment()).commit();
    }
}

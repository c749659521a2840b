package com.evridex.datashopapp.activity.order;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class PDFActivity extends AppCompatActivity {

    /**
     * Only sets a fixed layout, with no extras read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 添加布局
       setContentView(2131492923);
    }
}

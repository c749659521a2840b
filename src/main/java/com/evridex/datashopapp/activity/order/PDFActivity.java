/*
 * Activity that only sets the activity_pdf layout when created, with no other logic.
 */
package com.evridex.datashopapp.activity.order;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evridex.datashopapp.R;

public class PDFActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 添加布局
       setContentView(R.layout.activity_pdf);
    }
}

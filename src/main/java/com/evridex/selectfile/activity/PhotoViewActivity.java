/*
 * Builds a ViewPager in code whose adapter makes one ImageView per page on demand, loads that
 * page's string into it with Glide, and removes the view when the pager drops the page. The
 * adapter captures urlList, which is read once, so the page count stays fixed for the life of the
 * screen.
 */
package com.evridex.selectfile.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows the images of the "urlList" extra (URLs or local paths) one per page, starting at
 * "currentPosition" (default 0). A tap closes it.
 */
public class PhotoViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter captures this list and getCount takes its size, so the extra has to be
        // present.
        final ArrayList<String> urlList = getIntent().getStringArrayListExtra("urlList");
        int currentPosition = getIntent().getIntExtra("currentPosition", 0);
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urlList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the view itself as the page object, so an identity check
                // is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoViewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Every page closes the screen on a tap.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // -1 in both directions is MATCH_PARENT, so each image fills the page.
                container.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
                // Glide ties the load to this activity's lifecycle.
                Glide.with(PhotoViewActivity.this).load(urlList.get(position)).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(pager);
        // Called after the adapter is set, so the pager has pages to move to; ViewPager clamps a
        // position that is out of range.
        pager.setCurrentItem(currentPosition);
    }
}

/*
 * Lets the user pick an app font scale with a FontSizeView slider and previews the result on four
 * sample texts. Each slider position maps to a scale; the scale sets the sample text sizes and
 * records whether the position differs from the starting one. Leaving through the back arrow saves
 * the scale and reopens MainActivity after clearing activities if the position changed; otherwise
 * the screen just closes. The starting position is derived from the scale stored under the same
 * preference key.
 */
package com.evridex.datashopapp.activity.mine.setting;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evridex.component.app.AppHelper;
import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.MainActivity;
import com.evridex.datashopapp.utils.DataShopPrefs;
import com.evridex.datashopapp.utils.DensityUtil;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.evridex.datashopapp.views.FontSizeView;

public class FontSizeActivity extends BaseActivity {

    @BindView(R.id.fsv_fontSize)
    FontSizeView fsvFontSize;
    @BindView(R.id.product_title)
    TextView productTitle;
    @BindView(R.id.product_type)
    TextView productType;
    @BindView(R.id.product_unit)
    TextView productUnit;
    @BindView(R.id.product_used)
    TextView productUsed;

    /**
     * Written only by the slider callback; it is the value saved on exit.
     */
    private float fontScale;

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.tool_bar_back));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText(R.string.change_size);
        setLeftNavigationIcon(R.mipmap.back_img);
        setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving and restarting happen only when the slider ended on a position other than
                // the one it started at.
                if (fontSizeChanged) {
                    DataShopPrefs.getInstance(FontSizeActivity.this).put("字体大小调整", fontScale);
                    // Clears the activities through AppHelper before opening MainActivity.
                    AppHelper.clearActivities();
                    startActivity(new Intent(FontSizeActivity.this, MainActivity.class));
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * The slider position derived from the stored scale; each new position is compared with it to
     * set fontSizeChanged.
     */
    private int initialPosition;
    private boolean fontSizeChanged;

    @Override
    protected void initView() {
        fsvFontSize.setChangeCallbackListener(new FontSizeView.OnChangeCallbackListener() {
            @Override
            public void onChangeListener(int position) {
                // The base sizes are read in px from dimens on every change and converted to sp
                // below.
                int defaultProductUsed = getResources().getDimensionPixelSize(R.dimen.text_size_product_used);
                int defaultTitle = getResources().getDimensionPixelSize(R.dimen.text_size_title);
                int defaultProductType = getResources().getDimensionPixelSize(R.dimen.text_size_product_type);
                int defaultProductUnit = getResources().getDimensionPixelSize(R.dimen.text_size_product_unit);

                // each slider step adds 0.125 to the scale, starting from 0.875
                fontScale = (float) (0.875 + 0.125 * position);
                // The sp value is truncated to an int before scaling and the product is truncated
                // again; for example, a 14 sp base at position 0 gives 0.875 × 14 = 12.25, which
                // becomes 12, and at position 3 it gives 1.25 × 14 = 17.5, which becomes 17.
                int typeSize = (int) (fontScale * (int) DensityUtil.pxToSp(FontSizeActivity.this, defaultProductType));
                int unitSize = (int) (fontScale * (int) DensityUtil.pxToSp(FontSizeActivity.this, defaultProductUnit));
                int usedSize = (int) (fontScale * (int) DensityUtil.pxToSp(FontSizeActivity.this, defaultProductUsed));
                int titleSize = (int) (fontScale * (int) DensityUtil.pxToSp(FontSizeActivity.this, defaultTitle));
                setProductTextSizes(typeSize, unitSize, usedSize, titleSize);
                // Moving the slider away and then back to the starting position clears the flag
                // again.
                fontSizeChanged = position != initialPosition;
            }
        });

        // Defaults to 0f when no scale has been stored.
        float fontSize = DataShopPrefs.getInstance(this).get("字体大小调整", 0f);
        // A stored scale is mapped back to a position; for example, 1.125 gives (1.125 − 0.875) /
        // 0.125 = 2. Any value at or below 0.5, including the 0f default, starts at position 1,
        // which is a scale of 1.0.
        if (fontSize > 0.5) {
            initialPosition = (int) ((fontSize - 0.875) / 0.125);
        } else {
            initialPosition = 1;
        }
        fsvFontSize.setDefaultPosition(initialPosition);

    }

    /**
     * setTextSize treats these int values as sp.
     */
    private void setProductTextSizes(int productTypeSize, int productUnitSize,
                                     int productUsedSize, int titleSize) {
        productTitle.setTextSize(titleSize);
        productType.setTextSize(productTypeSize);
        productUnit.setTextSize(productUnitSize);
        productUsed.setTextSize(productUsedSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        setContentView(R.layout.activity_font_size);
        ButterKnife.bind(this);
        initHead();
        initView();
    }

    // keeps the system font scale from affecting this screen's preview
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        config.fontScale = 1.0f;
        res.updateConfiguration(config, res.getDisplayMetrics());
        // Every caller in this activity, including the pxToSp conversions and the sample
        // TextViews, gets these pinned resources.
        return res;
    }
}

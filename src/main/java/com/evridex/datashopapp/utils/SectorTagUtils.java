/*
 * Shows the names of a shop's service domains on one TextView.
 */
package com.evridex.datashopapp.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.evridex.datashopapp.bean.response.ShopDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class SectorTagUtils {

    // 服务领域名称以 " | " 连接显示
    public static void setTags(TextView textView, List<ShopDetailsBean.ServiceDomains> domains) {
        List<String> names = new ArrayList<>();
        for (ShopDetailsBean.ServiceDomains domain : domains) {
            // Null or empty names are skipped, so ["A", "", "B"] shows "A | B" and an empty list
            // clears the text.
            if (!TextUtils.isEmpty(domain.getName())) {
                names.add(domain.getName());
            }
        }
        textView.setText(TextUtils.join(" | ", names));
    }
}

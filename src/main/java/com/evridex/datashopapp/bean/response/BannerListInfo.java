/*
 * Implements BaseBannerInfo so banner widgets read url through getXBannerUrl and name through
 * getXBannerTitle.
 */
package com.evridex.datashopapp.bean.response;

import com.renvolia.xbanner.entity.BaseBannerInfo;

import lombok.Data;

@Data
public class BannerListInfo implements BaseBannerInfo {

    /**
     * name : str
     * url : str
     */

    private String name;
    private String url;

    @Override
    public Object getXBannerUrl() {
        // Returns the String as an Object, which is null if url was never set.
        return url;
    }

    @Override
    public String getXBannerTitle() {
        return name;
    }
}

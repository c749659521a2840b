/*
 * The contract for a banner item: an image source of any type and a title.
 */
package com.renvolia.xbanner.entity;

public interface BaseBannerInfo {

    Object getXBannerUrl();

    String getXBannerTitle();
}

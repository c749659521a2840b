/*
 * Carries the update details from the server: the version name, the notes, the download address
 * and two update flags.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

/**
 * 版本更新信息；download_url 以 "#apk" 结尾时在应用内下载安装包。
 */
@Data
public class VersionInfo {
    private String version_name;
    private String update_info;
    private String download_url;
    private boolean is_update;
    private boolean is_need_update;

    /**
     * Named after the field itself, so callers can write is_update().
     */
    public boolean is_update() {
        return is_update;
    }

    // 强制更新
    public boolean is_need_update() {
        return is_need_update;
    }
}

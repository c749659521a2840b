/*
 * Lombok bean holding a theme plus upload and download server strings.
 */
package com.evridex.datashopapp.bean.response;

import lombok.Data;

/**
 * 配置
 */
@Data
public class ConfigInfo {
    private String theme;
    private String fileUploadServer;
    private String fileDownloadServer;
}

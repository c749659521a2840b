package com.evridex.datashopapp.utils;

import android.os.Build;

/**
 * The vendor ROM of the device, by its maker, for the status bar's dark mode before Android 6.
 */
public class RomUtils {

    public enum RomType {
        MIUI, Flyme, Other
    }

    public static RomType getRomType() {
        if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return RomType.MIUI;
        }
        if ("Meizu".equalsIgnoreCase(Build.MANUFACTURER)) {
            return RomType.Flyme;
        }
        return RomType.Other;
    }
}

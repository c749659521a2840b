/*
 * Maps each listed XML name to its own int constant, with values rising by one in field order from
 * 2131951616.
 */
package com.evridex.datashopapp;

public final class R$xml {
    /**
     * Each field is a compile-time constant, so Java copies its value into every class that reads
     * it, and those classes must be recompiled if a value changes.
     */
    public static final int boxing_file_provider = 2131951616;
    public static final int filepaths = 2131951617;
    public static final int provider_paths = 2131951618;
    public static final int standalone_badge = 2131951619;
    public static final int standalone_badge_gravity_bottom_end = 2131951620;
    public static final int standalone_badge_gravity_bottom_start = 2131951621;
    public static final int standalone_badge_gravity_top_start = 2131951622;
    public static final int standalone_badge_offset = 2131951623;
    public static final int tinker_provider_paths = 2131951624;

    public R$xml() {
    }
}

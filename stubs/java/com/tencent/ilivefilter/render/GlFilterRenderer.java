// Stand-in for the filter library's GlFilterRenderer, the GL beauty/lookup filter that TILFilter
// drives. It is a renderer: it keeps the levels and lookup table it is given and passes frames
// through unchanged.
package com.tencent.ilivefilter.render;

import android.content.Context;
import android.graphics.Bitmap;

public class GlFilterRenderer {
    private final Context context;
    private RenderSurface surface;
    private int beautyLevel;
    private int whiteningLevel;
    private int exposureLevel;
    private Bitmap lookupTable;
    private boolean frontCamera = true;

    public GlFilterRenderer(Context context) {
        this.context = context;
    }

    public void setRenderSurface(RenderSurface surface) {
        this.surface = surface;
    }

    public void processFrame(int width, int height, byte[] data) {
    }

    public void setBeautyLevel(int level) {
        beautyLevel = level;
    }

    public void setWhiteningLevel(int level) {
        whiteningLevel = level;
    }

    public void setExposureLevel(int level) {
        exposureLevel = level;
    }

    public void setLookupTable(Bitmap table) {
        lookupTable = table;
    }

    public void clearFilter() {
        lookupTable = null;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void release() {
        surface = null;
        lookupTable = null;
    }
}

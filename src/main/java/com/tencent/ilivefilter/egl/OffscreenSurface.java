/*
 * Offscreen EGL surface whose size is fixed when it is constructed.
 */
package com.tencent.ilivefilter.egl;

import android.view.Surface;

public class OffscreenSurface extends EglSurfaceBase {
    private Surface surface;
    private boolean releaseOnDestroy;
    
    public OffscreenSurface(
            EglCore renderer,
            int width,
            int height,
            boolean releaseOnDestroy) {
        super(renderer);
        createSurface(width, height);
        this.releaseOnDestroy = releaseOnDestroy;
    }

    public void destroy() {
        // The EGL surface is released first; the held Surface is released only when
        // releaseOnDestroy is set, and the reference is cleared either way.
        destroySurface();
        if (surface != null) {
            if (releaseOnDestroy) {
                surface.release();
            }
            surface = null;
        }
    }
}

/*
 * Wraps one EGL surface created through an EglCore and remembers its size. createSurface may
 * succeed only once until destroySurface resets the handle.
 */
package com.tencent.ilivefilter.egl;

import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLSurface;

public class EglSurfaceBase {

    // EglCore object we're associated with.
    protected EglCore renderer;
    private EGLSurface eglSurface = EGL11.EGL_NO_SURFACE;
    private int width = -1;
    private int height = -1;

    protected EglSurfaceBase(EglCore renderer) {
        this.renderer = renderer;
    }

    public void createSurface(int width, int height) {
        // Creating a second surface without destroying the first throws here.
        if (eglSurface != EGL11.EGL_NO_SURFACE) {
            throw new IllegalStateException("surface already created");
        }
        eglSurface = renderer.createOffscreenSurface(width, height);
        this.width = width;
        this.height = height;
    }

    public void present() {
        renderer.swapBuffers(eglSurface);
    }

    public void destroySurface() {
        renderer.releaseSurface(eglSurface);
        eglSurface = EGL11.EGL_NO_SURFACE;

        // The -1 sizes mark that no surface exists.
        width = height = -1;
    }
}

// Stand-in for the filter library's RenderSurface: the frame size and orientation a renderer
// draws into.
package com.tencent.ilivefilter.render;

public class RenderSurface {
    final int width;
    final int height;
    final int orientation;

    public RenderSurface(int width, int height, int orientation) {
        this.width = width;
        this.height = height;
        this.orientation = orientation;
    }
}

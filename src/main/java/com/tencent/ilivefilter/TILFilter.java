/*
 * Applies beauty, whitening, exposure and colour lookup-table filtering to raw camera frames
 * through a lazily created GlFilterRenderer. The constructor picks the OpenGL ES version;
 * setFilter with a type from 1 to 9 loads the lookup bitmap and enables processing; processData
 * then feeds each frame, rebuilding the RenderSurface when the frame size changes. destroyFilter
 * releases the renderer and resets the state. All public methods are synchronized, so frame
 * processing and setting changes are serialized on the instance.
 */
package com.tencent.ilivefilter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.tencent.ilivefilter.render.GlFilterRenderer;
import com.tencent.ilivefilter.render.RenderSurface;

import gl.image.filter.base.utils.OpenGlUtils;

import java.io.IOException;
import java.io.InputStream;

public class TILFilter{

	private final String tag = "TILFilter";
	
	/**
	 * Null, together with the -1 sizes, forces the next processData call to build a new surface.
	 */
	private RenderSurface renderSurface = null;
	private int frameWidth = -1, frameHeight = -1;
	GlFilterRenderer filter = null;
	private boolean filterEnabled = false;
	private Context context = null;
	private final String version = "ilivefilter v1.1.15";
	
	public TILFilter(Context c){
		ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
		ConfigurationInfo configurationInfo = am.getDeviceConfigurationInfo();
		Log.i(tag, "ilivefilter version: " + version);
		Log.i(tag, "opengl es version " + configurationInfo.reqGlEsVersion);
		// reqGlEsVersion keeps the major version in the upper 16 bits, so 0x30000 selects ES 3 and
		// 0x20000 stays on ES 2.
		if(configurationInfo.reqGlEsVersion > 0x20000) {
			Log.i(tag, "This devices is OpenGlUtils.OPENGL_ES_3");
			OpenGlUtils.setGlEsVersion(3);
		} else {
			Log.i(tag, "This devices is OpenGlUtils.OPENGL_ES_2");
			OpenGlUtils.setGlEsVersion(2);
		}
		context = c;
	}
	
	public synchronized void destroyFilter() {
		Log.i(tag, "come into destroyFilter");
		// Processing stays off until setFilter is called again; the -1 sizes make the next enabled
		// frame rebuild its surface.
		filterEnabled = false;
		if(filter != null) {
			filter.release();
			filter = null;
		}
		renderSurface = null;
		frameWidth = -1;
		frameHeight = -1;
		Log.i(tag, "come out destroyFilter");
	}
	
	public synchronized int processData(byte[] data, int format, int width, int height, int orientation) {
		if(!filterEnabled) {
			return -1;
		}
		if(null == data){
			Log.e(tag,"data null!!");
			return -1;
		}
		// A size change rebuilds the surface: 640x480 frames followed by a 1280x720 frame create a
		// new RenderSurface, while an orientation change alone at the same size keeps the old one.
		if(renderSurface == null || width != frameWidth || height != frameHeight) {
			if(filter == null) {
				filter = new GlFilterRenderer(context);
			}
			renderSurface = new RenderSurface(width, height, orientation);
			filter.setRenderSurface(renderSurface);
			frameWidth = width;
			frameHeight = height;
		}
		// Returns 0 after handing over the frame; -1 means filtering is off or the data is null.
		filter.processFrame(width, height, data);
		return 0;
	}
	
	/**
	 * Level setters clamp out-of-range input, here to 0..7 (12 becomes 7, -3 becomes 0). They are
	 * dropped if no renderer exists yet.
	 */
	public synchronized void setBeauty(int iBlur) {
		if (iBlur > 7) {
			Log.e(tag, "blur value too large! set max value 7");
			iBlur = 7;
		} else if (iBlur < 0) {
			Log.e(tag, "iBlur < 0; set 0");
			iBlur = 0;
		}
		if (filter != null) {
			filter.setBeautyLevel(iBlur); // set beauty level
		}
	}
	
	/**
	 * Clamps whitening to 0..9 before passing it on.
	 */
	public synchronized void setWhite(int iWhitening) {
		if (iWhitening > 9) {
			Log.e(tag, "blur value too large! set max value 7");
			iWhitening = 9;
		} else if (iWhitening < 0) {
			Log.e(tag, "iWhite < 0; set 0");
			iWhitening = 0;
		}
		if (filter != null) {
			filter.setWhiteningLevel(iWhitening); //set whitening level
		}
	}
	
	/**
	 * Clamps exposure to 0..10 before passing it on.
	 */
	public synchronized void setExposureLevel(int iExposure) {
		if (iExposure > 10) {
			Log.e(tag, "exposure value too large! set max value 7");
			iExposure = 10;
		} else if (iExposure < 0) {
			Log.e(tag, "exposure < 0; set 0");
			iExposure = 0;
		}
		if (filter != null) {
			filter.setExposureLevel(iExposure); // set exposure level
		}
	}
	
	public synchronized int setFilter(int filterType) {
		// Zero or a negative value turns processing off but keeps the renderer, so a later
		// setFilter can re-enable it.
		if(filterType <= 0) {
			filterEnabled = false;
			if(filter != null) {
				filter.clearFilter();
			}
			Log.i(tag, "no filter, return it!!");
			return 0;
		} else if(filterType > 9) {
			Log.i(tag, "filterType not support " +filterType);
			return -1;
		}
		Log.i(tag, "setFilter number " + filterType);
        if (filter == null) {
            filter = new GlFilterRenderer(context);
        }
        Bitmap bm = null;
		AssetManager am = context.getResources().getAssets();
        switch (filterType) {
        // Type 1 loads no bitmap, so a null lookup table is passed and only the beauty settings
        // apply.
        case 1:
			Log.i(tag, "FILTERTYPE_BEAUTY");
			break;
        case 2:
			try {
				bm = decodeAsset(am, "langman.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
        case 3:
        	try {
				bm = decodeAsset(am, "qingxin.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
        	break;
        case 4:
        	try {
				bm = decodeAsset(am, "weimei.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
        	break;
        case 5:
        	try {
				bm = decodeAsset(am, "fennen.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
        	break;
        case 6:
        	try {
				bm = decodeAsset(am, "huaijiu.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
        	break;
        case 7:
        	try {
				bm = decodeAsset(am, "landiao.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
        	break;
        case 8:
        	try {
				bm = decodeAsset(am, "qingliang.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
        	break;
        case 9:
        	try {
				bm = decodeAsset(am, "rixi.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
        	break;
        default:
            break;
        }
        // If decoding failed, bm is still null and the filter is enabled anyway.
        if (null != filter){
            filter.setLookupTable(bm);		// set lookup table
        }
        filterEnabled = true;
        return 0;
	}
	
	private Bitmap decodeAsset(AssetManager am, String name) throws IOException {
		InputStream in = am.open(name);
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}
	
	public synchronized void setSwitchCameraStat() {
		Log.i(tag, "come into setSwitchCameraStat");
		if(filter != null) {
			filter.switchCamera();
		}
	}
}

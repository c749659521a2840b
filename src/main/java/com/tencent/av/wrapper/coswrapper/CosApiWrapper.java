/*
 * Wraps a cloud object-storage client to upload local files, download remote files to disk and
 * upload log files, reporting results to callers through delegate interfaces. createInstance
 * builds an instance and configures the client. Each public operation first needs a cached
 * signature: mSign for the main bucket, mLogSign for the log bucket. When that signature is null
 * it is fetched through CosSignFetcher, the result is stored, and the work continues in
 * uploadFileImpl or downloadFileImpl. Uploads go through the client's putObject with a listener,
 * and downloads use HttpURLConnection on a new thread; callbacks from both impl methods are posted
 * to the main-thread handler.
 */
package com.tencent.av.wrapper.coswrapper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.cos.COSClient;
import com.tencent.cos.COSClientConfig;
import com.tencent.cos.common.COSEndPoint;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.UUID;


/**
 * Holds one configured COS client plus per-bucket signature caches; obtain instances through
 * createInstance so that init has run before any upload.
 */
public class CosApiWrapper {

	private static final String sTag = "CosApiWrapper";
	
	/**
	 * Upload retcodes passed to ICosApiUploadDelegate.onFailed: a failed local file check, an
	 * empty fetched sign, and any COS failure or cancel, respectively.
	 */
	public static final int VOICE_UPLOAD_SUCCESS					= 0; 
	public static final int VOICE_UPLOAD_FILE_ACCESSERROR 			= 0x2001; 
	public static final int VOICE_UPLOAD_SIGN_CHECK_FAIL			= 0x2002; 
	public static final int VOICE_UPLOAD_NETWORK_FAIL				= 0x2003; 
	
	/**
	 * Download retcodes: empty fetched sign, an IOException other than unknown host, a
	 * non-200/non-404 response or unknown host, and HTTP 404, respectively.
	 */
	public static final int VOICE_DOWNLOAD_SUCCESS					= 0; 
	public static final int VOICE_DOWNLOAD_FILE_ACCESSERROR 		= 0x3001; 
	public static final int VOICE_DOWNLOAD_SIGN_CHECK_FAIL			= 0x0300; 
	public static final int VOICE_DOWNLOAD_NETWORK_FAIL				= 0x3003; 
	public static final int VOICE_DOWNLOAD_REMOTEFILE_ACCESSERROR	= 0x3004;
	
	public static final String mAppid = "YOUR_COS_APP_ID";
	final String mBucket = "opensdkgz";
	/**
	 * Takes whatever the fetcher returns; while it stays null, each upload or download starts a
	 * new fetch, and calls made before a fetch completes each start their own.
	 */
	String mSign = null;
	final String mLogBucket = "logopensdkgz";
	String mLogSign = null;
	/**
	 * Bound to the main looper, so listener and worker-thread results reach delegates on the UI
	 * thread.
	 */
	Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
	
	Context mContext;
	
	public static interface ICosApiUploadDelegate {
		public void onSucc(String url);
		public void onProgress(long current, long total);
		public void onFailed(int retcode);
	}
	
	public static interface ICosApiDownloadDelegate {
		public void onSucc(String url);
		public void onProgress(long current, long total);
		public void onFailed(int retcode);
	}
	

	/**
	 * The only shown path that sets mContext and calls init; mCos stays null until init runs, and
	 * putObject is called on it.
	 */
	public static CosApiWrapper createInstance(Context context)
	{
		CosApiWrapper apiWrapper = new CosApiWrapper();
		apiWrapper.mContext = context;
		apiWrapper.init() ;
		
		return apiWrapper;
	}

	/**
	 * Uses connect and socket timeouts of 5000 ms, at most 5 connections and 2 retries; mContext
	 * must already be set because the client constructor receives it. Always returns true.
	 */
	private boolean init()
	{
		mCosConfig.setEndPoint(COSEndPoint.COS_GZ);
		mCosConfig.setConnectionTimeout(5000);
	    mCosConfig.setSocketTimeout(5000);
	    mCosConfig.setMaxConnectionsCount(5);
	    mCosConfig.setMaxRetryCount(2);

		mCos = new COSClient(mContext,mAppid, mCosConfig, null);
		
		return true;
	}
	
    
	
	/**
	 * Null until the first sign fetch for the main bucket has completed.
	 */
	public String getCosSign()	{ return mSign;}
	
	/**
	 * Only writes a log line; no state is changed.
	 */
	public void applyMessageKey(String appID, String appKey, String accountType, String identify)	{
		Log.i(sTag, String.format("applyMessageKey| appid=%s, bucket=%s, region=%s", appID, appKey, accountType));
	}
	

	/**
	 * True only for a non-empty path to an existing file whose size lies in [fileSizeMin,
	 * fileSizeMax] inclusive; any exception gives false. With uploadFile's bounds 1..100000000, a
	 * 0-byte file fails.
	 */
	private boolean checkFile(String filePath, int fileSizeMin, int fileSizeMax)	{
		boolean isOK = false;
		
		if(filePath !=null && !filePath.equals(""))		{
			try	{
				File file = new File(filePath);
				if (!file.exists())		{
					Log.e(sTag, "checkFile| filePath is not exist. path="+ filePath);
					return false;
				}
				
				// The stream is opened only to read the size, and the finally closes it even if
				// available() throws.
				FileInputStream ins = new FileInputStream(file);
				int size;
				try {
					size = ins.available();
				} finally {
					ins.close();
				}
				Log.i(sTag, "checkFile| filesize ="+ size);		
				
				if(size >= fileSizeMin && size <=fileSizeMax)		{
					isOK = true;
				}
			} catch (Exception e) {
				Log.e(sTag, "checkFile| read file failed. path="+ filePath);
				return false;
			}
		}
		else {
			Log.e(sTag, "checkFile| filePath == null.");
		}
		
		return isOK;
	}
	
	
	/**
	 * A file-check failure is reported by calling onFailed directly, not through the handler.
	 */
	public void uploadFile(String filePath, ICosApiUploadDelegate uploadDelegate)	{
		String srcPath = filePath;

		// A fresh UUID under the root path, so every upload gets a new remote name.
		final String cosPath = "/" + UUID.randomUUID().toString();
		final ICosApiUploadDelegate monitor = uploadDelegate ;

		if(!checkFile(srcPath, 1, 100000000))  {
			if(monitor !=null)	{
				monitor.onFailed(VOICE_UPLOAD_FILE_ACCESSERROR);
			}
			return;
		}
		
		// The sign is fetched lazily on first use and then reused by later uploads and downloads.
		if(mSign ==null)		{
			// 先获得Sign
			new CosSignFetcher(new CosSignFetcher.ICosApiInitDelegate() {
				@Override
				public void onInit(boolean ifSignSucc,String sign) {
					mSign = sign;
					
					if (!TextUtils.isEmpty(mSign)) {
						Log.i(sTag,"get sign succeed.");
						uploadFileImpl(srcPath, cosPath , mBucket , mSign ,monitor);
					}
					else {
                        Log.e(sTag, "get sign failed");
						if(monitor !=null)	{
							monitor.onFailed(VOICE_UPLOAD_SIGN_CHECK_FAIL);
                        }
                    }
                }
            }).doFetch(mBucket);
        }
        else {
			uploadFileImpl(srcPath, cosPath , mBucket , mSign ,monitor);
		}

	}
	
	/**
	 * No local file check happens here; a bad savePath only surfaces when the worker thread
	 * writes, as VOICE_DOWNLOAD_FILE_ACCESSERROR.
	 */
	public void downloadFile(String url,String filePath,ICosApiDownloadDelegate delegate)		{
		final String downloadUrl = url;
		final String savePath = filePath;
		final ICosApiDownloadDelegate monitor = delegate ;
		
		if(mSign ==null)		{
			// 先获得Sign
			new CosSignFetcher(new CosSignFetcher.ICosApiInitDelegate() {
				@Override
				public void onInit(boolean ifSignSucc,String sign) {
					mSign = sign;
					
					if (!TextUtils.isEmpty(mSign)) {
						Log.i(sTag,"get sign succeed.");
						downloadFileImpl(downloadUrl, savePath, monitor);
					}
					else {
                        Log.e(sTag, "get sign failed");
						if(monitor !=null)	{
							monitor.onFailed(VOICE_DOWNLOAD_SIGN_CHECK_FAIL);
                        }
                    }
                }
            }).doFetch(mBucket);
        }
        else {
			downloadFileImpl(downloadUrl, savePath, monitor);
		}

	}
	
	/**
	 * Reads mSign when the thread runs rather than taking it as a parameter, so it sends whatever
	 * value is cached at that moment.
	 */
	private void downloadFileImpl(final String downloadUrl ,final String savePath,
			final ICosApiDownloadDelegate monitor)
	{
		new Thread(new Runnable(){
			@Override
			public void run() {
				
			    HttpURLConnection conn = null;
			    try {        
			    	conn = (HttpURLConnection) new URL(downloadUrl).openConnection();  
			        conn.setRequestMethod("GET");  
			    	// The cached signature is sent as the Authorization header.
			    	conn.setRequestProperty("Authorization",mSign);
			    	conn.setRequestProperty("Connection", "Keep-Alive");
			    	conn.setRequestProperty("Accept","*/*");
			    	int code = conn.getResponseCode(); 
			    	Log.i(sTag,String.format("downloadFileImpl| response code = %d",code));
			        if(code == HttpURLConnection.HTTP_OK) {             	
			        	//获得文件的长度
						final int fileLength = conn.getContentLength();  
			            // 获得服务器返回的流  
			        	InputStream is = conn.getInputStream();  
			        	FileOutputStream fos = null;
			        	try {
			        	
			        	File file=new File(savePath);
			        	if(file.exists())        		
			        	{
			        		// Any existing file at savePath is removed and recreated before the
			        		// body is written.
			        		file.delete();
			        	}
	        			file.createNewFile();
	        			long currentLength = 0;
			            // 以流的形式写入本地保存  
			            fos = new FileOutputStream(file);
			            // Progress is posted once per read; a 1 MB body read in full 100 KB chunks
			            // gives about 10 onProgress calls.
			            byte[] buffer = new byte[1024*100];
			            int len = 0;
			            long lastReportTs = System.currentTimeMillis();
			            while((len = is.read(buffer)) !=-1) {
			            	fos.write(buffer, 0, len);
			            	currentLength +=len;
			            	// A final copy is needed so each posted Runnable reports the count at
			            	// this iteration, not a later total.
			            	final long tmpCurrentLength = currentLength;
			                // 实时通知进度信息
			            	mMainThreadHandler.post(new Runnable() {	public void run() {	if(monitor !=null) monitor.onProgress(tmpCurrentLength, fileLength);}	});
			               
			            }  
			            fos.close();  
			            is.close();  
			        	} finally {
			        		try {
			        			if (fos != null) fos.close();
			        		} finally {
			        			is.close();
			        		}
			        	}
			            
			            // Success is posted only after both streams are closed, with savePath as
			            // the string argument.
			            mMainThreadHandler.post(new Runnable() {
			            		public void run() 
			            		{ 
			            			if(monitor !=null)
			            				monitor.onSucc(savePath);
			            		}
			            	});
			            
			        } else if(code==HttpURLConnection.HTTP_NOT_FOUND) {
			        	mMainThreadHandler.post(new Runnable() {
	            				public void run() 
	            				{ 
	            					if(monitor !=null)
	            						monitor.onFailed(VOICE_DOWNLOAD_REMOTEFILE_ACCESSERROR);
	            				}
	            			}); 
			        } else {
			        	mMainThreadHandler.post(new Runnable() {
            				public void run() 
            				{ 
            					if(monitor !=null)
            						monitor.onFailed(VOICE_DOWNLOAD_NETWORK_FAIL);
            				}
            			}); 
			        }
			        // Only the normal path disconnects here; each catch block disconnects on its
			        // own.
			        conn.disconnect();
			        
			    } catch (UnknownHostException e) {
			    	// UnknownHostException is caught before IOException because it is a subclass,
			    	// so DNS failures map to NETWORK_FAIL, while other I/O errors, including local
			    	// write failures, map to FILE_ACCESSERROR.
			    	if (conn != null) conn.disconnect();

			    	e.printStackTrace();
		        	mMainThreadHandler.post(new Runnable() {
        				public void run() 
        				{ 
        					if(monitor !=null)
        						monitor.onFailed(VOICE_DOWNLOAD_NETWORK_FAIL);
        				}
        			});
		        	
			    } catch (IOException e) {
			    	if (conn != null) conn.disconnect();

			    	e.printStackTrace();
		        	mMainThreadHandler.post(new Runnable() {
        				public void run() 
        				{ 
        					if(monitor !=null)
        						monitor.onFailed(VOICE_DOWNLOAD_FILE_ACCESSERROR);
        				}
        			});

			    }
			     
				
			}
		}).start();
	}
				
	
	/**
	 * Builds a PutObjectRequest and hands it to mCos; the listener's callbacks come from the
	 * client, and each is reposted to the main thread before any delegate is touched.
	 */
	private void uploadFileImpl(final String srcPath , final String cosPath , final String bucket, final String sign,
			final  ICosApiUploadDelegate monitor)
	{
		PutObjectRequest req = new PutObjectRequest();
        req.setBucket(bucket);
        req.setCosPath(cosPath);
        req.setSrcPath(srcPath);
        req.setSign(sign);
        req.setListener(new IUploadTaskListener<COSRequest, COSResult>(){
            @Override
            public void onSuccess(COSRequest request, COSResult result) {
                final PutObjectResult saveRes = (PutObjectResult) result;
                
                StringBuilder strBuilder = new StringBuilder();
                // source_url is the value onSucc receives; the other result fields are only
                // logged.
                final String resUrl = saveRes.source_url ;
                
                if (saveRes != null)	{
                	strBuilder.append(" uploadFile： ret=" + saveRes.code + "; msg =" + saveRes.msg + "\n");
                	strBuilder.append(" access_url= " + (saveRes.access_url == null? "null" : (saveRes.access_url + "\n")));
                	strBuilder.append(" resource_path= " + (saveRes.resource_path == null? "null" : (saveRes.resource_path + "\n")));
                	strBuilder.append(" url= " + (saveRes.url != null ? saveRes.url : "null"));
                }
                
                Log.i(sTag, strBuilder.toString());
                
    			mMainThreadHandler.post(new Runnable() {	public void run() {	if(monitor !=null) monitor.onSucc(resUrl);}	});
            }
            
            @Override
            public void onFailed(COSRequest request, COSResult result) {
                // Whatever result.code holds, failure and cancel both reach the delegate as
                // VOICE_UPLOAD_NETWORK_FAIL; the code itself is only logged.
                Log.i(sTag, String.format("on failed, the errCode is %d" , result.code));
                
            	mMainThreadHandler.post(new Runnable() {
    				public void run() 
    				{ 
    					if(monitor !=null)
    						monitor.onFailed(VOICE_UPLOAD_NETWORK_FAIL);
    				}});
            }
            
            @Override
            public void onProgress(COSRequest request, final long currentSize, final long totalSize) {
            	mMainThreadHandler.post(new Runnable() {	public void run() {	if(monitor !=null) monitor.onProgress(currentSize, totalSize);}	});
            }
            
            @Override
            public void onCancel(COSRequest request, COSResult result) {
                Log.i(sTag, String.format("on onCancel, the errCode is %d" , result.code));
                
            	mMainThreadHandler.post(new Runnable() {
    				public void run() 
    				{ 
    					if(monitor !=null)
    						monitor.onFailed(VOICE_UPLOAD_NETWORK_FAIL);
    				}
            	});

            }
        });

        mCos.putObject(req);
        
	}

	/**
	 * path is joined to the name with no separator, so it must end with one. Example: path
	 * "/data/log/" and fileName "123" give the local file "/data/log/QAVSDK_123.log" and the
	 * remote name "android_<appid>_123_<epoch seconds>.log".
	 */
	public void uploadLog(String appid, String path, String fileName)
	{
		String logPath = path;
		String logName = fileName;
		logPath += String.format("QAVSDK_%s.log", logName);
		logName = String.format("android_%s_%s_%s.log",appid,fileName,System.currentTimeMillis()/1000);
		final String fullName = logPath;
		final String cosPath = logName;

		Log.i(sTag,String.format("uploadLog|fileName=%s",fullName));

		// Limit is 200*1024 = 204800 bytes; a failed check returns silently because there is no
		// delegate.
		if(!checkFile(logPath, 1, 200*1024))  {
            return;
		}

		if(mLogSign ==null)		{
			// 先获得Sign
			new CosSignFetcher(new CosSignFetcher.ICosApiInitDelegate() {
				@Override
				public void onInit(boolean ifSignSucc,String sign) {
					mLogSign = sign;

					if (!TextUtils.isEmpty(mLogSign)) {
						Log.i(sTag,"get log sign succeed.");
						// A null monitor means the upload's outcome appears only in the log.
						uploadFileImpl(fullName, cosPath , mLogBucket , mLogSign ,null);
					}
					else {
						Log.e(sTag, "get log sign failed");
                    }
                }
            }).doFetch(mLogBucket);
        }
        else {
            uploadFileImpl(fullName, cosPath , mLogBucket , mLogSign ,null);
		}
	}
	
	/**
	 * Field initializers run during construction, so mCosConfig exists before createInstance calls
	 * init to configure it.
	 */
	COSClientConfig mCosConfig = new COSClientConfig();
	COSClient mCos = null;
}

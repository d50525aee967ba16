/*
 * Static helpers: duration formatting, thumbnail loading, a sound effect, and an activity registry
 * that logoutAll finishes before shutting down the AnyChatCoreSDK instance. soundPool and
 * activities are shared static state with no synchronization.
 */
package com.elveza.android.openacc.anychat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.ThumbnailUtils;

import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * AnyChat工具类
 */
public class AnyChatUtils {
	
	static public SoundPool soundPool = null;
	
	static public List<Activity> activities = new ArrayList<Activity>();

	/**
	 * 将秒数格式化为HH:mm:ss
	 * @param seconds
	 * @return
	 */
	public static String formatDuration(int seconds)
	{
		new String();
		// Example: 3725 seconds gives 01:02:05; hours are not capped, so 360000 gives 100:00:00.
		int hh=seconds/3600;
		int mm=(seconds/60)%60;
		int ss=seconds%60;
		String strHH=hh<10?"0"+hh:""+hh;
		String strMM=mm<10?"0"+mm:""+mm;
		String strSS=ss<10?"0"+ss:""+ss;
		return strHH+":"+strMM+":"+strSS;
	}
	/**
	 * 加载图片并压缩图片的大小，以适合预览
	 * @param path
	 * @param workWidth
	 * @param workHeight
	 * @return
	 */
	public static Bitmap loadThumbnail(String path, int workWidth, int workHeight)
	{
	   	BitmapFactory.Options opts = new BitmapFactory.Options();
    	opts.inJustDecodeBounds = true;
    	Bitmap cur = BitmapFactory.decodeFile(path, opts);
    	opts.inJustDecodeBounds = false;
    	int w = opts.outWidth;
    	int h = opts.outHeight;
    	int size = 1;
    	int sizeW = w / workWidth;
    	int sizeH = h / workHeight;
    	// The smaller ratio keeps the sampled image roughly at least the target size on both axes:
    	// 4000x3000 into 400x400 gives sizeW 10, sizeH 7, so 7. A zero target size makes the
    	// division throw.
    	if(sizeW>=sizeH) {
    		size = sizeH;
    	}else {
    		size = sizeW;
    	}
    	if (size <= 0) {
            size = 1;
        }
        opts.inSampleSize = size;
        cur = BitmapFactory.decodeFile(path, opts);
   		// Crops and scales to exactly the target size; OPTIONS_RECYCLE_INPUT frees the sampled
   		// bitmap.
   		cur = ThumbnailUtils.extractThumbnail(cur, workWidth, workHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		return cur;    	
	}
	
	/**
	 * 播放声音
	 * @param type
	 */
	public static void playSound(Context context, int type)
	{
		if(soundPool==null)
			soundPool = new SoundPool(10,AudioManager.STREAM_MUSIC, 5);
		// Only type 2 plays a sound; any other value just ensures the pool exists.
		if(type == 2)
		{
			soundPool.load(context, R.raw.photossound,1);
			soundPool.play(1, 1, 1, 0, 0, 1);
		}
	}
	/**
	 * 添加Activity到管理列表
	 * @param activity
	 */
	public static void addActivity(Activity activity)
	{
		activities.add(activity);
	}
	
    /**
     * 移除Activity
     * @param activity
     */
    public static void removeActivity(Activity activity)
    {
    	for(int i=0;i<activities.size();i++)
    	{
    		// Matches by reference, not equals.
    		if(activities.get(i)==activity)
    		{
    			activities.remove(i);
    			activity = null;
    	
    		}
    	}    	
    }
    /**
     * 注销所有
     */
    public static void logoutAll(Context context)
    {
    	if(activities.size()!=0)
    	{
	    	// Activities are finished but left in the list; with an empty list the SDK calls are
	    	// skipped. The room is left before logout and release.
	    	for(int i=0;i<activities.size();i++)
	    	{
	    		if(activities.get(i)!=null)
	    		activities.get(i).finish();
	    	}
			
			AnyChatCoreSDK anychatSDK = AnyChatCoreSDK.getInstance(context);
			anychatSDK.LeaveRoom(-1);
			anychatSDK.Logout();
			anychatSDK.Release();
	    }
    }
    /**
     * 显示退出提示
     */
    public static void showLogoutDialog(Context context)
    {
		new AlertDialog.Builder(context)
		.setMessage("确定要退出视频鉴证吗?")
		.setCancelable(false)
		.setPositiveButton("确定",new LogoutClickListener(context))
		.setNegativeButton("取消",new CancelClickListener()).show();
    }
}

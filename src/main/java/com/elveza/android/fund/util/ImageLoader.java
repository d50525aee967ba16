/*
 * Loads images with two cache levels. The first is an in-memory map of soft references keyed by
 * the URL's hash code; the second is files in a storage subfolder named by that hash. The three
 * load methods check memory first. Otherwise they submit a job to a four-thread pool that calls
 * loadDrawableFromUrl, optionally keeps the result in memory, and posts it to a handler for the
 * callback. Static helpers locate, measure and clear the cache folder, save resource bitmaps as
 * files and return their paths. cacheFolder and cacheDir are static, so the most recent
 * constructor decides the folder every static helper uses.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.ImageView;

import com.elveza.android.fund.fundtrade.DrawableIds;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * <p>
 * 图片加载器。
 * <p>
 * 支持异步加载，加载到内存和保存到缓存的抉择。
 * <p>
 * 支持图片二级缓存(memory,storage)。
 */
public class ImageLoader {

	/**
	 * 文件缓存目录
	 */
	private static File cacheDir;
	private static BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
	/**
	 * Static, so each constructor overwrites it for all instances and all static helpers.
	 */
	private static String cacheFolder = "image";

	/**
	 * Keyed by imageUrl.hashCode(), so two URLs with equal hashes share one entry. Soft references
	 * let the VM reclaim drawables when memory runs low.
	 */
	SparseArray<SoftReference<Drawable>> memoryCache;

	/**
	 * A fixed pool of four worker threads shared by every load call on this instance.
	 */
	private ExecutorService executor;

	public ImageLoader() {
		cacheFolder = "image";
		memoryCache = new SparseArray<SoftReference<Drawable>>();
		executor = Executors.newFixedThreadPool(4);// 可根据设备内存、机型、CPU核数灵活设置线程数
	}

	public ImageLoader(String extDir) {
		cacheFolder = extDir;
		memoryCache = new SparseArray<SoftReference<Drawable>>();
		executor = Executors.newFixedThreadPool(4);// 可根据设备内存、机型、CPU核数灵活设置线程数
	}

	/**
	 * 读取图片方法。 先查内存缓存，否则在线程池中从网络或缓存文件读取图片，读取到后通知调用者进行绑定。
	 * 
	 * @param context
	 * @param imageUrl
	 *            图片源
	 * @param saveMemory
	 *            {@code true},加载之后保存到内存
	 * @param isAsync
	 *            {@code true},下载的图片保存到缓存文件
	 * @param callback
	 *            回调接口
	 * @return 内存中已有的Drawable，否则为null
	 */
	public Drawable loadDrawable(final Context context, final String imageUrl, final boolean saveMemory,
			final boolean isAsync, final ImageLoadCallback callback) {
		// A null or empty URL returns null at once and the callback is never called.
		if (TextUtils.isEmpty(imageUrl)) {
			return null;
		}
		String tag = null;
		// 去除?后的参数
		final String tempUrl = imageUrl.indexOf("?") > 0 ? imageUrl.substring(0, imageUrl.lastIndexOf("?")) : imageUrl;
		tag = imageUrl.hashCode() + "";
		// If the soft reference was cleared, the code falls through and loads again.
		if (saveMemory && memoryCache.get(imageUrl.hashCode()) != null) {
			// 判断是否存在于一级内存缓存中，找到对应的软引用
			SoftReference<Drawable> sr = memoryCache.get(imageUrl.hashCode());
			// 从软引用中取出Drawable，取出来后如果不为空直接返回
			Drawable ref = sr.get();
			if (ref != null) {
				return ref;
			}
		}
		// The handler receives the drawable, which may be null, once the background load ends.
		final Handler handler = new ImageLoadHandler(this, callback, imageUrl, context, tag);
		final String finalTag = tag;
		executor.submit(new Runnable() {
			@Override
			public void run() {
				// Runs on a pool thread, where the file read or network download happens.
				Drawable drawable = loadDrawableFromUrl(context, tempUrl, finalTag, isAsync);
				if (drawable != null && saveMemory) {
					// 缓存到内存
					memoryCache.put(imageUrl.hashCode(), new SoftReference<Drawable>(drawable));
				}
				Message msg = handler.obtainMessage();
				msg.obj = drawable;
				handler.sendMessage(msg);
			}
		});
		// Null tells the caller that the image will arrive through the callback.
		return null;
	}

	/**
	 * 读取图片方法。 先查内存缓存，否则在线程池中从网络或缓存文件读取图片，读取到后通知调用者进行绑定。
	 * 
	 * @param context
	 * @param resKey
	 *            用于让调用者核对图片是否错位
	 * @param imageUrl
	 *            图片源
	 * @param saveMemory
	 *            {@code true},加载之后保存到内存
	 * @param isAsync
	 *            {@code true},下载的图片保存到缓存文件
	 * @param callback
	 *            回调接口
	 * @return 内存中已有的Drawable，否则为null
	 */
	public Drawable loadDrawableWithSource(final Context context, final String resKey, final String imageUrl,
			final boolean saveMemory, final boolean isAsync, final ImageCallback callback) {
		if (TextUtils.isEmpty(imageUrl)) {
			return null;
		}
		String tag = null;
		// 去除?后的参数
		final String tempUrl = imageUrl.indexOf("?") > 0 ? imageUrl.substring(0, imageUrl.lastIndexOf("?")) : imageUrl;
		tag = imageUrl.hashCode() + "";
		if (saveMemory && memoryCache.get(imageUrl.hashCode()) != null) {
			// 判断是否存在于一级内存缓存中，找到对应的软引用
			SoftReference<Drawable> sr = memoryCache.get(imageUrl.hashCode());
			// 从软引用中取出Drawable，取出来后如果不为空直接返回
			Drawable ref = sr.get();
			if (ref != null) {
				return ref;
			}
		}
		// Same flow as loadDrawable, but the keyed handler also carries resKey back to the
		// callback.
		final Handler handler = new KeyedImageLoadHandler(this, callback, resKey, imageUrl, context, tag);
		final String finalTag = tag;
		executor.submit(new Runnable() {
			@Override
			public void run() {
				Drawable drawable = loadDrawableFromUrl(context, tempUrl, finalTag, isAsync);
				if (drawable != null && saveMemory) {
					// 缓存到内存
					memoryCache.put(imageUrl.hashCode(), new SoftReference<Drawable>(drawable));
				}
				Message msg = handler.obtainMessage();
				msg.obj = drawable;
				handler.sendMessage(msg);
			}
		});
		return null;
	}

	/**
	 * 
	 * @param context
	 * @param resKey
	 *            用于让调用者核对图片是否错位
	 * @param imageUrl
	 * @param saveMemory
	 *            true加载后保存到内存
	 * @param isAsync
	 *            true下载的图片保存到缓存文件
	 * @param callback
	 *            回调接口
	 * @return 内存中已有的Drawable，否则为null
	 */
	public Drawable loadDrawableByUrl(final Context context, final String resKey, final String imageUrl,
			final boolean saveMemory, final boolean isAsync, final ImageCallback callback) {
		if (TextUtils.isEmpty(imageUrl)) {
			return null;
		}
		// Unlike the other two loaders, this keeps the query string and downloads the full URL.
		String tag = null;
		tag = imageUrl.hashCode() + "";
		if (saveMemory && memoryCache.get(imageUrl.hashCode()) != null) {
			// 判断是否存在于一级内存缓存中，找到对应的软引用
			SoftReference<Drawable> sr = memoryCache.get(imageUrl.hashCode());
			// 从软引用中取出Drawable，取出来后如果不为空直接返回
			Drawable ref = sr.get();
			if (ref != null) {
				return ref;
			}
		}
		final Handler handler = new KeyedImageLoadHandler(this, callback, resKey, imageUrl, context, tag);
		final String finalTag = tag;
		executor.submit(new Runnable() {
			@Override
			public void run() {
				Drawable drawable = loadDrawableFromUrl(context, imageUrl, finalTag, isAsync);
				if (drawable != null && saveMemory) {
					// 缓存到内存
					memoryCache.put(imageUrl.hashCode(), new SoftReference<Drawable>(drawable));
				}
				Message msg = handler.obtainMessage();
				msg.obj = drawable;
				handler.sendMessage(msg);
			}
		});
		return null;
	}

	/**
	 * 有缓存文件时直接回调缓存路径，否则从网络加载
	 * 
	 * @param mContext
	 *            上下文环境
	 * @param key
	 *            回调时原样返回的key
	 * @param url
	 * @param callback
	 *            回调接口
	 */
	public void loadAsync(final Context mContext, final String key, final String url, final ImageCallback callback) {

		if (TextUtils.isEmpty(url)) {
			return;
		}

		// Only the hash-named cache file is checked. On a hit, the callback runs at once on the
		// calling thread with a null drawable and the file path.
		String cachedPath = getCachedPath(mContext, url);
		if (cachedPath != null && cachedPath.length() >= 0) {
			callback.onImageLoaded(null, key, url, cachedPath);
		} else {
			// Skips the memory cache but saves the download to the cache file, so a later call for
			// the same URL takes the path branch.
			loadDrawableByUrl(mContext, key, url, false, true, callback);
		}
	}

	/**
	 * Each call rebuilds the static cacheDir from the current storage path and cacheFolder and
	 * creates the folder if needed. The returned file itself may not exist.
	 */
	public static File getCacheFile(Context cxt, String name) {
		cacheDir = new File(StorageUtil.getStoragePath(cxt), cacheFolder);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		return new File(cacheDir, name);
	}

	/**
	 * Creates the folder if it is missing, then has FileCacheUtil sum the sizes of its contents.
	 */
	public static long getCacheSize(Context cxt) {
		cacheDir = new File(StorageUtil.getStoragePath(cxt), cacheFolder);

		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		long size = FileCacheUtil.getFileSize(cacheDir);
		return size;
	}

	public static void clearCache(Context cxt) {
		cacheDir = new File(StorageUtil.getStoragePath(cxt), cacheFolder);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}

		FileCacheUtil.deleteFiles(cacheDir.getPath(), false);
	}

	/**
	 * 本地图片处理
	 * 
	 * @param context
	 * @param url
	 * @param name
	 *            文件名
	 * @param asyn
	 *            为true时下载后保存到缓存文件
	 * @return
	 */
	public Drawable loadDrawableFromUrl(Context context, String url, String name, boolean asyn) {

		Drawable d = null;
		if (url == null || url.equals("")) {
			return d;
		}

		// The file name is the tag, which is the URL hash. If that file already exists, no network
		// access happens and the file is decoded downsampled.
		File cacheFile = getCacheFile(context, name);
		if (cacheFile.exists()) {// 存到了缓存

			return decodeSampledDrawable(context, new File(cacheFile.getPath()));

		} else {// 到网上下载并且保存到缓存

			BufferedInputStream in = null;

			// 加载网络图片
			try {
				URL m = new URL(url);
				in = new BufferedInputStream((InputStream) m.getContent());
				// getContent is called twice, giving two streams: the first is decoded into the
				// drawable, and the second is copied to the cache file when asyn is true.
				BufferedInputStream temp = new BufferedInputStream((InputStream) m.getContent());

				if (asyn) {
					// Writes to a tmp-prefixed file and renames it afterwards, so the cache name
					// appears only after the copy finishes.
					downloadToFile(new File(cacheDir, "tmp" + name), cacheFile, temp);
				}

			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return null;
			} catch (MalformedURLException e) {
				e.printStackTrace();
				return null;
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception ex) {
				ex.printStackTrace();
				return null;
			}

			try {
				d = Drawable.createFromStream(in, url);
				// 加载图片完成
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (OutOfMemoryError e) {
				// If a drawable had already been built, its callback is cleared and its bitmap
				// recycled; the method then returns null.
				if (d != null) {
					d.setCallback(null);
					if (((BitmapDrawable) d).getBitmap() != null) {
						((BitmapDrawable) d).getBitmap().recycle();
					}
				}
				d = null;
			}

		}
		return d;
	}

	/**
	 * Returns a file in the image_load folder. When that file is absent, it downloads to the
	 * hash-named cache file and then moves the file into image_load.
	 */
	public static File getImageFile(Context context, String url) {
		if (url == null || url.equals("")) {
			return null;
		}

		String tmpName = url.hashCode() + "";

		File file = null;
		boolean fileLoaded = false;

		String prefix = tmpName;

		// image_load目录中的文件名
		String suffix;
		if (url.lastIndexOf(".") > 0 && url.lastIndexOf(".") > url.lastIndexOf("/")) {
			String extension = url.substring(url.lastIndexOf(".") + 1).toLowerCase();
			if (url.lastIndexOf("/") > 0) {
				suffix = url.substring(url.lastIndexOf("/") + 1);
				if (suffix.contains("?")) {
					suffix = url.hashCode() + ".jpg";
				}
			} else {
				suffix = url.hashCode() + "." + extension;
			}
		} else {
			suffix = url.hashCode() + ".jpg";
		}

		File imgCache = new File(StorageUtil.getStoragePath(context), "image_load");
		if (!imgCache.exists()) {
			imgCache.mkdirs();
		}
		if (!imgCache.isDirectory() || !imgCache.exists()) {
		} else {
			file = new File(imgCache, suffix);
			if (file != null && file.exists()) {
				fileLoaded = true;
			}
		}

		if (!fileLoaded) {
			// 缓存到临时文件
			File cache = getCacheFile(context, tmpName);
			if (!cache.exists()) {
				// 到网上下载并且保存到缓存
				try {
					URL m = new URL(url);
					new BufferedInputStream((InputStream) m.getContent());
					BufferedInputStream temp = new BufferedInputStream((InputStream) m.getContent());

					// cacheDir was just set by getCacheFile and is created again here if it has
					// gone missing.
					if (!cacheDir.exists())
						cacheDir.mkdirs();
					downloadToFile(new File(cacheDir, "tmp" + prefix), cache, temp);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// 缓存到image_load目录
			File cacheFile = new File(cache.getPath());
			if (!imgCache.isDirectory() || !imgCache.exists()) {
				return null;
			} else {
				file = new File(imgCache, suffix);
				// The rename moves the cache copy away, so the hash-named cache file no longer
				// exists afterwards. If the download failed, the rename fails too and the returned
				// file does not exist.
				cacheFile.renameTo(file);
				return file;
			}
		}

		return file;
	}

	/**
	 * Copies the stream into temp with a 1 KB buffer, closes both streams, then renames temp to
	 * file. On an I/O error the rename is skipped, so file is not created.
	 */
	private static void downloadToFile(File temp, File file, BufferedInputStream in) {

		if (temp != null && temp.getParentFile() != null) {
			temp.getParentFile().mkdirs();
		}
		byte[] buf = new byte[1024];
		int len;

		FileOutputStream fos;
		try {
			fos = new FileOutputStream(temp);

			while ((len = in.read(buf)) != -1) {
				fos.write(buf, 0, len);
			}

			fos.close();
			in.close();

			temp.renameTo(file);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();

		}

	}

	/**
	 * 返回url对应缓存文件的路径，不存在时返回null
	 * 
	 * @param context
	 * @param url
	 * @return
	 */
	public static String getCachedPath(Context context, String url) {
		// Uses the same hash-of-URL name that the load methods use as their tag, so it finds files
		// that those methods saved.
		String tmpName = "" + url.hashCode();
		File file = getCacheFile(context, tmpName);
		if (file.exists()) {
			return file.getPath();
		}
		return null;
	}

	/**
	 * 返回图标缓存文件的路径，不存在时先把资源图片保存到缓存
	 * 
	 * @param context
	 * @param iconResId
	 *            小于0时使用默认分享图标
	 * @return
	 */
	public static String getIconPath(Context context, int iconResId) {
		// A non-negative id is cached as icon<id>. A negative id falls back to the default logo
		// resource under icon2, the same file getDefaultIconPath uses.
		String resName = "icon2";
		if (iconResId >= 0) {
			resName = "icon" + String.valueOf(iconResId);
		} else {
			iconResId = DrawableIds.weixin_share_tt_logo;
		}

		File file = getCacheFile(context, resName);
		if (!file.exists()) {
			Bitmap bm = BitmapFactory.decodeResource(context.getResources(), iconResId);
			// The resource is decoded and written once; later calls return the existing path.
			return saveBitmap(bm, file);
		} else {
			return file.getPath();
		}
	}

	public static String getDefaultIconPath(Context context) {
		File file = getCacheFile(context, "icon2");
		if (!file.exists()) {
			Bitmap bm = BitmapFactory.decodeResource(context.getResources(), DrawableIds.weixin_share_tt_logo);
			return saveBitmap(bm, file);
		} else {
			return file.getPath();
		}
	}

	/**
	 * 返回资源图片缓存文件的路径，出错时返回null
	 * 
	 * @param context
	 * @param iconResId
	 * @return
	 */
	public static String getResourceIconPath(Context context, int iconResId) {

		try {
			// The file name is the hash of the id's decimal string. Any exception while decoding
			// or saving returns null.
			String tmpName = "" + iconResId;
			tmpName = tmpName.hashCode() + "";

			File file = getCacheFile(context, tmpName);
			if (!file.exists()) {
				Bitmap bm = BitmapFactory.decodeResource(context.getResources(), iconResId);
				return saveBitmap(bm, file);
			} else {
				return file.getPath();
			}
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Saves at JPEG quality 100 and returns the path even when writing failed.
	 */
	private static String saveBitmap(Bitmap b, File file) {
		FileOutputStream fout;
		try {
			file.createNewFile();
			fout = new FileOutputStream(file);
			b.compress(Bitmap.CompressFormat.JPEG, 100, fout);
			fout.flush();
			fout.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file.getPath();
	}

	/**
	 * First reads only the bounds. It then doubles inSampleSize while both halved dimensions stay
	 * at least 400 px. For 2000x1600 the size goes from 1 to 2 to 4 and stops at 4, since 2000/4/2
	 * is 250, which is below 400; the bitmap decodes at 500x400.
	 */
	private Drawable decodeSampledDrawable(Context context, File file) {
		Drawable d = null;
		try {
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;

			BitmapFactory.decodeStream(new FileInputStream(file), null, options);

			int inSampleSize = 1;
			while (options.outWidth / inSampleSize / 2 >= 400 && options.outHeight / inSampleSize / 2 >= 400) {
				inSampleSize *= 2;
			}

			final BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
			sampleOptions.inSampleSize = inSampleSize;
			Bitmap bm = BitmapFactory.decodeStream(new FileInputStream(file), null, sampleOptions);

			// The drawable comes from putting the bitmap into a throwaway ImageView. A missing
			// file leaves it null.
			ImageView iv = new ImageView(context);
			iv.setImageBitmap(bm);
			d = iv.getDrawable();

		} catch (FileNotFoundException e) {
		}

		return d;
	}

}

/*
 * Keeps one process-wide holder for the selected-photo list stored in shared preferences under
 * "selectedPhotoList", together with a ThreadPool sized from that list. getInstance builds the
 * holder on first use, the constructor reads the stored list and picks the pool size, and
 * getExecutor hands the pool to callers.
 */
package com.elveza.android.fund.fundmore.util;

import com.elveza.android.fund.fundmore.bean.PhotoInfo;
import com.elveza.android.fund.util.AppContext;
import com.elveza.android.fund.util.PrefsHelper;

import java.util.ArrayList;

public class PhotoSelectCache {
    private static PhotoSelectCache instance;
    private ArrayList<PhotoInfo> selectedPhotos = new ArrayList<PhotoInfo>();
    private ThreadPool executor;

    /**
     * The outer null check skips locking once the instance exists; the inner one stops two threads
     * that both saw null from each building an instance.
     */
    public static PhotoSelectCache getInstance() {
        if (instance == null) {
            synchronized (PhotoSelectCache.class) {
                if (instance == null) {
                    instance = new PhotoSelectCache();
                }
            }
        }
        return instance;
    }

    private PhotoSelectCache() {
        Object object = PrefsHelper.getObject(
                PrefsHelper.getPreferences(AppContext.getContext()), "selectedPhotoList");
        if (object != null) {
            selectedPhotos = (ArrayList<PhotoInfo>) PrefsHelper.getObject(
                    PrefsHelper.getPreferences(AppContext.getContext()), "selectedPhotoList");
            if (selectedPhotos != null) {
                // With a stored list, the core and maximum thread counts both equal the photo
                // count, so three saved photos give a pool of exactly three threads.
                executor = new ThreadPool(selectedPhotos.size(), selectedPhotos.size(), 0);
            }
        } else {
            // With no stored list, the pool gets 5 core threads and a maximum of 8.
            executor = new ThreadPool(5, 8, 0);
        }
    }

    public ThreadPool getExecutor() {
        return executor;
    }

}

/*
 * Hooks ImageUploadTask calls on the UI thread before uploading and with the outcome.
 */
package com.talbenor.android.emopenaccount.fragment;

interface UploadCallback {
    void onPreExecute();

    void onUploadFinished(boolean success, String result);
}

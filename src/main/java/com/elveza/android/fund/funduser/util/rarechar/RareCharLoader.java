/*
 * Loads rare-character data into the static rareCharData shared by every loader. It prefers a copy
 * of rale.xml in app storage and falls back to the bundled asset. When no copy exists, the asset
 * is parsed and then copied to storage, so later loads read the copy. Each successful parse also
 * refreshes RareCharCache through RareCharXmlParser, while requestRareCharVersion only sends the
 * version request and leaves the reply to the activity.
 */
package com.elveza.android.fund.funduser.util.rarechar;

import android.content.Context;
import android.content.res.AssetManager;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.ui.sortlistview.RareWordData;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.StorageUtil;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class RareCharLoader {

    private Context context;

    /**
     * Starts as an empty RareWordData, so getRareCharData returns that until a load succeeds.
     */
    private static RareWordData rareCharData = new RareWordData();

    public RareCharLoader(Context context) {
        this.context = context;
    }

    public static RareWordData getRareCharData() {
        return rareCharData;
    }

    /**
     * 请求生僻字数据版本号
     */
    public void requestRareCharVersion(FundBaseActivity fundActivity) {
        StringBuffer strUrl = new StringBuffer();
        // The app's version name is appended unencoded as the AppVersion query value.
        strUrl.append(ApiUrls.appConfig2Url).append("config/rarecharsversion/?AppVersion=").append(AppUtils.getVersionName(fundActivity));
        HttpRequest hRequest = new HttpRequest(strUrl.toString());
        hRequest.code = 26526;
        hRequest.responseCharset = "utf-8";
        fundActivity.sendRequest(hRequest);
    }

    /**
     * 加载生僻字配置数据
     */

    public void loadRareChars() {
        // The file name is appended directly to the path that StorageUtil returns.
        String fileName = StorageUtil.getStoragePath(context) + "rale.xml";
        File file = new File(fileName);
        if (!file.exists()) {
            AssetManager assetManager = context.getResources().getAssets();
            try {
                InputStream inputStream = assetManager.open("rale.xml");
                try {
                    // A parse failure is only logged; the copy below still runs, so the next load
                    // reads the stored file.
                    rareCharData = RareCharXmlParser.parseXml(context, inputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                inputStream.close();
                // Opened again because parsing consumed the first stream.
                inputStream = assetManager.open("rale.xml");
                FileOutputStream output = new FileOutputStream(fileName);
                int length;
                int bufferSize = 8 * 1024;
                byte[] buffer = new byte[bufferSize];
                // read returns -1 at end of stream, which ends the loop, and each pass writes only
                // the bytes actually read, up to 8 KB.
                while ((length = inputStream.read(buffer)) > 0) {
                    output.write(buffer, 0, length);
                }
                output.close();
                inputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            InputStream inputStream;
            try {
                inputStream = new FileInputStream(fileName);
                rareCharData = RareCharXmlParser.parseXml(context, inputStream);
            } catch (IOException e) {
                e.printStackTrace();
                // An unreadable copy falls back to the asset without replacing the copy, so the
                // next load tries the same file again.
                loadRareCharsFromAssets();
            } catch (Exception e) {
                e.printStackTrace();
                loadRareCharsFromAssets();
            }
        }
    }

    /**
     * On failure rareCharData keeps its previous value.
     */
    public void loadRareCharsFromAssets() {
        AssetManager assetManager = context.getResources().getAssets();
        try {
            InputStream inputStream = assetManager.open("rale.xml");
            rareCharData = RareCharXmlParser.parseXml(context, inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

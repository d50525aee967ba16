/*
 * Fetches the bank list for the current appSysId over HTTP on a background thread and shows it in
 * a SustainBankList screen. onPreExecute shows a progress dialog the user cannot cancel,
 * doInBackground calls fetchBankList, and onPostExecute hands the body to showBankList.
 * showBankList parses the body, stores the rows on the owner, binds them to its list view and
 * dismisses the dialog. If no body arrives, the dialog is dismissed and an error dialog is shown
 * instead.
 */
package com.valbedor.authplugin.other;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.SimpleAdapter;

import com.valbedor.authplugin.activity.SustainBankList;
import com.valbedor.authplugin.util.CPGlobaInfo;
import com.valbedor.authplugin.util.Utils;

import java.io.IOException;
import java.io.StringReader;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class BankListTask extends AsyncTask {

    ProgressDialog progress;
    final SustainBankList owner;

    public BankListTask(SustainBankList activity) {
        owner = activity;
        // The dialog is built against the owning activity so it can be shown before the request
        // and dismissed on either outcome.
        progress = new ProgressDialog(activity);
    }

    protected String fetchBankList(Void params[]) {

        String result = null;
        HttpGet request = new HttpGet(KeyboardState.baseUrl + "/authBank.jsp?appSysId=" + CPGlobaInfo.appSysId);
        BasicHttpParams httpParams = new BasicHttpParams();
        // Both timeouts are 30000 ms, so a connect that never completes or a server that stops
        // sending fails after 30 s with an IOException, and null is returned.
        HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
        HttpConnectionParams.setSoTimeout(httpParams, 30000);
        HttpResponse response;
        try {
            response = (new DefaultHttpClient(httpParams)).execute(request);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            return result;
        }
        // Only a 200 status yields a body, read as UTF-8; any other status, or a failure reading
        // the entity, leaves result null.
        if (response.getStatusLine().getStatusCode() == 200)
            try {
                result = EntityUtils.toString(response.getEntity(), "UTF-8");
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        return result;
    }

    protected void showBankList(String s) {
        // A null body and an empty body both take the error branch.
        if (s != null && !s.equals("")) {
            AuthXmlParser parser = new AuthXmlParser();
            parser.setParseType(7);
            try {
                parser.parse(new StringReader(s.trim()));
                // On a parse failure the owner's bank data is set to null before the adapter is
                // built.
                SustainBankList.setBankData(owner, parser.getBankList());
            } catch (Exception exception) {
                exception.printStackTrace();
                SustainBankList.setBankData(owner, null);
            }
            // Rows from getBankData are mapped through getFromKeys onto getToViewIds in each
            // inflated bank item layout.
            SimpleAdapter adapter = new SimpleAdapter(owner,
                    SustainBankList.getBankData(owner), Utils.getResourceId(Utils.appContext, "layout",
                    "valbedor_bank_item"), SustainBankList.getFromKeys(owner),
                    SustainBankList.getToViewIds(owner));
            SustainBankList.getListView(owner).setAdapter(adapter);
            progress.dismiss();
        } else {
            progress.dismiss();
            // The error dialog is skipped when the activity is already closing.
            if (!owner.isFinishing())
                Utils.showErrorDialog(owner, "9901", "\u7F51\u7EDC\u8FDE\u63A5\u8D85\u65F6", null);
        }
    }

    protected Object doInBackground(Object params[]) {
        return fetchBankList((Void[]) params);
    }

    protected void onPostExecute(Object result) {
        showBankList((String) result);
    }

    protected void onPreExecute() {
        progress.setMessage("\u6B63\u5728\u83B7\u53D6\u94F6\u884C\u5217\u8868,\u8BF7\u7A0D\u540E");
        progress.setCancelable(false);
        progress.show();
        super.onPreExecute();
    }
}

package com.elveza.android.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elveza.android.fund.http.RequestCallback;
import com.elveza.android.fund.http.RequestSender;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.net.NetManager;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.network.request.StringResponse;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The app's own senders get their answers from the stand-in server through the app's
 * environment setting: RequestSender over HTTP at the address AppEnvironment builds from the
 * saved base address, and NetManager with the start's service-list request at the saved config
 * root (the quote socket: StandInQuoteTest).
 */
@RunWith(RobolectricTestRunner.class)
public class StandInRequestTest {
    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = StandIn.start(context);
        // Builds the ApiUrls addresses from the saved base address, as the app's start does.
        AppEnvironment.getInstance(context).reload(PrefsHelper.getPreferences(context));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void requestSenderGetsTheCashProductsFromTheStandIn() {
        assertTrue(ApiUrls.cashBagFundsUrl, ApiUrls.cashBagFundsUrl.startsWith(server.baseUrl() + "/"));
        AtomicReference<String> answer = new AtomicReference<>();
        RequestSender.getInstance().sendRequest(context, ApiUrls.cashBagFundsUrl, null, new RequestCallback() {
            @Override
            protected void onSuccess(String result) {
                answer.set(result);
            }

            @Override
            protected void onFailure(String result, Exception e) {
                answer.set("failed: " + e);
            }
        });
        await(() -> answer.get() != null);

        JsonObject json = JsonParser.parseString(answer.get()).getAsJsonObject();
        assertTrue(json.get("Success").getAsBoolean());
        assertEquals(server.funds.inBag("hqb").get(0).code,
                json.getAsJsonArray("Data").get(0).getAsJsonObject().get("fundCode").getAsString());
        assertTrue(server.served().contains("/Business/hqb/GetCashBagFunds"));
    }

    @Test
    public void theStartsServiceListComesFromTheStandInConfigRoot() {
        // FundRootActivity's Protocol_App_Info step: the request UrlConfig builds, its answer
        // handed to UrlConfig.saveUrlConfig as httpCompleted does.
        HttpRequest request = UrlConfig.getInstance().buildAppInfoUrl(context, (short) 0);
        assertTrue(request.url, request.url.startsWith(server.baseUrl() + "/ad/shorturlinfo?"));
        AtomicReference<NetworkResponse> answer = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        NetManager.getInstance().sendRequest(request, false, listener(answer, failure));
        await(() -> answer.get() != null || failure.get() != null);

        assertNotNull(String.valueOf(failure.get()), answer.get());
        UrlConfig.getInstance().saveUrlConfig(context, ((StringResponse) answer.get()).content);
        assertEquals(server.baseUrl() + "/FundMarket/", UrlConfig.marketUrl);
        assertTrue(server.served().contains("/ad/shorturlinfo"));
    }

    /**
     * A listener that keeps the answer or the failure, registered the way the app's own listeners
     * register (RequestCallback, FundRequestManager: NetManager.removeListener).
     */
    private static ResponseListener listener(AtomicReference<NetworkResponse> answer,
                                             AtomicReference<Exception> failure) {
        ResponseListener listener = new ResponseListener() {
            @Override
            public boolean acceptResponse(Request request) {
                return true;
            }

            @Override
            public void completed(NetworkResponse response) {
                answer.set(response);
            }

            @Override
            public void exception(Exception e, RequestError error) {
                failure.set(e);
            }
        };
        NetManager.getInstance().removeListener(listener);
        return listener;
    }

    /** Runs the main looper until the condition holds, at most 15 s. */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }
}

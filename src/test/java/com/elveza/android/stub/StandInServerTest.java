package com.elveza.android.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.network.net.ServerConfig;
import com.elveza.android.network.request.PackageReader;
import com.elveza.android.network.request.RequestBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;

/**
 * The stand-in server answers the start's configuration, update check, fund list and first quote
 * request from its state and the request, and StandIn writes the app's environment setting.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInServerTest {
    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = StandIn.start(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void standInWritesTheAppsSetting() {
        SharedPreferences sp = PrefsHelper.getPreferences(context);
        assertEquals(server.baseUrl(), sp.getString("baseAddress", null));
        assertEquals(server.baseUrl() + "/", sp.getString("configAddress", null));
        assertTrue(server.baseUrl().startsWith("http://127.0.0.1:"));
        assertEquals(server.quoteAddress(), ServerConfig.windowsServer);
        JsonObject saved = JsonParser.parseString(sp.getString("fund_url_config", "")).getAsJsonObject();
        JsonArray list = saved.getAsJsonObject("datas").getAsJsonArray("data");
        for (int i = 0; i < list.size(); i++) {
            assertTrue(list.get(i).getAsJsonObject().get("Url").getAsString().startsWith(server.baseUrl()));
        }
    }

    @Test
    public void updateCheckComparesTheAppVersionWithTheRelease() throws Exception {
        server.area(ConfigHandler.class).latestVersionName = "6.4.0";
        JsonObject older = get("/config/global?appName=ttjj&appVersion=6.3.2&MarketChannel=web");
        JsonObject upgrade = older.getAsJsonObject("datas").getAsJsonArray("UpgradeList").get(0).getAsJsonObject();
        assertEquals("1", upgrade.get("RequireLevel").getAsString());
        assertEquals("6.4.0", upgrade.get("Version").getAsString());
        JsonObject current = get("/config/global?appName=ttjj&appVersion=6.4.0");
        assertEquals("0", current.getAsJsonObject("datas").getAsJsonArray("UpgradeList").get(0)
                .getAsJsonObject().get("RequireLevel").getAsString());
        assertEquals("1", get("/config/global?appName=other&appVersion=6.4.0").get("resultCode").getAsString());
    }

    @Test
    public void fundListIsSentOnlyToAnOlderVersion() throws Exception {
        JsonObject first = get("/Business/home/GetAllFundsDirect?guestversion=-1");
        assertTrue(first.get("Success").getAsBoolean());
        String version = first.getAsJsonObject("Data").get("Version").getAsString();
        assertEquals(server.funds.all().size(), first.getAsJsonObject("Data").getAsJsonArray("Datas").size());
        assertFalse(get("/business/home/getallfundsdirect?guestversion=" + version).get("Success").getAsBoolean());
    }

    @Test
    public void firstQuoteRequestGetsTheMarketDateAndTime() throws Exception {
        server.area(QuoteHandler.class).clock =
                Clock.fixed(Instant.parse("2026-12-14T01:30:05Z"), ZoneId.of("UTC"));
        // The start's request as FundRootActivity builds it, framed as one old-server block.
        RequestBuilder builder = new RequestBuilder(5023);
        builder.writeByte(1);
        builder.writeInt(20261211);
        byte[] data = builder.toByteArray();
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write('{');
        frame.write(5023 & 0xff);
        frame.write(5023 >>> 8);
        frame.write(0x02);
        frame.write(0);
        frame.write(data.length);
        frame.write(0);
        frame.write(data);
        frame.write('}');

        String[] address = server.quoteAddress().split(":");
        try (Socket socket = new Socket(address[0], Integer.parseInt(address[1]))) {
            OutputStream out = socket.getOutputStream();
            out.write(frame.toByteArray());
            DataInputStream in = new DataInputStream(socket.getInputStream());
            assertEquals('{', in.read());
            assertEquals(5023, in.read() | in.read() << 8);
            in.readShort();
            byte[] body = new byte[in.read() | in.read() << 8];
            in.readFully(body);
            assertEquals('}', in.read());
            PackageReader reader = new PackageReader(body);
            assertEquals(20261214, reader.readInt());
            assertEquals(93005, reader.readInt());
        }
        assertEquals(20261211, server.area(QuoteHandler.class).lastClientDate);
    }

    @Test
    public void cashIncomeFollowsTheCashFundsYield() throws Exception {
        String url = server.area(ConfigHandler.class).serviceUrl("FundMarket") + "FundMApi/FundHuoQiBao.ashx";
        server.funds.inBag("hqb").get(0).yield7d = 3.5;
        JsonObject datas = get(url.substring(server.baseUrl().length())).getAsJsonObject("Datas");
        assertEquals("3.5000", datas.get("SYL").getAsString());
        assertEquals("是活期存款的10.0倍", datas.get("Multiple").getAsString());
    }

    @Test
    public void aRestartKeepsTheAddressesAndStartsWithFreshState() throws Exception {
        String base = server.baseUrl(), quotes = server.quoteAddress();
        server.area(ConfigHandler.class).latestVersionName = "7.0";
        server.stop();
        server = StandIn.start(context);
        assertEquals(base, server.baseUrl());
        assertEquals(quotes, server.quoteAddress());
        assertEquals("9.9.0", server.area(ConfigHandler.class).latestVersionName);
    }

    private JsonObject get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}

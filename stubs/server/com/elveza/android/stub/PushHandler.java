// Stand-in for the app's backend: the push message service, its settings and message centre (tests only).
package com.elveza.android.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.elveza.android.stub.ConfigHandler.map;

/**
 * The push service under UrlConfig's FundDynamicPM address (PMRequestHelper's userUrl):
 * SetAppUserManager.ashx takes one form parameter v, the JSON {"header":{"Method":..., ...}}, and
 * answers by its Method: SetIsPush (the 推送设置 switch, kept per device), SetLogin (the device's
 * customer), GetAppMessCenterInfoList (the message centre's page, PIndex / PSize, newest first),
 * SetReadMessCenterTime, GetAndroidMessUnReadCount and SetReadMessNumber. The device report
 * (FundStaticPM/ReportBaseDeviceInfo.html, the same v in the query) records the device.
 * Answers carry Succeed, as FundPMSettingActivity reads it, and Datas for the message list.
 */
public class PushHandler {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One device as the service knows it. */
    public static class Device {
        public boolean push = true;
        public String customerNo = "";
        public String readTime = "";
    }

    /** One message of the message centre; an empty customerNo goes to every device. */
    public static class Message {
        public final long id;
        public final String customerNo, alert, content, time;
        public boolean read;

        Message(long id, String customerNo, String alert, String content, String time) {
            this.id = id;
            this.customerNo = customerNo;
            this.alert = alert;
            this.content = content;
            this.time = time;
        }
    }

    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final List<Message> messages = new ArrayList<>();
    private long nextId = 5001;

    public PushHandler(StubServer server) {
        send("", "欢迎使用基金交易", "开启推送，及时收到交易确认和净值提醒。");
        server.on("/FundDynamicPM/SetAppUserManager.ashx", this::manage);
        server.on("/FundStaticPM/ReportBaseDeviceInfo.html", this::report);
    }

    /** Adds a message for one customer ("" for all), as the service would push it. */
    public synchronized Message send(String customerNo, String alert, String content) {
        Message m = new Message(nextId++, customerNo, alert, content, now());
        messages.add(m);
        return m;
    }

    /** The service's clock, China time (UTC+8): the app reads push times against its Hong Kong clock. */
    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        format.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Hong_Kong"));
        return format.format(new Date());
    }

    private static JsonObject header(StubRequest request) {
        String v = request.param("v", "");
        if (v.isEmpty()) {
            return null;
        }
        JsonObject body = JsonParser.parseString(v).getAsJsonObject();
        return body.has("header") ? body.getAsJsonObject("header") : null;
    }

    private static String text(JsonObject header, String name) {
        return header.has(name) && !header.get(name).isJsonNull() ? header.get(name).getAsString() : "";
    }

    private static String ok(Object datas, String message) {
        return GSON.toJson(map("Succeed", true, "ErrCode", 0, "Message", message, "Datas", datas));
    }

    private static String fail(int code, String message) {
        return GSON.toJson(map("Succeed", false, "ErrCode", code, "Message", message, "Datas", null));
    }

    private synchronized Device device(JsonObject header) {
        return devices.computeIfAbsent(text(header, "DeviceID"), k -> new Device());
    }

    /** The messages a device sees: its customer's and those for all, newest first. */
    private List<Message> visible(String customerNo) {
        List<Message> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (m.customerNo.isEmpty() || m.customerNo.equals(customerNo)) {
                list.add(m);
            }
        }
        return list;
    }

    synchronized String manage(StubRequest request) {
        JsonObject header = header(request);
        if (header == null || text(header, "DeviceID").isEmpty()) {
            return fail(1, "缺少设备号");
        }
        Device device = device(header);
        switch (text(header, "Method")) {
            case "SetIsPush":
                device.push = Boolean.parseBoolean(text(header, "IsPush"));
                return ok(device.push, device.push ? "推送已开启" : "推送已关闭");
            case "SetLogin":
                device.customerNo = text(header, "Cno");
                return ok(true, "");
            case "GetAppMessCenterInfoList": {
                String customerNo = text(header, "CustomerNo");
                List<Message> list = visible(customerNo);
                int size = Math.max(1, parse(text(header, "PSize"), 20));
                int from = Math.min(list.size(), (Math.max(1, parse(text(header, "PIndex"), 1)) - 1) * size);
                List<Object> datas = new ArrayList<>();
                for (Message m : list.subList(from, Math.min(list.size(), from + size))) {
                    datas.add(map("MessageId", m.id, "CustomerNo", m.customerNo, "TargetId", "", "OpenType", 0,
                            "PushUrl", "", "MessageType", 0, "Alert", m.alert, "Content", m.content, "Detail", m.content,
                            "DeviceType", 2, "PushTime", m.time, "Remark", "", "PushType", 0));
                }
                return ok(datas, "");
            }
            case "SetReadMessCenterTime":
                device.readTime = now();
                return ok(true, "");
            case "GetAndroidMessUnReadCount": {
                int unread = 0;
                for (Message m : visible(text(header, "CustomerNo"))) {
                    if (!m.read && m.time.compareTo(device.readTime) > 0) {
                        unread++;
                    }
                }
                return ok(unread, "");
            }
            case "SetReadMessNumber":
                for (Message m : messages) {
                    if (String.valueOf(m.id).equals(text(header, "MID"))) {
                        m.read = true;
                        return ok(true, "");
                    }
                }
                return fail(2, "消息不存在");
            default:
                return fail(3, "未知方法: " + text(header, "Method"));
        }
    }

    /** The device report at start: the device is known from now on, with its customer when it sends one. */
    synchronized String report(StubRequest request) {
        JsonObject header = header(request);
        if (header == null || text(header, "DeviceID").isEmpty()) {
            return fail(1, "缺少设备号");
        }
        Device device = device(header);
        if (!text(header, "CustomerNo").isEmpty()) {
            device.customerNo = text(header, "CustomerNo");
        }
        return ok(true, "");
    }

    private static int parse(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}

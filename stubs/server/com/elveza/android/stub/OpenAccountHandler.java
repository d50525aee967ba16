// Stand-in for the app's backend: the image service of the photo and video account opening
// (tests only).
package com.elveza.android.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The open-account page, {@link #PAGE}, which the global configuration gives as TradeUrl
 * (FundOpenAccountHtml5Activity loads it, with first=true&t=app&appType=..): the mobile number and
 * its SMS code on AccountHandler's opening steps, and the banks a card can be bound from.
 * <p>
 * The image service that the open-account page hands to the app (openLocalIDScanner,
 * openLocalCamera, openAnyChatVideo: imageLoadServerUrl and imageLoadServerUrlOcr), reached as
 * URL?uid=..&hashcode=..&type=.. with the picture as the multipart part "uploadfile"
 * (KaihuWebPresenter.doImageUpdate, UploadPhotoTask):
 * <ul>
 * <li>/kaihu/UploadImage keeps the picture under the applicant (uid) and its type (1 ID card
 * front, 2 back, 3 photo of the person) and answers {"Status":1,"ImageUrl":...,"Type":..}; a
 * request without uid or hashcode, or without a picture, answers {"Status":0,"Message":...}.</li>
 * <li>/kaihu/UploadImageOcr does the same for the ID card pages; it has no recognition engine, so
 * it reads no field from the card ("Ocr":false), and the user types the data on the page.</li>
 * </ul>
 */
public class OpenAccountHandler {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One picture as the service keeps it. */
    public static class Image {
        public String uid;
        public String hashcode;
        public String type;
        public int size;
        public boolean ocr;
        public String url;
    }

    /** The pictures received, in order. */
    public final List<Image> images = Collections.synchronizedList(new ArrayList<>());

    /** The open-account page's path. */
    public static final String PAGE = "/kaihu/index.html";

    private final StubServer server;

    public OpenAccountHandler(StubServer server) {
        this.server = server;
        server.on(PAGE, this::page);
        server.on("/kaihu/UploadImage", request -> upload(request, false));
        server.on("/kaihu/UploadImageOcr", request -> upload(request, true));
    }

    /** The page's first step; on the app's first load (first=true) it takes the title bar over through the "eastmoney" bridge. */
    String page(StubRequest request) {
        StringBuilder banks = new StringBuilder();
        for (String[] bank : AccountHandler.BANKS) {
            banks.append("<li>").append(bank[1]).append("</li>");
        }
        String app = "true".equals(request.param("first", "")) && "app".equals(request.param("t", ""))
                ? "var app=window.eastmoney;if(app){app.JsKeepOriginalBehavior(false,true);app.onTitleRefreshed('验证手机号','');}" : "";
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>开户</title></head><body>"
                + "<h3>验证手机号</h3><p><input id=\"mobile\" type=\"tel\" maxlength=\"11\" placeholder=\"手机号码\">"
                + "<button onclick=\"send()\">获取验证码</button></p><p><input id=\"code\" maxlength=\"6\" placeholder=\"短信验证码\">"
                + "<button onclick=\"verify()\">下一步</button></p><p id=\"tip\"></p><p>可绑定的银行卡：</p><ul>" + banks + "</ul>"
                + "<script>" + app + "var ctx='';function post(path,data,done){var x=new XMLHttpRequest();x.open('POST',path);"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');x.onload=function(){var r=JSON.parse(x.responseText);"
                + "if(r.Success){done(r.Data)}else{document.getElementById('tip').innerText=r.FirstError}};x.send(data)}"
                + "function send(){post('/User/home/SendPhoneVerifyCodeForOpenAccount','MobilePhone='+document.getElementById('mobile').value,"
                + "function(d){ctx=d.ContextID;document.getElementById('tip').innerText='验证码已发送'})}"
                + "function verify(){post('/User/home/VerifyPhoneVerifyCodeForOpenAccount','ContextID='+ctx+'&Code='+document.getElementById('code').value,"
                + "function(){document.getElementById('tip').innerText='手机号已验证，请填写身份信息'})}</script></body></html>";
    }

    synchronized String upload(StubRequest request, boolean ocr) {
        String uid = request.param("uid", "");
        String hashcode = request.param("hashcode", "");
        String type = request.param("type", "");
        if (uid.isEmpty() || hashcode.isEmpty()) {
            return GSON.toJson(map("Status", 0, "Message", "开户申请不存在"));
        }
        int size = filePartSize(request.body);
        if (size <= 0) {
            return GSON.toJson(map("Status", 0, "Message", "图片为空"));
        }
        Image image = new Image();
        image.uid = uid;
        image.hashcode = hashcode;
        image.type = type;
        image.size = size;
        image.ocr = ocr;
        image.url = server.baseUrl() + "/kaihu/image/" + uid + "_" + type + "_" + (images.size() + 1) + ".jpg";
        images.add(image);
        return GSON.toJson(map("Status", 1, "ImageUrl", image.url, "Type", type, "Ocr", false));
    }

    /** The length of the "uploadfile" part of a multipart body (0 when there is none). */
    static int filePartSize(String body) {
        int part = body.indexOf("name=\"uploadfile\"");
        if (part < 0) {
            return 0;
        }
        int boundaryEnd = body.indexOf("\r\n");
        String boundary = boundaryEnd > 0 ? body.substring(0, boundaryEnd) : "";
        int start = body.indexOf("\r\n\r\n", part);
        if (start < 0) {
            return 0;
        }
        start += 4;
        int end = boundary.isEmpty() ? -1 : body.indexOf("\r\n" + boundary, start);
        return (end < 0 ? body.length() : end) - start;
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }
}

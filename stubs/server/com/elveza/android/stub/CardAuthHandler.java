// Stand-in for the app's backend: the debit card authentication service of the card plugin
// (com.valbedor.authplugin), tests only.
package com.elveza.android.stub;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * /CardAuth/cpServer under the app's saved server address (Utils.initContext): a form post of
 * requestXml (the request XML in Base64) and sign (its MD5, upper-case hex; the signature check
 * carries the merchant's own sign inside the XML instead). Each answer is a CpPay XML whose last
 * element &lt;sign&gt; is the MD5 of the answer without it. Applications:
 * <ul>
 * <li>Init: a known merchantId opens a session (sessionId, a 3DES pinKey); else 2001.</li>
 * <li>SignVerify: the card must be known and belong to the holder named (usrName, certType,
 * certNo); answers the card's authType (0 password, 1 SMS), the SMS flags and the card type.</li>
 * <li>BankCardVerify: the card must be known (else 3001).</li>
 * <li>GetDynamicSms / CheckDynamicSms: sends a 6-digit code to the mobile (kept in
 * {@link #smsCodes}) / checks it (else 4001).</li>
 * <li>Pay: the PIN block (ANSI X9.8, 3DES with the session's pinKey) must hold the card's
 * password (else 5001 密码错误); success counts the card in {@link #authenticated}.</li>
 * <li>A request whose sign is wrong answers &lt;errorCode&gt;9904.</li>
 * <li>GET /CardAuth/authBank.jsp?appSysId=..: the supported banks (bank: bankName, cardType).</li>
 * </ul>
 */
public class CardAuthHandler {
    /** One debit card the service knows. */
    public static class Card {
        public String cardNo, holder, idType, idNo, phone, password, authType, cardType;

        public Card(String cardNo, String holder, String idType, String idNo, String phone, String password, String authType) {
            this.cardNo = cardNo;
            this.holder = holder;
            this.idType = idType;
            this.idNo = idNo;
            this.phone = phone;
            this.password = password;
            this.authType = authType;
            this.cardType = "借记卡";
        }
    }

    public final Map<String, Card> cards = new ConcurrentHashMap<>();
    public final Map<String, String> merchants = new ConcurrentHashMap<>();
    /** The supported banks (name, card types), in order. */
    public final Map<String, String> banks = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    /** The SMS code last sent to each mobile. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Cards authenticated by a Pay, with the merchant order. */
    public final Map<String, String> authenticated = new ConcurrentHashMap<>();

    private final Map<String, String> sessions = new ConcurrentHashMap<>(); // sessionId -> pinKey
    private String lastSession;
    private int nextSession = 1;
    private int nextSms = 481516;

    public CardAuthHandler(StubServer server) {
        merchants.put("M0001", "示例商户");
        cards.put("6222020200112233445", new Card("6222020200112233445", "张三", "01", "110101199001011234", "13800001111", "123456", "0"));
        cards.put("6228480012345678901", new Card("6228480012345678901", "李四", "01", "310101198502023456", "13900002222", "654321", "1"));
        banks.put("中国工商银行", "借记卡");
        banks.put("中国农业银行", "借记卡");
        banks.put("招商银行", "借记卡/信用卡");
        server.on("/CardAuth/cpServer", this::cpServer);
        server.on("/CardAuth/authBank.jsp", this::bankList);
    }

    synchronized String cpServer(StubRequest request) throws Exception {
        String encoded = request.param("requestXml", "");
        String xml = new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
        Matcher app = Pattern.compile("application=\"(\\w+)\\.Req\"").matcher(xml);
        if (!app.find()) {
            return answer("Error", "<errorCode>9903</errorCode><errorMessage>报文格式错误</errorMessage>");
        }
        String application = app.group(1);
        String sign = request.param("sign");
        if (!"SignVerify".equals(application) && (sign == null || !sign.equals(md5(xml)))) {
            return answer(application, "<errorCode>9904</errorCode><errorMessage>报文签名错误</errorMessage>");
        }
        switch (application) {
            case "Init": {
                if (!merchants.containsKey(tag(xml, "merchantId"))) {
                    return result(application, "2001", "商户不存在", "");
                }
                String sessionId = "S" + (nextSession++);
                String pinKey = md5(sessionId).substring(0, 32);
                sessions.put(sessionId, pinKey);
                lastSession = sessionId;
                return result(application, "0000", "成功", "<sessionId>" + sessionId + "</sessionId><pinKey>" + pinKey
                        + "</pinKey><configData></configData><configChecksum></configChecksum><pluginSerialNo>P" + sessionId + "</pluginSerialNo>");
            }
            case "SignVerify": {
                Card card = cards.get(tag(xml, "cardNo"));
                if (card == null) {
                    return result(application, "3001", "银行卡不存在", "");
                }
                if (!card.holder.equals(tag(xml, "usrName")) || !card.idNo.equals(tag(xml, "certNo"))
                        || !card.idType.equals(tag(xml, "certType"))) {
                    return result(application, "3002", "持卡人信息不符", "");
                }
                String flags = "1".equals(card.authType) ? "0" : "1";
                return result(application, "0000", "成功", "<authType>" + card.authType + "</authType><smsModeFlag>" + flags
                        + "</smsModeFlag><smsSendFlag>" + flags + "</smsSendFlag><cardType>" + card.cardType + "</cardType>");
            }
            case "BankCardVerify": {
                Card card = cards.get(tag(xml, "cardNo"));
                if (card == null) {
                    return result(application, "3001", "银行卡不存在", "");
                }
                return result(application, "0000", "成功", "<cardType>" + card.cardType + "</cardType>");
            }
            case "GetDynamicSms": {
                String mobile = tag(xml, "mobile");
                String code = String.valueOf(nextSms++);
                smsCodes.put(mobile, code);
                return result(application, "0000", "成功", "");
            }
            case "CheckDynamicSms": {
                String code = smsCodes.get(tag(xml, "mobile"));
                if (code == null || !code.equals(tag(xml, "mobileMac"))) {
                    return result(application, "4001", "验证码错误", "");
                }
                return result(application, "0000", "成功", "");
            }
            case "Pay": {
                String cardNo = tag(xml, "cardNo");
                Card card = cards.get(cardNo);
                if (card == null) {
                    return result(application, "3001", "银行卡不存在", "");
                }
                String pinKey = sessions.get(tag(xml, "sessionId"));
                if (pinKey == null) {
                    return result(application, "2002", "会话已失效", "");
                }
                String pin = tag(xml, "pin");
                if (!pin.isEmpty() && !pin.equals(pinBlock(card.password, cardNo, pinKey))) {
                    return result(application, "5001", "密码错误", "");
                }
                authenticated.put(cardNo, tag(xml, "merchantOrderId"));
                return result(application, "0000", "认证成功", "<cardNo>" + cardNo + "</cardNo><merchantOrderId>"
                        + tag(xml, "merchantOrderId") + "</merchantOrderId>");
            }
            default:
                return result(application, "9905", "不支持的交易", "");
        }
    }

    /** GET /CardAuth/authBank.jsp?appSysId=..: the supported banks for a known merchant. */
    String bankList(StubRequest request) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?><CpPay application=\"BankList.Rsp\">");
        if (!merchants.containsKey(request.param("appSysId", ""))) {
            return xml.append("<respCode>2001</respCode><respDesc>商户不存在</respDesc></CpPay>").toString();
        }
        xml.append("<respCode>0000</respCode><respDesc>成功</respDesc><banks>");
        synchronized (banks) {
            for (Map.Entry<String, String> bank : banks.entrySet()) {
                xml.append("<bank><bankName>").append(bank.getKey()).append("</bankName><cardType>")
                        .append(bank.getValue()).append("</cardType></bank>");
            }
        }
        return xml.append("</banks></CpPay>").toString();
    }

    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1) : "";
    }

    private static String result(String application, String code, String desc, String extra) throws Exception {
        return answer(application, "<respCode>" + code + "</respCode><respDesc>" + desc + "</respDesc>" + extra);
    }

    private static String answer(String application, String inner) throws Exception {
        String head = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><CpPay application=\"" + application + ".Rsp\">" + inner;
        String unsigned = head + "</CpPay>";
        return head + "<sign>" + md5(unsigned) + "</sign></CpPay>";
    }

    static String md5(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : d) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /** The PIN block as the plugin makes it (PinEncryptor): ANSI X9.8, 3DES-ECB, first 8 bytes, hex. */
    static String pinBlock(String pin, String cardNo, String pinKey) throws Exception {
        StringBuilder pinField = new StringBuilder();
        pinField.append(pin.length() < 10 ? "0" : "").append(pin.length()).append(pin);
        while (pinField.length() < 16) {
            pinField.append('F');
        }
        String account = cardNo.substring(cardNo.length() - 13, cardNo.length() - 1);
        String panField = "0000" + account;
        byte[] block = new byte[8];
        for (int i = 0; i < 8; i++) {
            block[i] = (byte) (Integer.parseInt(pinField.substring(2 * i, 2 * i + 2), 16)
                    ^ Integer.parseInt(panField.substring(2 * i, 2 * i + 2), 16));
        }
        byte[] key16 = new byte[16];
        for (int i = 0; i < 16; i++) {
            key16[i] = (byte) Integer.parseInt(pinKey.substring(2 * i, 2 * i + 2), 16);
        }
        byte[] key = new byte[24];
        System.arraycopy(key16, 0, key, 0, 16);
        System.arraycopy(key16, 0, key, 16, 8);
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key)));
        byte[] out = cipher.doFinal(block);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            sb.append(String.format("%02X", out[i] & 0xff));
        }
        return sb.toString();
    }

    /** The pin key of the newest session (for tests that build a PIN block). */
    public String lastPinKey() {
        return lastSession == null ? null : sessions.get(lastSession);
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }
}

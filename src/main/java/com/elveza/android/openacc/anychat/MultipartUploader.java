/*
 * Sends a byte array and text fields as one multipart/form-data POST and returns the response body
 * as a string. uploadMultipart writes each map entry as a text part, then the bytes as a part
 * named uploadfile, then the closing boundary. It reads the reply only on status 200.
 * trustAllCertificates sets the process-wide default TLS socket factory, which later HTTPS
 * connections here pick up.
 */
package com.elveza.android.openacc.anychat;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class MultipartUploader {
    /**
     * Each check is handed to the platform default verifier.
     */
    public static final HostnameVerifier allowAllVerifier = new TrustAllHostnameVerifier();

    public static String uploadMultipart(String url, Map<String, String> formData, byte[] bytes) throws IOException {
        // 用来输入字符的可变长度字符串
        StringBuilder result = new StringBuilder();
        // A random UUID makes it unlikely that field values or file bytes contain the boundary.
        String BOUNDARY = UUID.randomUUID().toString();            //边界标识 随机生成
        String PREFIX = "--";                            //必须有两个-
        String LINE_END = "\r\n";
        String CONTENT_TYPE = "multipart/form-data";    //内容类型
        String CHARSET = "UTF-8";
        int READ_TIMEOUT = 30 * 1000; // 30秒
        HttpURLConnection connection = null;

        URL urlObj = new URL(url);

        // No socket factory or hostname verifier is set on either branch, so HTTPS uses the
        // process defaults.
        if (urlObj.getProtocol().toUpperCase().equals("HTTPS")) {
            HttpsURLConnection https = (HttpsURLConnection) urlObj.openConnection();
            connection = https;
        } else {
            connection = (HttpURLConnection) urlObj.openConnection();
        }

        // Only the read timeout is set; no connect timeout is given.
        connection.setReadTimeout(READ_TIMEOUT);
        // 允许输入流
        connection.setDoInput(true);
        // 允许输出流
        connection.setDoOutput(true);
        // 不允许使用缓存
        connection.setUseCaches(false);
        // 请求方式
        connection.setRequestMethod("POST");
        // 设置连接
        connection.setRequestProperty("connection", "keep-alive");
        // 设置Charset
        connection.setRequestProperty("Charset", CHARSET);
        // 设置内容类型
        connection.setRequestProperty("Content-Type", CONTENT_TYPE + ";" + "boundary=" + BOUNDARY);


        StringBuilder sb = new StringBuilder();

        // 上传其他的参数
        for (Map.Entry<String, String> entry : formData.entrySet()) {
            sb.append(PREFIX);
            sb.append(BOUNDARY);
            sb.append(LINE_END);

            // 上传参数
            sb.append("Content-Disposition: form-data; name=" + "\"" + entry.getKey() + "\"" + LINE_END);
            sb.append("Content-Type: text/plain; charset=" + CHARSET + LINE_END);
            sb.append("Content-Transfer-Encoding: 8bit" + LINE_END);
            sb.append(LINE_END);
            sb.append(entry.getValue());
            sb.append(LINE_END);
        }
        // 上传文件
        DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
        dos.write(sb.toString().getBytes());

        StringBuilder sbFileName = new StringBuilder();
        sbFileName.append(PREFIX);
        sbFileName.append(BOUNDARY);
        sbFileName.append(LINE_END);
        sbFileName.append("Content-Disposition: form-data; name=\"uploadfile\"; filename=\"" + "" + "\"" + LINE_END);
        sbFileName.append("Content-Type: application/octet-stream; charset=" + CHARSET + LINE_END);
        sbFileName.append(LINE_END);


        dos.write(sbFileName.toString().getBytes());
        dos.write(bytes);    //需要传输的数据
        dos.write(LINE_END.getBytes());

        byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes();   //结尾
        dos.write(end_data);

        dos.flush();

        // 获取响应码 200=成功
        // 当响应成功 获取响应的流
        InputStream inputStream = null;

        // Completes the exchange and reads the status; write or network failures surface as
        // IOException.
        int responseCode = connection.getResponseCode();
        if (responseCode == 200) {
            inputStream = connection.getInputStream();

            byte[] buffer = new byte[1024];
            int len;
            ByteArrayOutputStream body = new ByteArrayOutputStream();

            // Collects the response in 1024-byte chunks, then decodes the whole body as UTF-8.
            while ((len = inputStream.read(buffer)) > 0) {
                body.write(buffer, 0, len);
            }
            result.append(new String(body.toByteArray(), "utf-8"));
        }
        // Any status other than 200 returns null; a 200 with an empty body returns an empty
        // string.
        if (inputStream == null) {
            return null;
        }
        return result.toString();
    }

    // 使用系统默认的证书校验
    public static void trustAllCertificates() {
        // Null key and trust managers make the context use the platform defaults. Its factory
        // becomes the default for every HttpsURLConnection opened later in the process. On failure
        // the exception is printed and the previous default stays.
        try {
            SSLContext sslc = SSLContext.getInstance("TLS");
            sslc.init(null, null, new java.security.SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sslc.getSocketFactory());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

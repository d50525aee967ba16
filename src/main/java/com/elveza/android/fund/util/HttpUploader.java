/*
 * Sends a byte array as a multipart/form-data POST. One text part goes first for each entry in
 * params, and the method returns the response body decoded as UTF-8 when the status is 200,
 * otherwise null. uploadFileMultipart names the file part after fieldName and labels it
 * image/jpeg. postMultipart always names it uploadfile and labels it application/octet-stream. For
 * HTTPS, both first call initSslContext, which replaces the process-wide default socket factory,
 * and then attach hostnameVerifier.
 */
package com.elveza.android.fund.util;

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
import javax.net.ssl.SSLSocketFactory;

public class HttpUploader {
	

	public static String uploadFileMultipart(String actionUrl,String fieldName,Map<String,String> params, byte[] img) throws IOException{

		StringBuilder response = new StringBuilder();
		// A random UUID serves as the boundary, so it is unlikely to appear inside the field
		// values or the file bytes.
		String BOUNDARY = UUID.randomUUID().toString(); //边界标识 随机生成  
		String PREFIX = "--" , LINE_END = "\r\n";  

		URL url = new URL(actionUrl);
		HttpURLConnection conn;
		// The protocol check ignores case; any other scheme is opened as a plain
		// HttpURLConnection.
		if(url.getProtocol().toUpperCase().equals("HTTPS")){  
	            // This must run before openConnection, so the new connection picks up the default
	            // socket factory installed here.
	            initSslContext();  
	            HttpsURLConnection https = (HttpsURLConnection)url.openConnection();  
	            https.setHostnameVerifier(hostnameVerifier);  
	            conn = https;  
	        } else {  
	            conn = (HttpURLConnection) url.openConnection(); 
	        } 
		// Read timeout 3 s and connect timeout 10 s, both in milliseconds.
		conn.setReadTimeout(3000);
		conn.setConnectTimeout(10000);
		conn.setDoInput(true);//允许输入  
		conn.setDoOutput(true);//允许输出  
		conn.setUseCaches(false); //不允许使用缓存  
		conn.setRequestMethod("POST");  
		conn.setRequestProperty("connection", "keep-alive");  
		conn.setRequestProperty("Charset", "UTF-8");  
		conn.setRequestProperty("Content-Type", "multipart/form-data;boundary="+BOUNDARY);  

	    //构建请求参数  
	    StringBuilder sb = new StringBuilder();  
	    // Each field becomes one part: boundary line, headers, blank line, value, CRLF. Keys and
	    // values are written exactly as given.
	    for (Map.Entry<String,String> entry : params.entrySet()) {//构建表单字段内容   
	        sb.append(PREFIX);  
	        sb.append(BOUNDARY);  
	        sb.append(LINE_END);  
	        sb.append("Content-Disposition: form-data; name=\""+ entry.getKey() +"\"" + LINE_END);  
	        sb.append("Content-Type: text/plain; charset=" + "UTF-8" + LINE_END);  
	        sb.append("Content-Transfer-Encoding: 8bit" + LINE_END);  
	        sb.append(LINE_END);  
	        sb.append(entry.getValue());  
	        sb.append(LINE_END);  
	    }  
	    //写入请求参数  
	    DataOutputStream outStream = new DataOutputStream( conn.getOutputStream()); 
	    // getBytes uses the platform default charset, while the part headers declare UTF-8.
	    outStream.write(sb.toString().getBytes());  
	    
	    
		// The file part has an empty filename; only the field name and the content type describe
		// it.
		String headparams = "Content-Disposition: form-data; " + "name=\""+ fieldName +"\"" + "; filename=\"" + "" + "\""+ LINE_END 
	      + "Content-Type: " + "image/jpeg"+LINE_END  
	      + LINE_END;  
	    
	  //请求正文信息  
	    sb = new StringBuilder();  
	    sb.append(PREFIX);  
	    sb.append(BOUNDARY);  
	    sb.append(LINE_END);  
	    //发送文件数据  
	    outStream.write(sb.toString().getBytes());  
	    outStream.write(headparams.getBytes());
	    outStream.write(img);  
	    outStream.write(LINE_END.getBytes());  
	    // The closing delimiter with two trailing dashes ends the body; without it the server
	    // cannot know the last part is complete.
	    byte[] end_data = ("--" + BOUNDARY + "--"+ LINE_END).getBytes();  
	    outStream.write(end_data);  
	    outStream.flush();  
	    
	    InputStream in = null;
	  //得到响应码  
	    int res =conn.getResponseCode();  
	    // Any status other than 200 leaves in null, which the return maps to null. A 200 with an
	    // empty body returns an empty string.
	    if(res==200){  
	        in = conn.getInputStream();  
	        byte[] buffer = new byte[1024];
	        int count = 0;
	        // The chunks are collected first and decoded once, so a multibyte UTF-8 character split
	        // across the 1024-byte buffer stays whole.
	        ByteArrayOutputStream body = new ByteArrayOutputStream();
	        while ((count = in.read(buffer)) > 0) {
	        	body.write(buffer, 0, count);
	        }
	        response.append(new String(body.toByteArray(), "utf-8"));
	        
	    }   
	    
	    return ((in == null) ? null: response.toString());
		
	}
	
	
	/**
	 * Shared by every HTTPS upload in this class.
	 */
	public final static HostnameVerifier hostnameVerifier = new SystemHostnameVerifier();  
	
	 /**
	  * Builds a TLS context with the default key and trust managers and installs its factory as
	  * the default for every HttpsURLConnection created afterwards in the process. A failure is
	  * only printed, leaving the previous default in place.
	  */
	 public static void initSslContext() {  
	        try {  
	            SSLContext sslContext = SSLContext.getInstance("TLS");  
	            // 使用系统默认的证书校验
	            sslContext.init(null, null, new SecureRandom());  
	            // 从上述SSLContext对象中得到SSLSocketFactory对象  
	            SSLSocketFactory ssf = sslContext.getSocketFactory();  
	            HttpsURLConnection.setDefaultSSLSocketFactory(ssf);  
	        } catch (Exception e) {  
	            e.printStackTrace();  
	       }
	    }  
	
	public static String postMultipart(String actionUrl,Map<String,String> params, byte[] img) throws IOException{

		StringBuilder response = new StringBuilder();
		String BOUNDARY = UUID.randomUUID().toString(); //边界标识 随机生成  
		String PREFIX = "--" , LINE_END = "\r\n";  

		URL url = new URL(actionUrl);
		HttpURLConnection conn;
		if(url.getProtocol().toUpperCase().equals("HTTPS")){  
	            initSslContext();  
	            HttpsURLConnection https = (HttpsURLConnection)url.openConnection();  
	            https.setHostnameVerifier(hostnameVerifier);  
	            conn = https;  
	        } else {  
	            conn = (HttpURLConnection) url.openConnection(); 
	        }  

		// Read timeout 30 s. No connect timeout is set here, so the connection's default applies.
		conn.setReadTimeout(30000);

		conn.setDoInput(true);//允许输入  
		conn.setDoOutput(true);//允许输出  
		conn.setUseCaches(false); //不允许使用缓存  
		conn.setRequestMethod("POST");  
		conn.setRequestProperty("connection", "keep-alive");  
		conn.setRequestProperty("Charset", "UTF-8");  
		conn.setRequestProperty("Content-Type", "multipart/form-data;boundary="+BOUNDARY);  

	    //构建请求参数  
	    StringBuilder sb = new StringBuilder();  
	    for (Map.Entry<String,String> entry : params.entrySet()) {//构建表单字段内容   
	        sb.append(PREFIX);  
	        sb.append(BOUNDARY);  
	        sb.append(LINE_END);  
	        sb.append("Content-Disposition: form-data; name=\""+ entry.getKey() +"\"" + LINE_END);  
	        sb.append("Content-Type: text/plain; charset=" + "UTF-8" + LINE_END);  
	        sb.append("Content-Transfer-Encoding: 8bit" + LINE_END);  
	        sb.append(LINE_END);  
	        sb.append(entry.getValue());  
	        sb.append(LINE_END);  
	    }  
	    //写入请求参数  
	    DataOutputStream outStream = new DataOutputStream( conn.getOutputStream()); 
	    outStream.write(sb.toString().getBytes());  
	    
	    
		// Same framing as uploadFileMultipart, but with a fixed field name and a generic binary
		// content type.
		String headparams = "Content-Disposition: form-data; " + "name=\"uploadfile" + "\"; filename=\"" + "" + "\""+ LINE_END 
	      + "Content-Type: " + "application/octet-stream; charset="+ "UTF-8" +LINE_END  + LINE_END;  
	    
	  //请求正文信息  
	    sb = new StringBuilder();  
	    sb.append(PREFIX);  
	    sb.append(BOUNDARY);  
	    sb.append(LINE_END);  
	    //发送文件数据  
	    outStream.write(sb.toString().getBytes());  
	    outStream.write(headparams.getBytes());
	    outStream.write(img);  
	    outStream.write(LINE_END.getBytes());  
	    byte[] end_data = ("--" + BOUNDARY + "--"+ LINE_END).getBytes();  
	    outStream.write(end_data);  
	    outStream.flush();  
	    
	    InputStream in = null;
	  //得到响应码  
	    int res =conn.getResponseCode();  
	    if(res==200){  
	        in = conn.getInputStream();  
	        byte[] buffer = new byte[1024];
	        int count = 0;
	        ByteArrayOutputStream body = new ByteArrayOutputStream();
	        while ((count = in.read(buffer)) > 0) {
	        	body.write(buffer, 0, count);
	        }
	        response.append(new String(body.toByteArray(), "utf-8"));
	        
	    }   
	    
	    return ((in == null) ? null: response.toString());
		
	}
	
}

package com.valbedor.authplugin.other;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.security.KeyStore;

/**
 * One exchange with the authentication service: the address and the form body (posted through
 * StringBodyProducer), executed by RequestSender or SellClickListener; the answer is the service's
 * XML, or null for a status other than 200.
 */
public class ServerResponse {
    final String url;
    final StringBodyProducer producer;

    public ServerResponse(String url, String body) {
        this.url = url;
        producer = new StringBodyProducer(this);
        producer.name = "requestXml";
        producer.body = body;
    }

    public String execute() throws Exception {
        BasicHttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, 30000);
        HttpConnectionParams.setSoTimeout(params, 30000);
        DefaultHttpClient client = new DefaultHttpClient(params);
        if (url.toLowerCase().startsWith("https")) {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);
            client.getConnectionManager().getSchemeRegistry()
                    .register(new Scheme("https", new TrustAllSocketFactory(trustStore), 443));
        }
        HttpPost post = new HttpPost(url);
        EntityTemplate entity = new EntityTemplate(producer);
        entity.setContentType("application/x-www-form-urlencoded; charset=UTF-8");
        post.setEntity(entity);
        HttpResponse response = client.execute(post);
        if (response.getStatusLine().getStatusCode() != 200) {
            return null;
        }
        return EntityUtils.toString(response.getEntity(), "UTF-8");
    }
}

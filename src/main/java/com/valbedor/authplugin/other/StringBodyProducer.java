/*
 * Content producer that writes its body string to the request stream in the platform default
 * charset, flushes without closing the stream, and rethrows any failure unchecked.
 */
package com.valbedor.authplugin.other;

import java.io.DataOutputStream;
import java.io.OutputStream;

import org.apache.http.entity.ContentProducer;

class StringBodyProducer implements ContentProducer {
    public String name;
    public String body;
    
    final ServerResponse owner;
    
    StringBodyProducer(ServerResponse response) {
        owner = response;
    }

    public void writeTo(OutputStream os) {
        try{
            DataOutputStream dataoutputstream = new DataOutputStream(os);
            dataoutputstream.write(body.getBytes());
            dataoutputstream.flush();
        }catch(Throwable e)
        {
            throw StringBodyProducer.<RuntimeException>sneakyThrow(e);
        }

    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not,
        // propagates unwrapped; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

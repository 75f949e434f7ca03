/*
 * Sends a byte payload to a URL over HttpURLConnection and returns the response body. It returns
 * null on any exception or non-200 status. post delegates to doPost, which opens the connection,
 * gzips large bodies, writes the body and reads the reply. The connection is disconnected in the
 * finally block on every path.
 */
package com.ph;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

public class HttpUtil {
    public static byte[] post(String uri, byte[] data) {
        return doPost(uri, data, true);
    }

    private static byte[] doPost(String uri, byte[] data, boolean entity) {
        HttpURLConnection conn = null;
        try {
            int len = data == null ? 0 : data.length;
            // 10000 is the connect timeout in milliseconds. A null or empty body turns the request
            // into a GET.
            conn = openConnection(uri, len, 10000, entity);

            if (len > 0) {
                // Bodies over 10240 bytes are gzipped, and Content-Length reports the compressed
                // size. For example, 20,000 bytes that compress to 6,000 are sent with
                // Content-Length 6000 and gzip encoding, while 10,240 bytes or fewer go unchanged.
                if (len > 10240) {
                    data = gzip(data);
                    len = data.length;
                    conn.setRequestProperty("Content-Encoding", "gzip");
                }
                conn.setRequestProperty("Content-Length", String.valueOf(len));
                OutputStream out = conn.getOutputStream();
                out.write(data);
            }

            // Any status other than 200, including other 2xx codes, returns null.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return readStream(conn.getInputStream());
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(baos);
        gzip.write(data);
        // close writes the gzip trailer, so toByteArray must come after it.
        gzip.close();
        return baos.toByteArray();
    }

    private static HttpURLConnection openConnection(String uri, int len, int timeout, boolean entity) throws IOException {
        URL url = new URL(uri);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(timeout);
        conn.setUseCaches(false);
        if (len > 0) {
            conn.setDoInput(true);
            // Enables getOutputStream for the body; with no body the request stays a GET.
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty(
                    "Content-Type", "application/octet-stream");
        } else {
            conn.setRequestMethod("GET");
        }

        return conn;
    }

    private static byte[] readStream(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Reads in 4096-byte chunks until end of stream; an I/O error discards the partial
            // data and returns null.
            byte[] buf = new byte[0x1000];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }
}

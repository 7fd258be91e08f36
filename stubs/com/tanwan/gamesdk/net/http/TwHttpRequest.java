package com.tanwan.gamesdk.net.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in of the host's form POST, sent with HttpURLConnection on the caller's thread. When the
 * system property tw.http.base is set (for example http://127.0.0.1:8080), it replaces the URL's
 * scheme and host, so that a run reaches a server on this machine.
 */
public class TwHttpRequest {
    public static final String BASE_PROPERTY = "tw.http.base";
    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public TwHttpRequest url(String url) {
        this.url = url;
        return this;
    }

    public TwHttpRequest addParams(String key, String value) {
        params.put(key, value == null ? "" : value);
        return this;
    }

    public TwHttpRequest build() {
        return this;
    }

    public void execute(CommomCallBack callBack) {
        try {
            URL target = new URL(url);
            String base = System.getProperty(BASE_PROPERTY);
            if (base != null) {
                target = new URL(base + target.getFile());
            }
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) target.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                callBack.onFailure(status, connection.getResponseMessage());
                return;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(body);
            }
            callBack.onSucceed(body.toString(StandardCharsets.UTF_8), url, this);
        } catch (IOException e) {
            callBack.onFailure(-1, e.getMessage());
        }
    }
}

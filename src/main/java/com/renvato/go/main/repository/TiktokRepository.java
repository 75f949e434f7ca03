package com.renvato.go.main.repository;

import android.content.Context;

import com.renvato.go.api.entity.main.TiktokBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The demo feed the app ships: the videos of assets/tiktok_data.json (a JSON array of TiktokBean).
 */
public class TiktokRepository {

    private static final String DATA_FILE = "tiktok_data.json";

    /** A new list on each call; empty when the file can't be read. */
    public static List<TiktokBean> getTiktokList(Context context) {
        try (InputStream in = context.getAssets().open(DATA_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            List<TiktokBean> list = TiktokBean.arrayTiktokBeanFromData(new String(out.toByteArray(), StandardCharsets.UTF_8));
            return list == null ? new ArrayList<>() : list;
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}

package com.talroria.ywkjee.Util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads a JSON file from assets (e.g. "province.json") as one string; "" when it can't be read.
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine drops the line breaks, so the lines are joined without them. That is
                // harmless for JSON, where newlines only ever appear as whitespace.
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            // A missing file returns ""; an error partway through returns the text read up to that
            // point.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}

/*
 * Reads the "ibm.json" asset once, parses it with Gson into KLineEntity objects, runs
 * DataHelper.calculate over them and keeps the result in a static cache. getData then returns a
 * slice of that cached list counted back from its end, so the newest entries come first when
 * offset is 0.
 */
package com.obverex.dlexchange.activity.k_line.test;

import android.content.Context;

import com.github.fujianlian.klinechart.DataHelper;
import com.github.fujianlian.klinechart.KLineEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 模拟数据工具类
 */
public class DataRequest {

    /**
     * Shared by all calls. It is null until the first getALL and is never reset, so the Context
     * used on that first call decides the contents.
     */
    private static List<KLineEntity> datas = null;

    /**
     * 从json中获取数据
     *
     * @param fileName 文件名
     * @return 读到的字符串数据
     */
    public static String getStringFromAssert(Context context, String fileName) {
        try {
            InputStream inputStream = context.getResources().getAssets().open(fileName);
            int len = inputStream.available();
            byte[] bytes = new byte[len];
            inputStream.read(bytes);
            return new String(bytes, 0, len, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure while opening or reading the asset ends here and yields an empty string.
        return "";
    }


    /**
     * 将所有的json字符串转为集合
     */
    public static List<KLineEntity> getALL(Context context) {
        if (datas == null) {
            Gson gson = new Gson();
            String json = DataRequest.getStringFromAssert(context, "ibm.json");
            List<KLineEntity> list = gson.fromJson(json, new TypeToken<List<KLineEntity>>() {
            }.getType());
            // The list is passed through DataHelper.calculate before it is cached, so every later
            // caller gets the processed entities.
            DataHelper.calculate(list);
            datas = list;
        }
        return datas;
    }

    /**
     * 逆序获取数据
     *
     * @param offset 要获取的数据偏移量
     * @param count  一次性获取的条数
     */
    public static List<KLineEntity> getData(Context context, int offset, int count) {
        List<KLineEntity> list = new ArrayList<>();
        List<KLineEntity> all = getALL(context);
        //注意越界问题
        int start = Math.max(0, all.size() - 1 - offset - count);
        // Example with 100 entries, offset 0 and count 20: start = max(0, 100-1-0-20) = 79 and end
        // = min(100, 100) = 100, so indices 79 to 99 are copied. If offset is at least the list
        // size, end is 0 or less and the result is empty.
        int end = Math.min(all.size(), all.size() - offset);

        for (int i = start; i < end; i++) {
            list.add(all.get(i));
        }
        return list;
    }


}

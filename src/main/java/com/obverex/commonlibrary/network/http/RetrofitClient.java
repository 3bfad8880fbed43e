/*
 * Holds one Retrofit instance built on RequestClient's OkHttpClient, with Gson conversion and
 * RxJava2 call adapters. It also stores the base URL and project name that every endpoint is built
 * from. init must run first; newInit, create and the URL helpers throw IllegalStateException until
 * it has. Retrofit's base is base + "/" + project + "/service/". Download and upload URLs are
 * built by hand from the same two stored values.
 */
package com.obverex.commonlibrary.network.http;

import java.util.Date;

import org.json.JSONArray;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private Retrofit mRetrofit;
    /**
     * Defaults used when init gets null; createRequestUrl overwrites them.
     */
    private String baseUrl = "http://192.168.103.100:8080";
    private String projectName = "wxtoken";
    private static RetrofitClient mRetrofitClient;

    private RetrofitClient() {
    }

    /**
     * 单例模式
     */
    public static RetrofitClient get() {
        if (mRetrofitClient == null) {
            synchronized (RetrofitClient.class) {
                if (mRetrofitClient == null) {
                    mRetrofitClient = new RetrofitClient();
                }
            }
        }
        return mRetrofitClient;
    }

    /**
     * 使用默认地址和项目名初始化
     */
    public static void init() {
        // Null arguments keep the default base URL and project name.
        init(null, null);
    }

    public static void init(String baseUrl, String projectName) {
        // Only the first call builds Retrofit. Later calls, even with other arguments, change
        // nothing, so use newInit to switch servers.
        if (get().mRetrofit == null) {
            get().mRetrofit = new Retrofit.Builder()
                    .client(RequestClient.getInstance().getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(mRetrofitClient.createRequestUrl(baseUrl, projectName))
                    .build();
        }
    }

    public static void newInit(String url, String project) {
        checkInstanceNotNull();
        get().mRetrofit = mRetrofitClient.mRetrofit.newBuilder()
                .baseUrl(mRetrofitClient.createRequestUrl(url, project))
                .build();
    }

    private String createRequestUrl(String baseUrl, String projectName) {
        if (baseUrl != null) this.baseUrl = baseUrl;
        if (projectName != null) this.projectName = projectName;
        return new StringBuilder(this.baseUrl)
                .append("/")
                .append(this.projectName)
                .append("/service/")
                .toString();
    }

    private static void checkInstanceNotNull() {
        if (get().mRetrofit == null) {
            throw new IllegalStateException(
                    "retrofit client not init, "
                            + "you can invocation method RetrofitClient.init() in application"
            );
        }
    }

    public static <T> T create(Class<T> service) {
        if(service == null){
            throw new IllegalStateException("api service is null!");
        }
        checkInstanceNotNull();
        return get().mRetrofit.create(service);
    }

    /**
     * Params become a JSON array, e.g. (5, "a") gives params=[5,"a"]. The millisecond timestamp
     * makes each URL distinct.
     */
    public static String createImageUrl(String serviceName, String methodName, String imgType, Object... params) {
        checkInstanceNotNull();
        StringBuilder url = new StringBuilder();
        url.append(get().baseUrl).append("/")
                .append(get().projectName).append("/")
                .append("download/")
                .append(serviceName).append("/")
                .append(methodName);
        JSONArray paramJsonArray = new JSONArray();
        for (Object param : params) {
            paramJsonArray.put(param);
        }
        url.append("?params=").append(paramJsonArray.toString())
                .append("&fileName=").append(imgType)
                .append("&_=").append(new Date().getTime());
        return url.toString();
    }

    public static String createUploadFileUrl(String serviceName, String methodName, Object... params) {
        checkInstanceNotNull();
        return get().baseUrl + "/" + get().projectName + "/upload/" + serviceName + "/" + methodName;
    }
}

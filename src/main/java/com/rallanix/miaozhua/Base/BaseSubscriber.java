/*
 * Reads each raw HTTP body from a Reactive Streams publisher and parses it with Gson into a
 * BaseResponse of the TypeToken's type. It then routes the result to a NetworkCallback. A success
 * code with data or the 成功 message, or a "-520" code, goes to onSuccess. Empty bodies, other
 * codes, JSON syntax errors and read failures go to onError.
 */
package com.rallanix.miaozhua.Base;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.rallanix.miaozhua.Common.Constants;
import com.rallanix.miaozhua.Common.network.NetworkCallback;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 自定义Subscriber
 */
public class BaseSubscriber<T> implements Subscriber<ResponseBody> {

    /**
     * May be null; every call on it is guarded, so a null callback discards both success and
     * error.
     */
    private NetworkCallback<T> mNetworkCallback; //数据回调

    private TypeToken typeToken; //界面返回类型

    public BaseSubscriber(NetworkCallback<T> networkCallback, TypeToken typeToken) {
        mNetworkCallback = networkCallback;
        this.typeToken = typeToken;
    }

    /**
     * Unbounded demand lets the publisher push every body without further request calls.
     */
    @Override
    public void onSubscribe(Subscription s) {
        //请求订阅数据 Long.MAX_VALUE
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(ResponseBody responseBody) {

        try {
            //读取返回数据
            String result = new String(responseBody.bytes());
            // An empty body never reaches the parser and is reported as a NullPointerException,
            // the same signal used for a non-success code.
            if (!TextUtils.isEmpty(result)) {
                //解析界面返回数据
                BaseResponse response = (BaseResponse) json2Obj(result, typeToken.getType());

                //成功的结果
                if (response != null
                        && TextUtils.equals(response.code, Constants.HTTP_RESULT_SUCCESS)
                        && (response.data != null || TextUtils.equals(response.msg, "成功"))) {
                    // Success needs code "0" plus non-null data or msg "成功".
                    if (mNetworkCallback != null)
                        mNetworkCallback.onSuccess(response, result);

                    // code 为 -520 时也交给成功回调处理
                } else if (response != null && TextUtils.equals(response.code, "-520")) {
                    // The data and msg checks are skipped here, so a response with code "-520" and
                    // null data still reaches onSuccess.
                    if (mNetworkCallback != null)
                        mNetworkCallback.onSuccess(response, result);

                } else {
                    //返回码不为 0
                    onError(new NullPointerException());
                }

            } else {
                //返回为空 也是错误
                onError(new NullPointerException());
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed body read goes through this class's own onError, so the callback receives
            // the IOException itself.
            onError(e);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (mNetworkCallback != null)
            mNetworkCallback.onError(t);
    }

    @Override
    public void onComplete() {
    }


    // 解析
    public Object json2Obj(String json, Type type) {
        Object obj = null;
        try {
            // A syntax error leaves obj null, which onNext then reports as a NullPointerException.
            obj = new Gson().fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return obj;
    }
}

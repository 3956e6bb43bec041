/*
 * Parses a JSON string with Gson into a BaseResponse of the TypeToken's type, returning null when
 * Gson reports a syntax error.
 */
package com.rallanix.miaozhua.Common;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.rallanix.miaozhua.Base.BaseResponse;

/**
 * 解析返回的数据
 */
public class ResponseConverter<T> {

    public BaseResponse<T> json2Obj(String json, TypeToken type) {

        BaseResponse<T> obj = null;
        try {
            obj = new Gson().fromJson(json, type.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return obj;
    }
}

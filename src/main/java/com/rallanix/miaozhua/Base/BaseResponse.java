package com.rallanix.miaozhua.Base;

/**
 * Envelope of every server reply: {"code": ..., "msg": ..., "data": ...}. Gson reads a numeric
 * code into the String, so code 0 arrives as "0".
 */
public class BaseResponse<T> {

    public String code;

    public String msg;

    public T data;
}

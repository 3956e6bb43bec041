package com.rallanix.miaozhua.Common.network;

import com.rallanix.miaozhua.Base.BaseResponse;

/**
 * Result of one request, delivered on the main thread by BaseSubscriber. body is the raw JSON
 * text of the reply.
 */
public interface NetworkCallback<T> {

    void onSuccess(BaseResponse<T> response, String body);

    void onError(Throwable t);
}

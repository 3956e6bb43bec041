/*
 * Declares the server API as Retrofit methods, each returning a Flowable of the raw ResponseBody.
 * That is the input type BaseSubscriber takes, so parsing and the success-code check happen in the
 * subscriber. Most methods are form-encoded POSTs whose @FieldMap entries become form fields, and
 * Retrofit rejects a null key or value in that map. The paths start with "/", so Retrofit resolves
 * them against the host of the base URL and drops any path part the base URL has. Each returned
 * Flowable sends its request only when subscribed, and sends it again on every new subscription.
 */
package com.rallanix.miaozhua.Common.network;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit + Rxjava  Api
 * 获取界面
 */
public interface ApiService {

    // 登陆注册
    @FormUrlEncoded
    @POST("/user/phonelogin")
    Flowable<ResponseBody> login(@FieldMap Map<String, Object> map);

    // 获取验证码
    @FormUrlEncoded
    @POST("/user/sendcode")
    Flowable<ResponseBody> loginCode(@FieldMap Map<String, Object> map);

    // 微信登陆
    @FormUrlEncoded
    @POST("/user/wechatlogin")
    Flowable<ResponseBody> WXlogin(@FieldMap Map<String, Object> map);

    // QQ登陆
    @FormUrlEncoded
    @POST("/user/qqlogin")
    Flowable<ResponseBody> QQlogin(@FieldMap Map<String, Object> map);

    // 获取房间状态
    @FormUrlEncoded
    @POST("/machine/list/status")
    Flowable<ResponseBody> getRoom(@FieldMap Map<String, Object> map);

    /**
     * Takes the full request address at call time: an absolute URL replaces the base URL, while a
     * relative one is resolved against it. It sends no body, so any parameters must already be in
     * the passed string.
     */
    @GET
    Flowable<ResponseBody> roomStatusList(@Url String url);

    // 按商户获取房间列表
    @FormUrlEncoded
    @POST("/machine/listbymerchant")
    Flowable<ResponseBody> getListbyMerchant(@FieldMap Map<String, Object> map);

    // 获取房间列表
    @FormUrlEncoded
    @POST("/machine/list")
    Flowable<ResponseBody> getRoomList(@FieldMap Map<String, Object> map);


    // 进入游戏
    @FormUrlEncoded
    @POST("/machine/enterwatch")
    Flowable<ResponseBody> watch(@FieldMap Map<String, Object> map);


    // 开始游戏
    @FormUrlEncoded
    @POST("/machine/startgame")
    Flowable<ResponseBody> startGame(@FieldMap Map<String, Object> map);


    // 蹲点
    @FormUrlEncoded
    @POST("/machine/waitqueue")
    Flowable<ResponseBody> waitQueue(@FieldMap Map<String, Object> map);


    // 等待中 退出队列 : machine/quitqueue
    @FormUrlEncoded
    @POST("/machine/quitqueue")
    Flowable<ResponseBody> quitQueue(@FieldMap Map<String, Object> map);

    // 退出游戏 : machine/quitwatch
    @FormUrlEncoded
    @POST("/machine/quitwatch")
    Flowable<ResponseBody> quitWatch(@FieldMap Map<String, Object> map);


    // 移动位置
    @FormUrlEncoded
    @POST("/machine/directionctl")
    Flowable<ResponseBody> directionctl(@FieldMap Map<String, Object> map);

    // 点下抓
    @FormUrlEncoded
    @POST("/machine/catchpress")
    Flowable<ResponseBody> catchpress(@FieldMap Map<String, Object> map);


    // 获取奖品
    @FormUrlEncoded
    @POST("/machine/getaward")
    Flowable<ResponseBody> getAward(@FieldMap Map<String, Object> map);

    // 获取红包列表 /rp/list
    @FormUrlEncoded
    @POST("/rp/list")
    Flowable<ResponseBody> rpList(@FieldMap Map<String, Object> map);

    // 红包分享
    @FormUrlEncoded
    @POST("/user/redpackets/share")
    Flowable<ResponseBody> getRedShare(@FieldMap Map<String, Object> map);

    // 获取推送消息
    @FormUrlEncoded
    @POST("/push/list")
    Flowable<ResponseBody> getPushList(@FieldMap Map<String, Object> map);


    // 签到 /user/checkin
    @FormUrlEncoded
    @POST("/user/checkin")
    Flowable<ResponseBody> checkin(@FieldMap Map<String, Object> map);

    // 登出
    @FormUrlEncoded
    @POST("/user/logout")
    Flowable<ResponseBody> loginout(@FieldMap Map<String, Object> map);

    // 获取达成值
    @FormUrlEncoded
    @POST("/user/achievement")
    Flowable<ResponseBody> achievement(@FieldMap Map<String, Object> map);

    // 邀请注册
    @FormUrlEncoded
    @POST("/user/invreg")
    Flowable<ResponseBody> invreg(@FieldMap Map<String, Object> map);

    // 邀请用户记录
    @FormUrlEncoded
    @POST("/user/invreglist")
    Flowable<ResponseBody> invregList(@FieldMap Map<String, Object> map);


    // 获取礼品类型
    @FormUrlEncoded
    @POST("/award/type")
    Flowable<ResponseBody> getTypeList(@FieldMap Map<String, Object> map);

    // 获取礼品列表
    @FormUrlEncoded
    @POST("/award/list")
    Flowable<ResponseBody> awardList(@FieldMap Map<String, Object> map);

    // 更新用户信息
    @FormUrlEncoded
    @POST("/user/update")
    Flowable<ResponseBody> updateUser(@FieldMap Map<String, Object> map);


    // 获取用户信息
    @FormUrlEncoded
    @POST("/user/get")
    Flowable<ResponseBody> getUserInfo(@FieldMap Map<String, Object> map);

    // 获取banner
    @FormUrlEncoded
    @POST("/activity/bannerlist")
    Flowable<ResponseBody> bannerList(@FieldMap Map<String, Object> map);

    // 创建微信充值订单
    @FormUrlEncoded
    @POST("/trade/wechatorder")
    Flowable<ResponseBody> wechatOrder(@FieldMap Map<String, Object> map);

    /**
     * Plain GET to whatever URL the caller builds, with the same runtime-address rules as
     * roomStatusList. It has exactly the same signature as createpostage below, so the two differ
     * only by the URL passed in.
     */
    @GET
    Flowable<ResponseBody> createIntegral(@Url String url);

    // 创建邮费订单
    @GET
    Flowable<ResponseBody> createpostage(@Url String url);

    // 创建充值支付宝订单
    @FormUrlEncoded
    @POST("/trade/alipayorder")
    Flowable<ResponseBody> alipayOrder(@FieldMap Map<String, Object> map);


    // 获取优惠券列表
    @FormUrlEncoded
    @POST("/usercards/list")
    Flowable<ResponseBody> getCoupon(@FieldMap Map<String, Object> map);


    /**
     * Form-encoded POST to /user/pscreate. Each map entry is sent as a form field with its value
     * written out as a string. The body comes back unparsed for a subscriber to interpret.
     */
    @FormUrlEncoded
    @POST("/user/pscreate")
    Flowable<ResponseBody> pscreate(@FieldMap Map<String, Object> map);


    /**
     * Form-encoded POST to /er/list. The result arrives as raw text, and whether it counts as
     * success is decided by the subscriber's code check, not here.
     */
    @FormUrlEncoded
    @POST("/er/list")
    Flowable<ResponseBody> getErList(@FieldMap Map<String, Object> map);

    // 已寄送奖品列表
    @FormUrlEncoded
    @POST("/draworder/postagedlist")
    Flowable<ResponseBody> postageList(@FieldMap Map<String, Object> map);

    // 未寄送奖品列表
    @FormUrlEncoded
    @POST("/draworder/unpostagelist")
    Flowable<ResponseBody> unpostageList(@FieldMap Map<String, Object> map);

    // 物流详细信息
    @FormUrlEncoded
    @POST("/psorder/get")
    Flowable<ResponseBody> getOrder(@FieldMap Map<String, Object> map);

    // 查询快递信息
    @FormUrlEncoded
    @POST("/psorder/get/kd")
    Flowable<ResponseBody> getOrderInfo(@FieldMap Map<String, Object> map);


    // 检查一元礼包是否已购买
    @FormUrlEncoded
    @POST("/rp/check1yuan")
    Flowable<ResponseBody> getIsBuyGift(@FieldMap Map<String, Object> map);

    // 按类型获取房间列表
    @FormUrlEncoded
    @POST("/machine/listbytype")
    Flowable<ResponseBody> getRoomListByType(@FieldMap Map<String, Object> map);

    // 获取游戏币列表
    @FormUrlEncoded
    @POST("/cr/list")
    Flowable<ResponseBody> crList(@FieldMap Map<String, Object> map);

    // 兑换
    @FormUrlEncoded
    @POST("/user/exchange")
    Flowable<ResponseBody> exchange(@FieldMap Map<String, Object> map);

    // 获取会员列表
    @FormUrlEncoded
    @POST("/vip/list")
    Flowable<ResponseBody> vipList(@FieldMap Map<String, Object> map);

}

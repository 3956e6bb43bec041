/*
 * Wraps the app's backend calls behind one shared client: each public method builds a fresh
 * parameter map, adds device and app metadata through putParams, and subscribes to the matching
 * ApiService call with a BaseSubscriber that holds the caller's NetworkCallback. Every request
 * runs on a new background thread, and its result is delivered on the Android main thread. The
 * only shared state is the singleton and the ApiService proxy built once in the private
 * constructor. Three methods (createpostage, integral and roomStatusList) skip the map and send a
 * relative URL with the query text joined in by hand, so they carry none of the putParams
 * metadata.
 */
package com.rallanix.miaozhua.Common.manager;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.reflect.TypeToken;
import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Base.BaseSubscriber;
import com.rallanix.miaozhua.Common.CommonHelper;
import com.rallanix.miaozhua.Common.Constants;
import com.rallanix.miaozhua.Common.network.ApiService;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Entity.AchievementEnetity;
import com.rallanix.miaozhua.Entity.AliPayEntity;
import com.rallanix.miaozhua.Entity.AwardEntity;
import com.rallanix.miaozhua.Entity.BannerEntity;
import com.rallanix.miaozhua.Entity.BuyListEntity;
import com.rallanix.miaozhua.Entity.CheckinEntity;
import com.rallanix.miaozhua.Entity.ExchangeEntity;
import com.rallanix.miaozhua.Entity.IntegralEntity;
import com.rallanix.miaozhua.Entity.InviteEntity;
import com.rallanix.miaozhua.Entity.InvregEntity;
import com.rallanix.miaozhua.Entity.MerchantEntity;
import com.rallanix.miaozhua.Entity.MessageEntity;
import com.rallanix.miaozhua.Entity.MoneyHisEntity;
import com.rallanix.miaozhua.Entity.OrderFormEnetity;
import com.rallanix.miaozhua.Entity.OrderInfoEnetity;
import com.rallanix.miaozhua.Entity.PlayHisEntity;
import com.rallanix.miaozhua.Entity.PostagedEntity;
import com.rallanix.miaozhua.Entity.PsCreateEntity;
import com.rallanix.miaozhua.Entity.RoomEntity;
import com.rallanix.miaozhua.Entity.SaleEntity;
import com.rallanix.miaozhua.Entity.ShareRedPackEntity;
import com.rallanix.miaozhua.Entity.StartGameEntity;
import com.rallanix.miaozhua.Entity.TypeEntity;
import com.rallanix.miaozhua.Entity.UnpostageListEntity;
import com.rallanix.miaozhua.Entity.UserEntity;
import com.rallanix.miaozhua.Entity.VipEntity;
import com.rallanix.miaozhua.Entity.WatchEntity;
import com.rallanix.miaozhua.Entity.WechatOrderEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Holds no per-request state, so the same instance can issue any number of requests in a row; each
 * call subscribes on its own and does not wait for earlier ones.
 */
public class UserRequestManager {

    /**
     * Created lazily by getInstance and then reused, so every caller shares one ApiService and the
     * one OkHttp client it was built with.
     */
    private static UserRequestManager instance;
    /**
     * Retrofit proxy built once in the constructor; base URL, HTTP client and RxJava2 call adapter
     * stay fixed for the life of the instance.
     */
    private ApiService apiService;

    /**
     * Returns the shared instance, building it on the first call; construction runs inside a block
     * locked on the class object.
     */
    public static UserRequestManager getInstance() {
        if (instance == null) {
            synchronized (UserRequestManager.class) {
                instance = new UserRequestManager();
            }
        }

        return instance;
    }

    /**
     * Uses Constants.BASE_URL and the OkHttp client from CommonHelper. The RxJava2 call adapter
     * lets ApiService methods return observables, which is what allows each request method to
     * chain observeOn, subscribeOn and subscribe.
     */
    private UserRequestManager() {
        apiService = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(CommonHelper.getInstance().getBaseOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Changes the map it is given and returns that same map, adding six fixed keys. These puts
     * come after the caller's own, so any caller key with the same name is overwritten; rpList is
     * the only method that sets a key (channel) after this call, so its value replaces "Android".
     * lng and lat are always 0, and osVersion is the SDK integer, not a release string.
     */
    Map<String,Object> putParams(Map<String,Object> params){
        params.put("channel","Android");
        params.put("deviceModel",android.os.Build.MODEL);
        params.put("osVersion",android.os.Build.VERSION.SDK_INT);
        params.put("appVersion",getVersionName());
        params.put("lng",0);
        params.put("lat",0);
        return params;
    }

    /**
     * Reads the versionName of this app's own package for the appVersion parameter.
     */
    private String getVersionName()
    {
        // 获取packagemanager的实例
        PackageManager packageManager = AppContext.getAppContext().getPackageManager();
        // Starts empty so that a failed lookup still gives a value: the request goes out with an
        // empty appVersion instead of throwing.
        String version = "";
        // getPackageName()是当前应用的包名，0代表是获取版本信息
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(AppContext.getAppContext().getPackageName(),0);
            version = packInfo.versionName;
        } catch (Exception e) {
            // Any exception here is only printed, and the method still returns the empty default.
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 获取验证码
     */
    public void loginCode(String phone, NetworkCallback<String> callback) {
        // Every request method makes a new HashMap per call, so requests fired together never
        // share or overwrite each other's parameters.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        // Reassigning is not required, since putParams returns the same map it changed, but every
        // method follows this form.
        params = putParams(params);
        // subscribeOn puts the upstream request on a newly created thread even though it comes
        // after observeOn, while observeOn sends results to the main thread so the callback can
        // touch views. The anonymous TypeToken subclass keeps the full generic type
        // BaseResponse<String>, which erasure would otherwise drop, and passes it to
        // BaseSubscriber together with the callback.
        apiService.loginCode(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<String>>() {}));
    }

    /**
     * 用户手机号登录
     */
    public void login(String phone, String code, NetworkCallback<UserEntity> callback) {
        // Sends the phone and code strings exactly as the caller gives them; nothing is trimmed or
        // checked here.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params = putParams(params);
        apiService.login(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<UserEntity>>() {}));
    }

    /**
     * 用户微信登录
     */
    public void WXlogin(String code, NetworkCallback<UserEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params = putParams(params);
        apiService.WXlogin(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<UserEntity>>() {}));
    }

    /**
     * 用户QQ登录
     */
    public void QQlogin(String openid,String nickname,int gender,String head, NetworkCallback<UserEntity> callback) {
        // The avatar URL goes under the key figureurl_qq_1 and gender goes as an int. The keys are
        // literal strings, so renaming a parameter here changes what the request carries.
        Map<String, Object> params = new HashMap<>();
        params.put("openid", openid);
        params.put("nickname", nickname);
        params.put("gender", gender);
        params.put("figureurl_qq_1", head);
        params = putParams(params);
        apiService.QQlogin(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<UserEntity>>() {}));
    }

    /**
     * 观看使用
     */
    public void watch(int id, NetworkCallback<WatchEntity> callback) {
        // Sends only the room id plus metadata, and the result is typed as WatchEntity.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params = putParams(params);
        apiService.watch(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<WatchEntity>>() {}));
    }

    /**
     * 排队使用
     */
    public void waitQueue(int id, NetworkCallback<WatchEntity> callback) {
        // Same parameters and result type as watch; only the ApiService endpoint differs.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params = putParams(params);
        apiService.waitQueue(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<WatchEntity>>() {}));
    }

    /**
     * 开始游戏
     */
    public void startGame(int id, NetworkCallback<StartGameEntity> callback) {
        // Uses the same single id parameter as watch and waitQueue, but the result is typed as
        // StartGameEntity.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params = putParams(params);
        apiService.startGame(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<StartGameEntity>>() {}));
    }

    /**
     * 退出排队
     */
    public void quitQueue(int id) {
        // Takes no callback and passes null to BaseSubscriber, so the caller gets no result or
        // error from this request.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params = putParams(params);
        apiService.quitQueue(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(null, new TypeToken<BaseResponse<String>>() {}));
    }

    /**
     * 退出观看
     */
    public void quitWatch(int id) {
        // Like quitQueue, this sends a request whose result never reaches the caller, because null
        // is passed in place of a callback.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params = putParams(params);
        apiService.quitWatch(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(null, new TypeToken<BaseResponse<String>>() {}));
    }

    /**
     * 控制方向
     */
    public void directionctl(int id, int direction, int status, NetworkCallback<String> callback) {
        // The direction and status ints are passed through unchecked; which values are valid is
        // decided by the server, not here.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("direction", direction);
        params.put("status", status);
        params = putParams(params);
        apiService.directionctl(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<String>>() {}));
    }

    /**
     * 控制抓取
     */
    public void catchpress(int id, NetworkCallback<String> callback) {
        // Sends only the room id; the result is handled as a String payload.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params = putParams(params);
        apiService.catchpress(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<String>>() {}));
    }

    /**
     * 抓取结果
     */
    public void getAward(String gtradeno, NetworkCallback<AwardEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        // The key is the all-lowercase gtradeno, while getRedShare uses gTradeNo; each method
        // sends its own literal key.
        params.put("gtradeno", gtradeno);
        params = putParams(params);
        apiService.getAward(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<AwardEntity>>() {}));
    }

    /**
     * 修改用户
     */
    public void updateUser(String id,String nick,String avatar,int gender,String birthday, NetworkCallback<UserEntity> callback) {
        // All five fields are put in every time, so a null nick, avatar or birthday goes into the
        // map as a null value. Compare pscreate, which leaves out a null id.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("nick", nick);
        params.put("avatar", avatar);
        params.put("gender", gender);
        params.put("birthday", birthday);
        params = putParams(params);
        apiService.updateUser(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<UserEntity>>() {}));
    }

    /**
     * 用户退出登录
     */
    public void loginout( NetworkCallback callback) {
        // Uses a raw NetworkCallback and a raw BaseResponse TypeToken, so no payload type is
        // given; only the putParams metadata is sent.
        Map<String, Object> params = new HashMap<>();
        params = putParams(params);
        apiService.loginout(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber(callback, new TypeToken<BaseResponse>() {}));
    }

    /**
     * 微信充值
     */
    public void wechatOrder(int rp, NetworkCallback<WechatOrderEntity> callback) {
        // rp is passed through as given; the overload below sends the same key to the same
        // endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("rp", rp);
        params = putParams(params);
        apiService.wechatOrder(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<WechatOrderEntity>>() {}));
    }

    /**
     * 优惠券的微信支付
     */
    public void wechatOrder(int rp,int cid, NetworkCallback<WechatOrderEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("rp", rp);
        // A cid of 0 means no coupon, and then the key is left out. For example, wechatOrder(3, 0,
        // cb) sends rp=3 with the metadata, while wechatOrder(3, 7, cb) also sends cid=7.
        if (cid!=0){
            params.put("cid", cid);
        }
        params = putParams(params);
        apiService.wechatOrder(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<WechatOrderEntity>>() {}));
    }

    /**
     * 直接购买物品的微信支付
     */
    public void wechatSaleBuyOrder(int aid, NetworkCallback<WechatOrderEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        // Calls the same endpoint as the recharge overloads but with a fixed rp of -10 together
        // with the item's aid; alipaySaleBuyOrder uses the same pair.
        params.put("rp", -10);
        params.put("aid", aid);
        params = putParams(params);
        apiService.wechatOrder(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<WechatOrderEntity>>() {}));
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(NetworkCallback<UserEntity> callback) {
        // No parameters beyond the metadata, so the server must identify the user from the HTTP
        // client the ApiService was built with.
        Map<String, Object> params = new HashMap<>();
        params = putParams(params);
        apiService.getUserInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<UserEntity>>() {}));
    }

    /**
     * 支付宝充值
     */
    public void alipayOrder(int rp, NetworkCallback<AliPayEntity> callback) {
        // Alipay version of wechatOrder(rp): same rp key, but the result is typed as AliPayEntity.
        Map<String, Object> params = new HashMap<>();
        params.put("rp", rp);
        params = putParams(params);
        apiService.alipayOrder(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<AliPayEntity>>() {}));
    }

    /**
     * 优惠券的支付宝支付
     */
    public void alipayOrder(int rp, int cid, NetworkCallback<AliPayEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("rp", rp);
        // Same rule as the WeChat coupon overload: a cid of 0 leaves the cid key out entirely.
        if (cid != 0) {
            params.put("cid", cid);
        }
        params = putParams(params);
        apiService.alipayOrder(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<AliPayEntity>>() {}));
    }

    /**
     * 直接购买物品的支付宝支付
     */
    public void alipaySaleBuyOrder(int aid, NetworkCallback<AliPayEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        // The same fixed rp of -10 with aid as wechatSaleBuyOrder, sent to the Alipay endpoint.
        params.put("rp", -10);
        params.put("aid", aid);
        params = putParams(params);
        apiService.alipayOrder(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<AliPayEntity>>() {}));
    }

    /**
     * 获取充值列表
     */
    public void rpList(int channel, NetworkCallback<List<BuyListEntity>> callback) {
        Map<String, Object> params = new HashMap<>();
        // status is always 1 here; callers cannot change it.
        params.put("status", 1);
        params = putParams(params);
        // Put after putParams on purpose, so the caller's int replaces the "Android" string. For
        // example, rpList(2, cb) sends channel=2. Moving this line above putParams would send
        // "Android" instead.
        params.put("channel", channel);
        apiService.rpList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<List<BuyListEntity>>>() {}));

    }

    /**
     * 获取会员列表
     */
    public void vipList(NetworkCallback<List<VipEntity>> callback) {
        Map<String, Object> params = new HashMap<>();
        params = putParams(params);
        apiService.vipList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<List<VipEntity>>>() {}));
    }

    /**
     * 获取签到信息
     */
    public void checkin( NetworkCallback<CheckinEntity> callback) {
        // The result is a single CheckinEntity; only the metadata is sent.
        Map<String, Object> params = new HashMap<>();
        params = putParams(params);
        apiService.checkin(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<CheckinEntity>>() {}));
    }

    /**
     * 创建配送地址
     */
    public void pscreate(String id,String name,String phone,String addr, NetworkCallback<PsCreateEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        // A null id leaves the key out, and a non-null id is sent, both on the same pscreate
        // endpoint. Name, phone and addr are always put, even when null.
        if(id!=null){
            params.put("id", id);
        }
        params.put("name", name);
        params.put("phone", phone);
        params.put("addr", addr);
        params = putParams(params);
        apiService.pscreate(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<PsCreateEntity>>() {}));
    }

    /**
     * 获取待邮寄列表
     */
    public void unpostageList(NetworkCallback<UnpostageListEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        // Asks only for page 0 with size 100; this method has no way to fetch later pages.
        params.put("size", 100);
        params.put("page", 0);
        params = putParams(params);
        apiService.unpostageList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<UnpostageListEntity>>() {}));
    }

    /**
     * 获取可兑换列表
     */
    public void getERList(NetworkCallback<ExchangeEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("size", 100);
        params.put("page", 0);
        // Same fixed first page of 100 as the other list calls, plus a fixed type of 2 that
        // callers cannot change.
        params.put("type", 2);
        params = putParams(params);
        apiService.getErList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<ExchangeEntity>>() {}));
    }

    /**
     * 获取已邮寄列表
     */
    public void postageList(NetworkCallback<PostagedEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        // Same fixed paging as unpostageList, on the endpoint for items already mailed.
        params.put("size", 100);
        params.put("page", 0);
        params = putParams(params);
        apiService.postageList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<PostagedEntity>>() {}));
    }

    /**
     * 创建邮寄订单
     */
    public void createpostage(String esid, String remark, NetworkCallback<String> callback) {
        // 备注需编码，避免特殊字符破坏查询参数
        String encodedRemark = remark;
        try {
            // If encoding throws, the raw remark is used. A null remark makes encode throw, which
            // is caught, so encodedRemark stays null and the URL ends in remarks=null.
            encodedRemark = URLEncoder.encode(remark, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // esid is joined directly after '?' with no key name and no encoding, so the caller must
        // pass ready-made query text such as key=value pairs joined by '&'. No putParams metadata
        // is added to this request.
        apiService.createpostage("/draworder/createpostage?"+esid+"&remarks="+encodedRemark)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<String>>() {}));
    }

    /**
     * 获取积分
     */
    public void integral(String ids,NetworkCallback<IntegralEntity> callback) {
        // Calls the same ApiService method as createpostage but with a different path, and the
        // result is typed as IntegralEntity. ids goes in unencoded right after '?', so it must
        // already be query text, and no metadata is added.
        apiService.createpostage("/er/award/integral?"+ids)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<IntegralEntity>>() {}));
    }

    /**
     * 获取logo轮播
     */
    public void bannerList(NetworkCallback<List<BannerEntity>> callback) {
        Map<String, Object> params = new HashMap<>();
        // startswith is sent as the String "1000", not an int; getRoomList and getRoomListByType
        // send the same value.
        params.put("startswith", "1000");
        params = putParams(params);
        apiService.bannerList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<List<BannerEntity>>>() {}));
    }

    /**
     * 礼品码兑换
     */
    public void exchange(String no,NetworkCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        // The caller's value is sent under the key code, the same key name that login uses.
        params.put("code", no);
        params = putParams(params);
        apiService.exchange(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<String>>() {}));
    }

    /**
     * 获取个人邀请码
     */
    public void invreg(String id,NetworkCallback<InvregEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        // The argument is sent under the key tag, not id.
        params.put("tag", id);
        params = putParams(params);
        apiService.invreg(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<InvregEntity>>() {}));
    }

    /**
     * 获取邀请码列表
     */
    public void invregList(NetworkCallback<InviteEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        // Paging is fixed at page 0 with size 100, here put before size rather than after.
        params.put("page", 0);
        params.put("size", 100);
        params = putParams(params);
        apiService.invregList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<InviteEntity>>() {}));
    }

    /**
     * 获取余额记录
     */
    public void crList(NetworkCallback<MoneyHisEntity> callback) {
        // Same fixed first page of 100 as invregList; the result type is MoneyHisEntity.
        Map<String, Object> params = new HashMap<>();
        params.put("page", 0);
        params.put("size", 100);
        params = putParams(params);
        apiService.crList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<MoneyHisEntity>>() {}));
    }

    /**
     * 获取游戏记录
     */
    public void awardList(NetworkCallback<PlayHisEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", 0);
        // Uses a page size of 200, twice that of the other fixed-page lists.
        params.put("size", 200);
        params = putParams(params);
        apiService.awardList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<PlayHisEntity>>() {}));
    }

    /**
     * 获取成就
     */
    public void achievement(NetworkCallback<List<AchievementEnetity>> callback) {
        // Only the metadata is sent, and the result is a list of AchievementEnetity.
        Map<String, Object> params = new HashMap<>();
        params = putParams(params);
        apiService.achievement(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<List<AchievementEnetity>>>() {}));
    }

    /**
     * 获取房间状态信息列表
     */
    public void roomStatusList(String ids,NetworkCallback<RoomEntity> callback) {
        // ids is appended unencoded after deviceids=, so the caller must format the list of ids
        // itself. Like the other hand-built URLs, this request carries no metadata.
        apiService.roomStatusList("/machine/list/status?deviceids="+ids)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<RoomEntity>>() {}));
    }

    /**
     * 获取全部房间
     */
    public void getRoomList(int page, int size, NetworkCallback<RoomEntity> callback) {
        // Unlike the fixed-page list methods, the caller chooses page and size here; startswith is
        // fixed to the same String as bannerList.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", size);
        params.put("startswith", "1000");
        params = putParams(params);
        apiService.getRoomList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<RoomEntity>>() {}));
    }

    /**
     * 获得房间明细
     */
    public void getRoom(int id, NetworkCallback<RoomEntity> callback) {
        // Sends a single room id; the result is typed as RoomEntity, the same type as the room
        // list calls.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params = putParams(params);
        apiService.getRoom(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<RoomEntity>>() {}));
    }

    /**
     * 根据类型 获取机器列表
     */
    public void getRoomListByType(int type, NetworkCallback<RoomEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        // The type argument is sent under the key awardTypeId, together with the same fixed
        // startswith value.
        params.put("awardTypeId", type);
        params.put("startswith", "1000");
        params = putParams(params);
        apiService.getRoomListByType(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<RoomEntity>>() {}));
    }

    /**
     * 优惠券列表
     */
    public void getCoupon(int type, NetworkCallback<List<SaleEntity>> callback) {
        Map<String, Object> params = new HashMap<>();
        // The type argument is sent under the key status.
        params.put("status", type);
        params = putParams(params);
        apiService.getCoupon(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<List<SaleEntity>>>() {}));
    }

    /**
     * 大厅购买items的京品类型集合
     */
    public void getTypeList(NetworkCallback<List<TypeEntity>> callback) {
        // Only the metadata is sent; the result is a list of TypeEntity.
        Map<String, Object> params = new HashMap<>();
        params = putParams(params);
        apiService.getTypeList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<List<TypeEntity>>>() {}));
    }

    /**
     * 推送列表
     */
    public void getPushList(NetworkCallback<MessageEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        // Same fixed first page of 100 as the other message and record lists.
        params.put("page", 0);
        params.put("size", 100);
        params = putParams(params);
        apiService.getPushList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<MessageEntity>>() {}));
    }

    /**
     * 分享红包信息
     */
    public void getRedShare(String order, NetworkCallback<ShareRedPackEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        // The order string is sent under gTradeNo, with a capital T and N, unlike getAward's
        // gtradeno.
        params.put("gTradeNo", order);
        params = putParams(params);
        apiService.getRedShare(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<ShareRedPackEntity>>() {}));
    }

    /**
     * 判断是否是购买礼包创建的账户
     */
    public void getIsBuyGift(NetworkCallback<Boolean> callback) {
        // The payload is typed as Boolean, so the callback receives a Boolean object rather than
        // an entity.
        Map<String, Object> params = new HashMap<>();
        params = putParams(params);
        apiService.getIsBuyGift(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<Boolean>>() {}));
    }

    /**
     * 通过商户获得机器明细
     */
    public void getListbyMerchant(int merchantId, NetworkCallback<MerchantEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        // The merchant id is sent under the short key mId.
        params.put("mId", merchantId);
        params = putParams(params);
        apiService.getListbyMerchant(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<MerchantEntity>>() {}));
    }

    /**
     * 获得订单信息
     */
    public void getOrderInfo(long id, NetworkCallback<OrderInfoEnetity> callback) {
        Map<String, Object> params = new HashMap<>();
        // The only method that sends a long id, so order ids beyond the int range pass through
        // without being cut.
        params.put("id", id);
        params = putParams(params);
        apiService.getOrderInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<OrderInfoEnetity>>() {}));
    }

    /**
     * 获得我的订单列表
     */
    public void getOrder(int type, NetworkCallback<OrderFormEnetity> callback) {
        Map<String, Object> params = new HashMap<>();
        // The int type argument is sent under the key id, not type.
        params.put("id", type);
        params = putParams(params);
        apiService.getOrder(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback, new TypeToken<BaseResponse<OrderFormEnetity>>() {}));
    }

}

/*
 * Holds app-wide constant values: the success code the subscribers compare as a string, the API
 * root, fixed web page addresses, a database version and a storage directory path.
 */
package com.rallanix.miaozhua.Common;

import android.os.Environment;

import java.io.File;

public class Constants {

    // json格式返回 错误码 0 成功
    public static final String HTTP_RESULT_SUCCESS = "0";

    // 接口base URL
    public static final String BASE_URL = "https://api.clawgame.example";


    public static final String COUPON_URL = "https://h5.clawgame.example/html/market/coupon.html?org=0";

    public static final String STORE_URL = "https://h5.clawgame.example/html/score/score.html";

    public static final String QUESTION_URL = "https://h5.clawgame.example/html/market/view_815.html";

    public static final String INVITR_RECORD_URL = "https://h5.clawgame.example/html/score/record.html";

    // 充值
    public static final String PAY_URL = "https://h5.clawgame.example/html/market/pay.html";

    // 邀请好友
    public static final String INVITE_URL = "https://h5.clawgame.example/html/market/invite_awards.html";

    // 用户协议
    public static final String USER_PROTOCOL_URL = "https://h5.clawgame.example/html/market/view_816.html";

    // 七牛云存储根地址
    public static final String QINIU_CLOUD_BASE_URL = "http://media.clawgame.example/";


    // 数据库版本号
    public static final Integer OBJECT_DATABASE_VERSION = 1;

    /**
     * Evaluated once, when the class is first loaded. It ends with a separator, so FILE_BEGIN
     * becomes <storage root>/ErTong/ with a trailing separator, ready for file names to be
     * appended.
     */
    private static final String EXTERNAL_STORAGE = Environment.getExternalStorageDirectory() + File.separator;

    public static final String FILE_BEGIN = EXTERNAL_STORAGE + "ErTong" + File.separator;
}

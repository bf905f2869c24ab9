/*
 * Declares the backend HTTP endpoints as a Retrofit interface, and ApiManager builds its
 * implementation with create(ApiService.class). Each method returns an RxJava Observable of the
 * common Response wrapper, which ResultCallback checks for a non-zero error code. Every call
 * passes through the client's interceptors, so headers and signatures are added there rather than
 * declared here, except for the explicit Authorization parameters. Paged list endpoints share the
 * same id, pageSize and up query parameters. Bodies are either typed beans or free-form maps.
 */
package com.raltatro.tielement.network;

import com.raltatro.tielement.bean.CheckBonusConditionBean;
import com.raltatro.tielement.bean.DividendRecordBean;
import com.raltatro.tielement.bean.ExchangeBean;
import com.raltatro.tielement.bean.FriendsBean;
import com.raltatro.tielement.bean.GoodsBean;
import com.raltatro.tielement.bean.GroupDetailBean;
import com.raltatro.tielement.bean.GroupMemberInfoBean;
import com.raltatro.tielement.bean.HelpBonusRecordBean;
import com.raltatro.tielement.bean.ImageBean;
import com.raltatro.tielement.bean.LoginBean;
import com.raltatro.tielement.bean.MachineDetailsBean;
import com.raltatro.tielement.bean.MessageItemBean;
import com.raltatro.tielement.bean.MineQueryDataBean;
import com.raltatro.tielement.bean.MyFriendDetailsBean;
import com.raltatro.tielement.bean.NewestSystemMessageBean;
import com.raltatro.tielement.bean.NoticeBean;
import com.raltatro.tielement.bean.PasswordBodyBean;
import com.raltatro.tielement.bean.PowerBean;
import com.raltatro.tielement.bean.PowerDetailsBean;
import com.raltatro.tielement.bean.ReportReqBean;
import com.raltatro.tielement.bean.RewardBean;
import com.raltatro.tielement.bean.ShanDianGameBean;
import com.raltatro.tielement.bean.ShanDianGameRewardBean;
import com.raltatro.tielement.bean.SignConfigBean;
import com.raltatro.tielement.bean.TiDetailBean;
import com.raltatro.tielement.bean.TiDetailsBean;
import com.raltatro.tielement.bean.TodayInfoBean;
import com.raltatro.tielement.bean.TransformBodyBean;
import com.raltatro.tielement.bean.UserInfoBean;
import com.raltatro.tielement.bean.WalletBean;
import com.raltatro.tielement.bean.WithdrawBean;
import com.raltatro.tielement.bean.WithdrawBodyBean;
import com.raltatro.tielement.bean.config.ConfigBean;
import com.qualerix.commonlibrary.bean.Response;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ApiService {

    // 获取基本信息
    @GET("account/account/info")
    Observable<Response<UserInfoBean>> getAccountInfo();

    // 登录
    @POST("/account/account/login")
    Observable<Response<LoginBean>> login(@Body Map<String, Object> map);

    // 登出
    @GET("/account/account/logout")
    Observable<Response<Object>> logout();

    // 更新基本信息
    @POST("/account/account/updateBasic")
    Observable<Response<Object>> updateUserInfo(@Body UserInfoBean bean);

    // 平台登录
    @POST("/account/platform/login")
    Observable<Response<LoginBean>> loginPlatform(@Header("Authorization") String authHeader, @Query("loginType") String loginType,
                                             @Body Map<String, Object> param);

    // 邀请登录
    @GET("/account/account/tker")
    Observable<Response<LoginBean>> loginByInvitation(@Header("Authorization") String auth, @Query("invitationCode") String code);

    // 获取配置
    @GET("/common/config/client/getConfigs/V2")
    Observable<Response<Map<String, ConfigBean>>> getConfigs(@QueryMap HashMap<String, Object> reqParam);

    // 客户端上报信息
    @POST
    Observable<Response<Integer>> postReport(@Url String url, @Body ReportReqBean reqBean);

    /**
     * Like login, updateNotifySetting, exchangeMachine and unbindDevice, this takes its body as a
     * free-form Map, so callers decide which keys are sent.
     */
    @POST("/account/account/cancellation")
    Observable<Response<Object>> cancelAccount(@Body Map<String, Object> reqParam);


    // /biz/...

    // 获取提币信息
    @POST("/biz/withdraw/list")
    Observable<Response<WithdrawBean>> getWithdrawList();

    // 获取机器列表
    @GET("/biz/machine/list/{type}")
    Observable<Response<MachineDetailsBean>> getMachineList(@Path("type") int pageType, @Query("machineType") int machineType,
                                                       @Query("id") String id, @Query("pageSize") int pageSize, @Query("up") Boolean isSpanRefresh);

    // 获取首页详情页
    @GET("/biz/index/total")
    Observable<Response<TiDetailBean>> getTotalInfo();

    // 获取c端今日数据
    @GET("biz/index/query")
    Observable<Response<TodayInfoBean>> getTodayInfo();


    // 获取我的页面的数据
    @GET("/biz/my/query")
    Observable<Response<MineQueryDataBean>> getMineQuery();

    // 获取分红通知
    @GET("/biz/machine/bonus/notice")
    Observable<Response<NoticeBean>> getBonusNotice();

    // 签到任务
    @POST("/biz/task/sign")
    Observable<Response<Map<String, Object>>> signTask();

    // 判断某个用户任务是否达到领取限制
    @GET("/biz/task/checkLimit")
    Observable<Response<Map<String, Boolean>>> checkTaskLimit(@Query("reason") String reason);

    // 产出详情首页（带分页）
    @GET("/biz/candy/detailPage")
    Observable<Response<TiDetailsBean>> getCandyDetailPage(@Query("id") String id, @Query("pageSize") int pageSize, @Query("up") Boolean isSpanRefresh);

    // 资金流动（带分页）
    @GET("/biz/fund/flow/feed")
    Observable<Response<WalletBean>> getFundFlow(@Query("id") String id, @Query("pageSize") int pageSize, @Query("up") Boolean isSpanRefresh);

    // 我的提币转账
    @POST("/biz/withdraw/transfer")
    Observable<Response<Object>> transferWithdraw(@Body WithdrawBodyBean body);

    // 产出转账
    @POST("/biz/candy/transfer")
    Observable<Response<Object>> transferCandy(@Body TransformBodyBean body);

    // 分红记录（带分页）
    @GET("/biz/machine/bonus/record")
    Observable<Response<List<DividendRecordBean>>> getBonusRecord(@Query("id") String id, @Query("pageSize") int pageSize, @Query("up") Boolean isSpanRefresh);

    // 判断分红条件
    @GET("/biz/machine/checkBonusCondition//{machineId}")
    Observable<Response<CheckBonusConditionBean>> checkBonusCondition(@Path("machineId") String machineId);

    // 助力分红记录（带分页）
    @GET("/biz/machine/bonus/helpBonusRecord")
    Observable<Response<HelpBonusRecordBean>> getHelpBonusRecord(@Query("id") String id, @Query("pageSize") int pageSize, @Query("up") Boolean isSpanRefresh);

    // 好友详情（带分页）
    @GET("/account/group/friendList")
    Observable<Response<MyFriendDetailsBean>> getFriendList(@Query("up") Boolean isSpanRefresh, @Query("autoId") String autoId, @Query("type") String type);

    // 获取签到配置
    @GET("/biz/task/sign/getConfig")
    Observable<Response<SignConfigBean>> getSignConfig();

    // 领取任务奖励
    @GET("/biz/task/reward")
    Observable<Response<RewardBean>> claimTaskReward(@Query("reason") String reason);

    // 获取算力详情
    @GET("/biz/task/power/detail/feed")
    Observable<Response<PowerDetailsBean>> getPowerDetail(@Query("id") String id, @Query("pageSize") int pageSize, @Query("up") Boolean isSpanRefresh);

    // 更新任务通知
    @POST("/biz/task/notify/setting")
    Observable<Response<Boolean>> updateNotifySetting(@Body Map<String, Object> reqParam);

    // 算力充值
    @GET("/biz/index/recharge")
    Observable<Response<PowerBean>> getRecharge(@Query("power") String power);

    // 获取闪电游戏登录信息
    @GET("/biz/shandian/getLogin")
    Observable<Response<ShanDianGameBean>> getShanDianLogin();

    // 领取闪电游戏奖励
    @GET("/biz/shandian/reward")
    Observable<Response<ShanDianGameRewardBean>> claimShanDianReward(@Query("gameId") String gameId);

    // 兑换机器
    @POST("/biz/machine/exchange")
    Observable<Response<ExchangeBean>> exchangeMachine(@Body Map<String, Object> reqParam);

    // 解绑设备
    @POST("/account/device/unbind")
    Observable<Response<Object>> unbindDevice(@Body Map<String, Object> reqParam);


    // /message/...
    // 获取IM签名
    @POST("/message/im/getSig")
    Observable<Response<String>> getSignature();

    // 获取群成员信息
    @GET("/message/im/getGroupMemberByAuth")
    Observable<Response<Map<String, GroupMemberInfoBean>>> getGroupMembers();

    // 获取最新消息
    @GET("/message/msg/getLatestMsg/{type}")
    Observable<Response<NewestSystemMessageBean>> getLatestMessage(@Path("type") String type);

    // 获取指定分类的消息列表
    @GET("/message/msg/getMsgList/{type}")
    Observable<Response<List<MessageItemBean>>> getMessageList(@Path("type") String type, @Query("id") String id);

    // /account/...

    // 重置密码
    @POST("/account/account/forgetPwd")
    Observable<Response<Object>> forgetPassword(@Body PasswordBodyBean body);

    // 获取手机验证码
    @GET("/account/sms/sms/captcha/{channel}")
    Observable<Response<Object>> requestCaptcha(@Path("channel") String channel);

    // 获取指定手机号验证码
    @GET("/account/sms/sms/captcha/{mobile}/{channel}")
    Observable<Response<Object>> requestCaptchaByMobile(@Path("mobile") String mobile, @Path("channel") String channel);

    // 获取好友数量
    @GET("/account/account/friendNum")
    Observable<Response<Integer>> getFriendNum();

    // 获取群组详情
    @GET("/account/group/detail")
    Observable<Response<GroupDetailBean>> getGroupDetail();

    // 获取我的上级
    @GET("/account/group/mineUpper")
    Observable<Response<FriendsBean>> getMineUpper();

    // 图片上传
    @Multipart
    @POST("/common/anonymous/oss/upload")
    Observable<Response<ImageBean>> uploadImages(@Part List<MultipartBody.Part> part);

    // 获取商品列表
    @GET
    Observable<Response<List<GoodsBean>>> getGoods(@Url String url);
}

/*
 * Central table of route paths, one string constant per screen, each built as a module prefix plus
 * "/" and the Activity's class name. Interface fields are implicitly public static final, and each
 * value joins only literals, so all are compile-time constants usable in annotations and switch
 * labels. The prefix groups routes by module. A screen name may recur under different prefixes, as
 * "/MainMenuActivity" does in four modules, and the prefix keeps each path unique.
 */
package com.ralmedor.commonsdk.core;

//路由地址规则为: "/模块名/xxxxActivity"

public interface RouterHub {

    /**
     * Prefix for the host app's routes; the first segment of a path names its module, so changing
     * a prefix changes every constant built from it.
     */
    String APP = "/app";
    /**
     * Resolves to "/app/SplashActivity". Because the value is a compile-time constant, other
     * classes inline it and see a change only after they are recompiled.
     */
    String APP_SPLASHACTIVITY = APP + "/SplashActivity";




    /**
     * Prefix for the online routes near the end, e.g. ONLINE_PSLISTACTIVITY becomes
     * "/online/PsListActivity".
     */
    String ONLINE = "/online";
    /**
     * Prefix for the COAL routes; COAL_LOGINACTIVITY becomes "/coal/CoalLoginActivity".
     */
    String COAL = "/coal";
    /**
     * Prefix for the OMENT routes, the largest group here; OMENT_FEEDBACKACTIVITY becomes
     * "/oment/FeedbackActivity".
     */
    String OMENT = "/oment";
    /**
     * Prefix for the ELECTRICITY routes; ELECTRICITY_MAINMENUACTIVITY becomes
     * "/electricity/MainMenuActivity", which differs from the COAL, OMENT and ONLINE main menus
     * only by this prefix.
     */
    String ELECTRICITY = "/electricity";
    /**
     * Prefix for the MANUAL routes; MANUAL_LAWTYPELISTACTIVITY becomes
     * "/manual/LawTypeListActivity".
     */
    String MANUAL = "/manual";
    /**
     * Unlike the other prefixes, this value is mixed case and differs from the constant's name, so
     * routes built on CB start with "/CommonBusiness"; Java strings compare case-sensitively, so
     * the case must match wherever the path is matched.
     */
    String CB = "/CommonBusiness";
    String SERVICE = "/service";
    //公共业务
    String CB_LOGINACTIVITY=CB+"/LoginActivity";
    /**
     * Resolves to "/CommonBusiness/CompanyWebsiteActivity" and, like CB_LOGINACTIVITY, sits under
     * the common-business prefix rather than under a single module.
     */
    String CB_COMPANYWEBSITEACTIVITY=CB+"/CompanyWebsiteActivity";
    /**
     * Resolves to "/CommonBusiness/AboutUsActivity"; the leading slash of the path comes from CB,
     * and the literal adds only the separating one.
     */
    String CB_ABOUTUSACTIVITY=CB+"/AboutUsActivity";
//电力
        //-------------------------------------------------活动目录(Activity)-----------------------------------------------
        //登录页
        String ELECTRICITY_LOGINACTIVITY=ELECTRICITY + "/ElectricityLoginActivity";
        //主页面
        String ELECTRICITY_MAINMENUACTIVITY=ELECTRICITY + "/MainMenuActivity";
        //异常明细
        String ELECTRICITY_ABNORMALDETAILINFOACTIVITY=ELECTRICITY + "/AbnormalDetailInfoActivity";
        //异常申报
        String ELECTRICITY_ABNORMALDECLAREACTIVITY=ELECTRICITY + "/AbnormalDeclareActivity";
        //申报记录
        String ELECTRICITY_DCLAREHISTORYACTIVITY=ELECTRICITY + "/DeclareHistoryActivity";
        //异常核查
        String ELECTRICITY_ABNORMALCHECKACTIVITY=ELECTRICITY + "/AbnormalCheckActivity";
        //任务列表
        String ELECTRICITY_ABNORMALLISTACTIVITY=ELECTRICITY + "/AbnormalListActivity";
        //任务办理
        String ELECTRICITY_TREATMENTABNORMALDETAILACTIVITY=ELECTRICITY + "/TreatmentAbnormalDetailActivity";
        //办理任务列表
        String ELECTRICITY_TREATMENTABNORMALLISTACTIVITY=ELECTRICITY + "/TreatmentAbnormalListActivity";
        //异常停限产活动
        String ELECTRICITY_ABNORMALSTOPLIMITACTIVITY=ELECTRICITY + "/AbnormalStopLimitActivity";
        //企业停限产活动
        String ELECTRICITY_PSABNORMALLIMITSTOPACTIVITY=ELECTRICITY + "/PsAbnormalLimitStopActivity";
        //污染源基础信息
        String ELECTRICITY_PSBASEINFOACTIVITY=ELECTRICITY + "/PsBaseInfoActivity";
        //污染源首页
        String ELECTRICITY_PSHOMEACTIVITY=ELECTRICITY + "/PsHomeActivity";
        //污染源综合情况
        String ELECTRICITY_PSOVERALLCONDITIONDETAILDATAACTIVITY=ELECTRICITY + "/PsOverallConditionDetailDataActivity";
        //污染源div详细统计数据
        String ELECTRICITY_POLLUTIONFACILITYDETAILDATAACTIVITY=ELECTRICITY + "/PollutionFacilityDetailDataActivity";
        //污染源污染源
        String ELECTRICITY_PSPOLLUTIONACTIVITY=ELECTRICITY + "/PSPollutionActivity";
        //污染源污染源列表
        String ELECTRICITY_PSPOLLUTIONPSLISTACTIVITY=ELECTRICITY + "/PSPollutionPsListActivity";
        //电量信息
        String ELECTRICITY_PCOMPOWERINFOACTIVITY=ELECTRICITY + "/PcomPowerInfoActivity";
        //异常查询
        String ELECTRICITY_ELECTRICITYSEARCHACTIVITY=ELECTRICITY + "/ElectricitySearchActivity";
        //生产设施列表
        String ELECTRICITY_PRODUCTIONFACILITIESLISTACTIVITY=ELECTRICITY + "/ProductionFacilitiesListActivity";
    //矿山安全智能管控
        //-------------------------------------------------活动目录(Activity)-----------------------------------------------
        //主页面
        String COAL_MAINMENUACTIVITY=COAL + "/MainMenuActivity";
        //填表页面
        String COAL_FILLFORMACTIVITY=COAL + "/FillFormActivity";
        //矿口列表
        String COAL_GRIDMANDETAILLISTACTIVITY=COAL + "/GridManDetailListActivity";
        //地图选点
        String COAL_MAPCHOOSEACTIVITY=COAL + "/MapChooseActivity";
        //地图选点(传统)
        String COAL_MAPCHOOSEADDRESSACTIVITY=COAL + "/MapChooseAddressActivity";
        //登录
        String COAL_LOGINACTIVITY=COAL + "/CoalLoginActivity";

    //报修业务主模块
        //设置
        String OMENT_SETTINGACTIVITY = OMENT + "/SettingActivity";
    //主页面
        String OMENT_MAINMENUACTIVITY = OMENT + "/MainMenuActivity";
        //消息列表
        String OMENT_MESSAGELISTACTIVITY= OMENT + "/MessageListActivity";
        //消息详情
        String OMENT_MESSAGEDETAILACTIVITY= OMENT + "/MessageDetailActivity";
        //处置单核实
        String OMENT_ALARMVERIFYACTIVITY = OMENT + "/DisposalVerifyActivity";
        //核实成功页
        String OMENT_ALARMVERIFIEDACTIVITY = OMENT + "/DisposalVerifiedActivity";
        //处置单列表
        String OMENT_DISPOSALLISTACTIVITY = OMENT + "/DisposalListActivity";
        //选择工单类型
        String OMENT_CHOOSEORDERTYPEACTIVITY = OMENT + "/ChooseOrderTypeActivity";
        //用户添加
        String OMENT_CHILDACCOUNTMANAGEACTIVITY = OMENT + "/ChildAccountManageActivity";
        //填写报修单
        String OMENT_FILEORDERACTIVITY = OMENT + "/FillOrderActivity";
        //填写发票
        String OMENT_FILEINVOICEACTIVITY = OMENT + "/FillInvoiceActivity";
        //开发者搜索用户
        String OMENT_DEVUSERSEARCHACTIVITY = OMENT + "/DevUserSearchActivity";
        //报警提醒联系人
        String OMENT_ALARMRECEIVEPERSONACTIVITY = OMENT + "/AlarmReceivePersonActivity";
        //提交发票抬头
        String OMENT_ADDINVOICEHEADERINFOACTIVITY = OMENT + "/AddInvoiceHeaderInfoActivity";
        //历史订单
        String OMENT_HISTORYORDERLISTACTIVITY = OMENT + "/HistoryOrderListActivity";
        //历史订单信息
        String OMENT_HISTORYORDERINFOACTIVITY = OMENT + "/HistoryOrderInfoActivity";
        //当前报警账户概况
        String OMENT_ACCOUNTCONDITIONACTIVITY = OMENT + "/AccountConditionActivity";
        //当日报警总览界面
        String OMENT_TODAYCONDITIONACTIVITY = OMENT + "/TodayConditionActivity";
        //查看整个平台的所有验证过的报警器
        String OMENT_SHOWALLMONITORACTIVITY = OMENT + "/ShowAllMonitorActivity";
        //新增报警联系人
        String OMENT_ADDALARMRECEIVEPERSONACTIVITY = OMENT + "/AddAlarmReceivePersonActivity";
        //会员特权界面
        String OMENT_VIPPRIVILEGEACTIVITY = OMENT + "/VipPrivilegeActivity";
        //报警告警通知
        String OMENT_PAYMENTNOTICEACTIVITY = OMENT + "/PaymentNoticeActivity";
    //通知公告
        //消息列表
        String OMENT_NOTICELISTACTIVITY = OMENT + "/NoticeListActivity";
        //消息详情
        String OMENT_NOTICEDETAILACTIVITY = OMENT + "/NoticeDetailActivity";
        //地图页面
        //主页地图页面
        String OMENT_HOMEMAPACTIVITY = OMENT + "/HomeMapActivity";
        //意见反馈页
        String OMENT_FEEDBACKACTIVITY = OMENT + "/FeedbackActivity";



    //手册
    String MANUAL_LAWTYPELISTACTIVITY = MANUAL + "/LawTypeListActivity";
    /**
     * Resolves to "/manual/LawListActivity", a separate screen from the law type list above under
     * the same prefix.
     */
    String MANUAL_LAWLISTACTIVITY = MANUAL + "/LawListActivity";
    /**
     * Resolves to "/manual/EnvIllegalDetailActivity".
     */
    String MANUAL_ENVILLEGALDETAILACTIVITY = MANUAL + "/EnvIllegalDetailActivity";
    /**
     * Resolves to "/manual/EmergencyPlanActivity".
     */
    String MANUAL_EMERGENCYPLANACTIVITY = MANUAL + "/EmergencyPlanActivity";
    /**
     * The extra space before the literal is only whitespace; the value is
     * "/manual/ShowPdfActivity".
     */
    String MANUAL_SHOWPDFACTIVITY = MANUAL +  "/ShowPdfActivity";




//网上超市
        //主菜单
        String ONLINE_MAINMENUACTIVITY=ONLINE + "/MainMenuActivity";

        //监控信息
        String ONLINE_MONITORINFOACTIVITY=ONLINE+"/MonitorInfoActivity";
        //企业监控
        String ONLINE_PSALLINFOCONTAINERACTIVITY=ONLINE + "/PsAllInfoContainerActivity";

        //高德地图
        String ONLINE_AMAPACTIVITY=ONLINE+"/AMapActivity";
        //数据报表
        String ONLINE_DATAQUERYACTIVITY=ONLINE+"/DataQueryActivity";
        //数据导出
        String ONLINE_DATAEXPORTACTIVITY=ONLINE+"/DataExportActivity";
        //行政执法
        String ONLINE_ADMINISTRATIONACTIVITY=ONLINE+"/AdministrationActivity";
        //行政执法企业
        String ONLINE_ADMINISTRATIONPSACTIVITY=ONLINE+"/AdministrationPsActivity";
        //报警统计
        String ONLINE_ALARMSTATISTICSACTIVITY=ONLINE+"/AlarmStatisticsActivity";
        //报警异常统计
        String ONLINE_ALARMABNORMALSTATISTICSACTIVITY=ONLINE+"/AlarmAbnormalStatisticsActivity";
        //运维验收详情
        String ONLINE_EQUIPMENTACCEPTANCEDETAILACTIVITY=ONLINE+"/EquipmentAcceptanceDetailActivity";
        //企业列表
        String ONLINE_PSLISTACTIVITY=ONLINE+"/PsListActivity";
        //登录
        String ONLINE_ONLINELOGINACTIVITY=ONLINE + "/OnlineLoginActivity";
}

package com.example.surcer.utils;

/**
 * @ClassName: Constant
 * @Description: 全部常量类, 公用的常量可存在这
 */
public interface Constant {

    /**
     * Timeouts are in milliseconds: 60 * 1000 is 60 seconds and 20 * 1000 is 20 seconds.
     */
    int SOCKET_TIMEOUT = 60 * 1000;
    int CONNECTION_TIMEOUT = 20 * 1000;
    String MONEY = "¥";
    String SPRIT = " | ";
    String POUND_SIGN = "#";
    String BAIFENHAO = "%";
    String LEFT_BRACKET = "(";
    String RIGHT_BRACKET = ")";
    String DOT = ".";
    String SPACE = " ";
    String COLON = ":";
    /**
     * 8 * 1024 gives an 8192-byte buffer.
     */
    int BUFFER_SIZE = 8 * 1024;
    String SLASH = "/";
    String PACKAGE_SCHEME = "package";
    /**
     * Float divisors so sizes divide without integer truncation, e.g. 1536 / SIZE_KB gives 1.5.
     */
    float SIZE_KB = 1024f;
    float SIZE_MB = 1024 * 1024f;
    float SIZE_GB = 1024 * 1024 * 1024f;
    String UNIT_KB = "K";
    String UNIT_MB = "M";
    String UNIT_GB = "G";
    /**
     * Pairs with ErrorStatus: 0 means absent or failed, 1 means present or success.
     */
    int MSG_NOTEXISTS = 0;
    int MSG_EXISTS = 1;
    /**
     * Paging starts at 1, not 0, with ten items per page.
     */
    int PAGE_STARTINDEX = 1;
    int PAGE_MAX_COUNT = 10;
    /**
     * Minimum gap between accepted clicks, in milliseconds.
     */
    int CLICK_INTERVAL = 1500;
    String APP_NAME = "muzhigame";
    int SEARCH_PINYIN_LIMIT = 10;
    int SEARCH_RESULT_LIMIT = 10;

    /**
     * @ClassName: ErrorStatus
     * @Description: 服务器状态
     */
    interface ErrorStatus {
        int FAILED = 0;
        int SUCCESS = 1;
    }

    /**
     * @ClassName: PKG_NAME
     * @Description: 包名常量字段
     */
    interface PKG_NAME {
        String APP = "com.leyou.thumb";
        String WEIXIN = "com.tencent.mm";
    }

    /**
     * @ClassName: TABLE
     * @Description: 表名常量字段
     */
    interface TABLE {
        String SEARCH = "search";
        String COOKIE = "cookie";
        String USER = "user";
    }

    /**
     * @ClassName: Login_From
     * @Description: 登陆窗口来源
     */
    interface Login_From {
        String LOGIN_FROM = "login_from";
        int LOGIN_FROM_LOGIN = 0;
        int LOGIN_FROM_COMMENT = 1;
    }

    /**
     * @ClassName: SCREEN_TYPE
     * @Description: 列表类型
     */
    interface SCREEN_TYPE {
        int DEFAULT = 0; // 默认
        /**
         * There is no value 1; only 0 and 2 are defined.
         */
        int FULL = 2;// 满屏
    }

    /**
     * @ClassName: UC_TYPE
     * @Description: 登陆方式
     */
    interface UC_TYPE {
        String MUZHI = "muzhi";
        String TENC = "qq";
        String SINA = "sina";

    }

    /**
     * @ClassName: VIDEO_DECODE
     * @Description: 视频播放解码方式
     */
    interface VIDEO_DECODE {
        int NETWORK_SYS = 1;
        int NETWORK_SOFT = 2;
        int LOCAL_SYS = 3;
        int LOCAL_SOFT = 4;
    }

    /**
     * @ClassName: Video_Mode
     * @Description: 视频文件类型
     */
    interface Video_Mode {
        String MP4 = ".mp4";
        String FLV = ".flv";
    }

    /**
     * @ClassName: UnCompress_Status
     * @Description: 解压缩状态
     */
    interface UnCompress_Status {
        /**
         * Negative codes are failures; 0 and 1 are checked separately, so callers must not test
         * only for a positive value.
         */
        int CANCEL = -2;
        int FAIL = -1;
        int LOW_MEMORY = 0;
        int SUCCESS = 1;
    }

    /**
     * @ClassName: HOME_TYPE
     * @Description: 首页类别
     */
    interface HOME_TYPE {
        String BANNER = "banner";
        /**
         * 聚焦图
         */
        String FOCUS = "focus";
        /**
         * 头条
         */
        String TOPIC = "topic";
        /**
         * 列表
         */
        String LIST = "list";
    }

    /**
     * @ClassName: ARTICAL_TYPE
     * @Description: 文章类型
     */
    interface ARTICAL_TYPE {
        /**
         * 新闻
         */
        int NEWS = 1;
        /**
         * 推荐
         */
        int RECOM = 2;
        /**
         * 活动
         */
        int BETA = 3;
        /**
         * 攻略
         */
        int STRATEGY = 4;
        /**
         * 资讯
         */
        int INFORMATION = 5;
    }

    /**
     * @ClassName: USERNEWS_TYPE
     * @Description: 消息类型
     */
    interface USERNEWS_TYPE {
        int OUTBOX = 0;
        int INBOX = 1;
        int NOTREAD = 2;
        int READ = 3;
    }

    /**
     * @ClassName: TOPIC_TYPE
     * @Description: 专题类别
     */
    interface TOPIC_TYPE {
        String ARTICLE = "article";
        String VIDEO = "video";
        String SPEC = "spec";
        String HOTNETGAMW = "hotnetgame";
        String GAME = "game";
    }

    /**
     * @ClassName: MYGAME_TYPE
     * @Description: 我的游戏
     */
    interface MYGAME_TYPE {
        /**
         * 预约下载
         */
        int DOWNLOAD_ORDER = 1;
        /**
         * 下载推荐
         */
        int RECOME_DOWNLOAD = 2;
        /**
         * 我的分类
         */
        int MyGameCategory = 3;
    }

    /**
     * @ClassName: TAB_TYPE
     * @Description: 主界面切换
     */
    interface TAB_TYPE {
        /**
         * 首页
         */
        String HOME = "home";
        /**
         * 分类
         */
        String CATEGORY = "sendnum";
        /**
         * 搜索
         */
        String SEARCH = "search";
        /**
         * 个人中心
         */
        String ADMIN = "admin";
    }

    /**
     * @ClassName: Scan_Code
     * @Description: 扫描
     */
    interface Scan_Code {
        /**
         * Shares 0x1001 with ActivityForResultCode.Area_Code, so results from those two cannot be
         * told apart.
         */
        int REQUEST_CODE = 0x1001;
    }

    /**
     * @ClassName: ScalingLogic
     * @Description: 图片缩放类型
     */
    enum ScalingLogic {
        /**
         * Scale the image to fit the dimension of destination
         */
        FIT,
        /**
         * Scale the image to crop the destination dimension
         */
        CROP
    }

    /**
     * @ClassName: TOKEN_FROM
     * @Description: Token令牌来源
     */
    interface TOKEN_FROM {
        /**
         * 用户登陆
         */
        String LOGIN = "login";
        /**
         * 分享
         */
        String SHARE = "share";
    }

    /**
     * @ClassName: INTENT_ACTION
     * @Description: Intent action 常量
     */
    interface INTENT_ACTION {
        String INTENT_ACTION_EXIT = "exit";// 退出
    }
}

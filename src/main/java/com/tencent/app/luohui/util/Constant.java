/*
 * Shared string keys, type codes, channel names and domain strings used across screens, plus an
 * 11-digit number check. Intent extras such as URL and TITLE only work when sender and receiver
 * use the same constants, as WebViewActivity does when reading its title and URL.
 */
package com.tencent.app.luohui.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Constant {

    public static final String MIME_TYPE_JPG = "image/jpeg";
    public static final String MIME_TYPE_TXT = "text/plain";
    public static final String MIME_TYPE_PDF = "application/pdf";
    public static final String MIME_TYPE_WORD = "application/msword";

    public static final String ACTION_WX_LOGIN = "ACTION_WX_LOGIN";
    public static final String ACTION_WX_PAY = "ACTION_WX_PAY";
    public static final String ACTION_MEDIA_SCANNER_SCAN_DIR = "android.intent.action.MEDIA_SCANNER_SCAN_DIR";

    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_TO = "to";
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_CODE = "code";

    public static final String TYPE_PIC_TRANS = "pictrans";//图片翻译
    public static final String TYPE_TRANSLATE = "translate";//文件翻译

    public static final String TYPE_BUSINESS_LICENSE = "business_license";//营业执照
    public static final String TYPE_BANKCARD = "bankcard";//银行卡
    public static final String TYPE_FORM = "form";//表格内容识别
    public static final String TYPE_IDCARD = "idcard";
    public static final String TYPE_ACCURATE = "accurate";//通用文字识别
    public static final String TYPE_HANDWRITING = "handwriting";//手写内容识别

    public static final String TYPE_DOC = "doc_analysis_office"; //通用文档内容识别

    public static final String TYPE_DOC_SCAN = "doc_scan";//文档扫描
    public static final String TYPE_COMPRESS = "compress";//文档压缩
    public static final String TYPE_PDF_TO_WORD = "pdf_to_word";//pdf转word

    public static final String TYPE_XUEWEIZHENG = "xueweizheng";
    public static final String TYPE_BIYEZHENG = "biyezheng";
    public static final String TYPE_HOUSEHOLD = "household";//户口本识别

    public static final String CHANNEL_VIVO = "vivo";
    public static final String CHANNEL_OPPO = "oppo";
    public static final String CHANNEL_HUAWEI = "huawei";
    public static final String CHANNEL_ORIGIN = "origin";
    public static final String CHANNEL_GOOGLEPLAY = "googleplay";

    /**
     * H5 页面的域名
     */
    public static final String PFYDOMAIN = "http://law-library.example";

    public static final String YKDOMAIN = "http://store-portal.example";

    public static boolean isMobile(String mobiles) {
        // Accepts exactly 11 digits: one of the listed three-digit prefixes, then eight digits.
        // For example "13800000000" matches, while "12000000000" and "15400000000" fail because 12
        // and 154 are not allowed prefixes; letters, spaces or a leading + also fail, and
        // CASE_INSENSITIVE has no effect on digits.
        String regex = "^((13[0-9])|(14[579])|(15([0-3]|[5-9]))|(16[56])|(17[0-8])|(18[0-9])|(19[1589]))\\d{8}$";
        // The pattern is compiled again on each call.
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = pattern.matcher(mobiles);
        return m.matches();
    }

    public static final String EVENT_MOBILE_LOGIN = "mobilelogin";
    public static final String EVENT_CHANGE_PASSWORD = "changepwd";
    public static final String EVENT_CHANGE_MOBILE = "changemobile";
    public static final String EVENT_REGISTER = "register";

    public static final String CHANNEL = "CHANNEL";

    /**
     * Same pattern text as isMobile, for callers that compile or match it themselves.
     */
    public static final String REGEX_MOBILE = "^((13[0-9])|(14[579])|(15([0-3]|[5-9]))|(16[56])|(17[0-8])|(18[0-9])|(19[1589]))\\d{8}$";

    public static final String PARAM_GOODS_ID = "goods_id";
    public static final String PARAM_GOODS_NAME = "goods_name";
    public static final String PARAM_NEWS = "news";

    public static final int VIP_LIFELONG = -1;

    public static final String APP_SHITONG = "com.shitong.app.ocr";
}

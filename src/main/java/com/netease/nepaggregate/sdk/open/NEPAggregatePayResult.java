/*
 * Value handed to payment callbacks: the overall PayCode, the channel, and optional detail from
 * the channel plus an error log. Instances are made only through create, which sets channelCode to
 * -1 and channelDesc to the PayCode's description and leaves channelMemo and errorLog null.
 * withErrorLog attaches a log to the same instance and returns it, so the call chains.
 */
package com.netease.nepaggregate.sdk.open;

import androidx.annotation.Keep;

public class NEPAggregatePayResult{

    @Keep
    public enum PayCode{

        /**
         * 2000 means success and 4001 to 4008 mean failures or an unknown outcome; each
         * description becomes the default channelDesc.
         */
        SUCCESS(2000, "支付成功"),
        ERROR_JSON(4001, "json数据解析失败"),
        ERROR_PARAMETER(4002, "参数错误"),
        ERROR_CHANNEL(4003, "错误支付方式"),
        FAIL_CANCEL(4004, "取消支付"),
        ERROR_FAIL(4005, "支付失败"),
        ERROR_WX_NOT_INSTALL(4006,"微信未安装"),
        ERROR_WX_NOT_SUPPORT_PAY(4007, "微信版本不支持"),
        UNKNOWN(4008, "结果未知");

        PayCode(int payCode, String payDesc){
            this.payCode = payCode;
            this.payDesc = payDesc;
        }

        private int payCode;
        private String payDesc;

        public int getPayCode() {
            return payCode;
        }

        public String getPayDesc() {
            return payDesc;
        }
    }

    public enum Channel {
        /**
         * 不支持渠道
         */
        @Keep CHANNEL_NOT_SUPPORT(-1),
        /**
         * 微信
         */
        @Keep CHANNEL_WX(1),
        /**
         * 支付宝
         */
        @Keep CHANNEL_ALIPAY(2),
        /**
         * Epay
         */
        @Keep CHANNEL_EPAY(3),
        @Keep CHANNEL_ANDROIDPAY(4),
        /**
         * 银联支付
         */
        @Keep CHANNEL_UNION(5);

        /**
         * Numeric id of the channel, set by the constructor and matching the cases in codeToValue.
         */
        private int code;

        /**
         * Maps a numeric id back to its constant. Any value outside 1 to 5, including -1, gives
         * CHANNEL_NOT_SUPPORT; for example, codeToValue(4) returns CHANNEL_ANDROIDPAY.
         */
        static Channel codeToValue(int code){
            switch (code){
                case 1:
                    return CHANNEL_WX;
                case 2:
                    return CHANNEL_ALIPAY;
                case 3:
                    return CHANNEL_EPAY;
                case 4:
                    return CHANNEL_ANDROIDPAY;
                case 5:
                    return CHANNEL_UNION;
            }
            return CHANNEL_NOT_SUPPORT;
        }

        private Channel(int code){
            this.code = code;
        }
    }

    /**
     * 支付渠道
     */
    @Keep
    public Channel channel;

    /**
     * 主结果码
     */
    @Keep
    public PayCode code;

    /**
     * 子渠道结果码
     */
    @Keep
    public int channelCode;

    /**
     * 子渠道回执内容
     */
    @Keep
    public String channelMemo;

    /**
     * 子渠道结果描述
     */
    @Keep
    public String channelDesc;

    @Keep
    public String errorLog;

    private NEPAggregatePayResult(PayCode code, Channel channel, int channelCode, String channelDesc) {
        this.channel = channel;
        this.code = code;
        this.channelCode = channelCode;
        this.channelDesc = channelDesc;
    }

    public static NEPAggregatePayResult create(PayCode code, Channel channel) {
        // Example: create(FAIL_CANCEL, CHANNEL_UNION) gives channelCode -1 and channelDesc equal
        // to FAIL_CANCEL's description.
        return new NEPAggregatePayResult(code, channel, -1, code.getPayDesc());
    }

    /**
     * Protected, so NEPAggregatePay can call it from the same package when it reports launch
     * errors.
     */
    protected NEPAggregatePayResult withErrorLog(String log) {
        errorLog = log;
        return this;
    }
}

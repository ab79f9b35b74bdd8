/*
 * Field annotation with no members of its own; it only groups two nested enums, a priority from P0
 * to P3 and an event type. Declared without @Retention, so it keeps the default class retention.
 */
package com.netease.lottery.galaxy2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Documented
public @interface GalaxyInfo {
    enum Priority {
        P0,
        P1,
        P2,
        P3,
    }

    enum Type {
        EXPOSURE, //曝光/展示行为，针对进入模块，如进入底部tab，进入桌面，模块弹窗，横行广告，信息流广告，腰封，角标等
        REFRESH, //刷新行为，如进入gym tab，底部再次点击刷新tab，下拉刷新，上拉加载，搜索赛事
        CONTENT, //用户体验，针对内容或模块，如点击图片、点击更多，点击专题入口，筛选/分类，点击空白返回，无网/无数据重新加载等
        FUNCTION, //具体功能，如点击红单捐赠、点击红单速递、trace赛事等
        DURATION, //用户时长，针对用户在app内的实际停留时长（前后台切换时认为无停留）和查看bb的详情时长
        PUSH, //推送，如专家链、大连击等
        OTHER //以上类型都不能分类的
    }
}

/*
 * Holds one 保级 activity's phase, times, counts and images, and turns them into a home-page
 * AdvertisingModel. homeWaistImageUrl picks the image from phase and signedUp, and
 * toHomeAdvertisingModel builds the model from that image for phase 1 or 2 only. The companion
 * keeps a volatile hasValidGuaranteeData flag shared by all instances.
 */
package com.netease.lottery.model

/**
 * 保级活动Vo
 */
data class GuaranteeVo(
    var activityEndTime: Long? = null,
    var activityId: Int? = null,
    var activityStartTime: Long? = null,
    //1:报名期 2:活动期
    var phase: Int? = null,
    // 当前期可点击文案(phase == 1 && signUp == true 为"已报名";phase == 1 && signUp != true 为"报名" ;phase == 2 时为"进入活动页")
    var phaseDesc: String? = null,
    // 进度学图片
    var progressImageUrl: String? = null,
    // 已购买值  1: 目前的积分分数  2：看球参与的场次 3:猜比赛参与的场次
    var purchasedValue: Int? = null,
    // 报名期间null
    var signedUp: Boolean? = null,
    //signupEndTime、activityStartTime、activityEndTime 可能为null
    var signupEndTime: Long? = null,
    var signupImageUrl: String? = null,
    var signupStartTime: Long? = null,
    //1:按积分  2:看球2中5 3:猜球6中10
    var targetType: Int? = null,
    // 目标值  1:通关分数  2:看球中奖注数 3: 猜比赛竞猜参与场次
    var targetValue: Int? = null,
) : BaseListModel() {
    val homeWaistImageUrl: String?
        get() {
            // The progress image is used only in the sign-up phase with signedUp == true; phase 2
            // gets signupImageUrl even when signed up, and any other phase gives null.
            return if (phase == PHASE_SIGNUP && signedUp == true) progressImageUrl else if (phase == PHASE_SIGNUP || phase == PHASE_ACTIVITY) signupImageUrl else null
        }

    fun toHomeAdvertisingModel(): AdvertisingModel? {
        if (phase != PHASE_SIGNUP && phase != PHASE_ACTIVITY) return null

        val smallImageUrl = homeWaistImageUrl
        // Phase 2 always yields a model, even with a null or empty image; phase 1 needs a
        // non-empty image.
        if (phase == PHASE_ACTIVITY || !smallImageUrl.isNullOrEmpty()) {
            return AdvertisingModel(advertisingId = activityId, imgUrl = smallImageUrl, guaranteeVo = this)
        }
        return null
    }

    companion object {
        const val PHASE_SIGNUP = 1
        const val PHASE_ACTIVITY = 2
        /**
         * Volatile makes a write from one thread visible to reads on others.
         */
        @Volatile
        @set:JvmName("hasValidGuaranteeData")
        var hasValidGuaranteeData: Boolean = false

        fun setHasValidGuaranteeData(value: Boolean) {
            hasValidGuaranteeData = value
        }
    }
}

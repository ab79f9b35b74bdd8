/*
 * Builds the share payloads for one match from a CompetitionModel. A team-pairing title and a
 * summary of league, kick-off time and score are rebuilt on every getter call and copied into the
 * QQ, WeChat, Weibo and moments objects. When the lottery category id is 2, both the title and the
 * score are written guest first, so the two stay in the same order. The match page link is built
 * from the configured wap base and the match id. A default bitmap is decoded from resources once,
 * at construction, and returned as the share image.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.share.content.ShareContent
import app.share.content.ShareTextContent
import app.share2.ShareData
import com.netease.lottery.app.AppConfig
import com.netease.lottery.model.CompetitionModel
import com.netease.lottery.model.LeagueMatchModel
import com.netease.lottery.share.impl.qq.QQData
import com.netease.lottery.share.impl.weibo.WeiboData
import com.netease.lottery.util.DateFormatUtil
import com.netease.lotterynews.R

/**
 * 赛事分享数据构建配置
 */
class CompetitionShareData(context: Context, val mCompetition: CompetitionModel) :
    ShareData {
    //默认图片
    private val defaultImage: Bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.share_default_img)

    /**
     * 标题
     */
    private fun buildTitle(): String {
        //赛事标题
        var title: String
        // Category id 2 reverses the pairing to guest before home, and a null id falls to the
        // home-first branch: home A and guest B give AVSB normally and BVSA for category 2.
        val categoryId: Int? = mCompetition.lotteryCategoryId
        if(categoryId!=null && 2 == categoryId) {
            title = "${mCompetition.guestTeam?.teamName}VS${mCompetition.homeTeam?.teamName?:null}"
        }else{
            title = "${mCompetition.homeTeam?.teamName}VS${mCompetition.guestTeam?.teamName?:null}"
        }

        return title
    }

    /**
     * 简介
     */
    private fun buildContent(): String {
        var content: String
        // Without a league the summary is empty, even for a finished match that has scores.
        if (mCompetition.leagueMatch != null) {
            val leagueMatch: LeagueMatchModel? = mCompetition.leagueMatch
            val sb = StringBuffer()
            sb.append(leagueMatch?.leagueName + " " + DateFormatUtil.formatMonthDayTime(mCompetition.matchTimeMill) + "开赛")

            val categoryId: Int? = mCompetition.lotteryCategoryId
            if(categoryId!=null && 2 == categoryId) {
                // The score is appended only when matchStatus is 2, in the same order as the
                // title: homeScore 1 and guestScore 3 give ,比分3:1 here and ,比分1:3 in the other
                // branch.
                if (mCompetition.matchStatus != null && mCompetition.matchStatus == 2) {
                    val homeScore = mCompetition.homeScore
                    val guestScore = mCompetition.guestScore
                    sb.append(",比分" + guestScore + ":" + homeScore)
                }
            }else{
                if (mCompetition.matchStatus != null && mCompetition.matchStatus == 2) {
                    val homeScore = mCompetition.homeScore
                    val guestScore = mCompetition.guestScore
                    sb.append(",比分" + homeScore + ":" + guestScore)
                }
            }
            content = sb.toString()
        } else {
            content = ""
        }

        return content
    }

    /**
     * QQ分享数据
     */
    override fun getQQData(): QQData {
        // Title and summary are rebuilt on each call, so each payload reflects the model's values
        // at the time it is requested.
        return QQData().apply {
            title = buildTitle()
            content = buildContent()
            imageUrl =  "https://cdn.example/thread/20211101/ipKp6M.png"
            webpageUrl = url
            shareType = type
        }
    }

    override fun getWxData(): ShareContent {
        return ShareContent().apply {
            title = buildTitle()
            content = buildContent()
        }
    }

    override fun getWeiboData(): WeiboData {
        return WeiboData().apply {
            webpageUrl = url
            // The link is appended to the summary with no separator between them.
            content = buildContent() + url
        }
    }

    override fun getBitmap(): Bitmap {
        return defaultImage
    }

    override fun getUrl(): String {
        // A matchInfoId of 123 yields the wap base followed by match/123.
        return AppConfig.wapUrl + "match/" + mCompetition.matchInfoId
    }

    override fun getType(): Int {
        return 0
    }

    override fun getPyqData(): ShareTextContent? {
        return ShareTextContent().apply {
            // The moments payload uses the summary as its title, not the team pairing.
            title = buildContent()
        }
    }

}

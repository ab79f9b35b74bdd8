/*
 * Draws one comment card for a community thread in Compose, plus a smaller ReplyItem row for each
 * nested reply it lists. CommentItem places the avatar, title row, like control, area line and
 * content column in a ConstraintLayout, where each piece takes its position from one placed before
 * it. All shown data is read from a CommentItemModel. The only state of its own is a pair of flags
 * for the more menu and the report dialog. The card and reply callbacks come from the caller,
 * while avatar, name, like and reply taps use handlers built by AvatarProfileClick,
 * NameProfileClick, VoteClickAction and ReplyClickAction from the module name and the model.
 */
package com.netease.lottery.community.details

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.netease.lottery.community.tab.UserLabel
import com.netease.lottery.compose.MenuPopup
import com.netease.lottery.compose.coil.CoilImage
import com.netease.lottery.model.CommentItemModel
import com.netease.lotterynews.R

/**
 * isShowLevelNum and isShowReply only hide the floor label and the reply link, and a null module
 * is passed to every handler as an empty string. onReplyClick defaults to onCardClick, so a caller
 * that passes only onCardClick gets the same callback for the card and for the reply link. Passing
 * neither leaves both callbacks as no-ops.
 */
@Composable
fun CommentItem(
    model: CommentItemModel,
    isTopRoundedCorner: Boolean = false,     //item卡片顶部是否是圆角
    isBottomRoundedCorner: Boolean = false,   //item卡片底部是否是圆角
    isShowDivider: Boolean = false,
    isShowLevelNum: Boolean = true,
    isShowReply: Boolean = true,
    module: String? = "comment_list",
    // 卡片点击回调（外部可不传）
    onCardClick: () -> Unit = {},
    // 回复点击回调（外部可不传）
    onReplyClick: () -> Unit = onCardClick,
) {
    // The Android context is read from the composition and handed to the avatar, name and like
    // handlers.
    val context = LocalContext.current
    // This scope is tied to the card's place in the composition, so any coroutine VoteClickAction
    // launches in it is cancelled when the card leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // Modifier order matters here. Clip comes before background, so the card colour follows the
    // rounded corners, and before clickable, so the press ripple is clipped too. Each pair of
    // corners is 10dp only when its flag is set, and with both flags false the card is a plain
    // rectangle. The 10dp horizontal padding is applied first, so it lies outside the clip and the
    // background and leaves a gap on each side of the card.
    ConstraintLayout(
        // 根布局：albumItem（item_floor_comment_new.xml）
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = if(isTopRoundedCorner) 10.dp else 0.dp,
                    topEnd = if(isTopRoundedCorner) 10.dp else 0.dp,
                    bottomStart = if(isBottomRoundedCorner) 10.dp else 0.dp,
                    bottomEnd = if(isBottomRoundedCorner) 10.dp else 0.dp
                )
            )
            .background(colorResource(R.color.card_bg2))
            .clickable(onClick = onCardClick) // 整体卡片点击
    ) {
        // ========== 约束引用（对应原布局所有控件ID） ==========
        val (
            ivHeadPic, // 用户头像：iv_head_pic
            llTitle,   // 用户信息横向布局：ll_title
            tvArea,    // IP属地：tv_area
            llContent, // 内容纵向布局：ll_content
            cl,        //点赞（包含数字和图片）
            dr4        // 分割线：dr_4
        ) = createRefs()

        // ========== 1. 用户头像：iv_head_pic（原：id=iv_head_pic） ==========
        CoilImage(
            modifier = Modifier
                .constrainAs(ivHeadPic) {
                    // The avatar is the only piece pinned to the parent's top. The title row, like
                    // control, area text, content column and divider all take their vertical place
                    // from it through chained links. A 20dp corner radius on a 36dp square is more
                    // than half the side (18dp), so the clip is a full circle, matching the
                    // CircleShape border.
                    start.linkTo(parent.start, margin = 15.dp) // 原布局：layout_marginLeft=15dp
                    top.linkTo(parent.top, margin = 15.dp)    // 原布局：layout_marginTop=15dp
                }
                .size(36.dp) // 原布局：layout_width=36dp、layout_height=36dp
                .clip(RoundedCornerShape(20.dp)) // 圆角20dp（原布局：corners_radius=20dp）
                .border(
                    width = 0.5.dp,
                    color = colorResource(R.color.grey2),
                    shape = CircleShape
                )
                .clickable(onClick = AvatarProfileClick(module.orEmpty(), model, context)),
            url = model.userInfo?.avatar.orEmpty(),
            placeholder = R.drawable.default_avatar_community,
        )

        // ========== 2. 用户信息横向布局：ll_title（原：id=ll_title） ==========
        Row(
            modifier = Modifier
                .constrainAs(llTitle) {
                    // The title row takes its height from the 36dp avatar, so CenterVertically
                    // centres the nickname on the avatar. Its end stops 6dp before the like
                    // control, or 15dp before the parent end when the like control is hidden.
                    start.linkTo(ivHeadPic.end, margin = 6.dp) // 原布局：android:layout_marginLeft=6dp
                    top.linkTo(ivHeadPic.top)
                    bottom.linkTo(ivHeadPic.bottom)
                    height = Dimension.fillToConstraints
                    // Width fills the space between the avatar and whichever end link is chosen
                    // below. Inside the row, weight(1f, false) lets the nickname shrink and
                    // ellipsize, so the owner badge and user label stay visible next to a long
                    // name.
                    width = Dimension.fillToConstraints
                    // Keep this test identical to the one that guards the like control below,
                    // because cl only gets a position when that control is composed. For example,
                    // rootId null, "" or "0" links to the like control, while rootId "123" links
                    // to the parent end.
                    if (model.rootId.isNullOrEmpty() || model.rootId == "0") {
                        end.linkTo(cl.start, margin = 6.dp)  // 原：layout_marginRight=6dp
                    } else {
                        end.linkTo(parent.end, margin = 15.dp)
                    }
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 用户昵称：tv_nickname（原：id=tv_nickname）
            Text(
                text = model.userInfo?.nickname ?: "",
                color = colorResource(R.color.text2),
                fontSize = 13.sp, // 原布局：textSize=13sp
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.weight(1f, false)
                    .clickable(onClick = NameProfileClick(module.orEmpty(), model, context))
            )
            // 楼主标识：tv_host（原：id=tv_host）
            if (model.owner){
                // Shown only when owner is true. The first padding acts as an outer margin, then
                // the border is drawn, then the inner padding sets the text inside it. On this
                // non-square text, CircleShape gives a pill outline.
                Text(
                    text = "楼主",
                    color = colorResource(R.color.text_red1),
                    fontSize = 9.sp, // 原布局：textSize=9sp
                    modifier = Modifier
                        .padding(
                            start = 5.dp,
                            end = 3.dp
                        ) // 原布局：layout_marginLeft=5dp、layout_marginRight=3dp
                        .border(
                            width = 0.5.dp,
                            color = colorResource(R.color.text_red1), // 原布局：app:border_color=@color/text_red1
                            shape = CircleShape // 圆形边框（原布局：app:border_shape=circle）
                        )
                        .padding(
                            horizontal = 5.dp,
                            vertical = 1.dp
                        ) // 原布局：paddingStart=5dp、paddingEnd=5dp、paddingTop=1dp、paddingBottom=1dp
                )

            }
            //用户认证角标
            model.userInfo?.let { u->
                UserLabel(
                    u
                )
            }

        }

        // 点赞：仅当rootId为空或为"0"时显示
        if (model.rootId.isNullOrEmpty() || model.rootId == "0") {
            // The like control is shown only when rootId is null, empty or "0". When it is hidden,
            // the title row's end is linked to the parent end instead.
            Row(
                modifier = Modifier.constrainAs(cl) {
                    // The end stays 15dp from the card edge, and top and bottom both link to the
                    // title row. The control is therefore centred on the title row, which is
                    // itself centred on the avatar.
                    end.linkTo(parent.end, margin = 15.dp)
                    top.linkTo(llTitle.top)
                    bottom.linkTo(llTitle.bottom)
                }
                    .clickable(onClick = VoteClickAction(module.orEmpty(), model, context, coroutineScope)),
                verticalAlignment = Alignment.CenterVertically // 文字和图标居中对齐
            ) {
                // 文字：根据voteNum显示
                Text(
                    text = if ((model.voteNum?.toInt() ?: 0) > 0) {
                        // voteNum is compared after toInt(), with null read as 0. A voteNum of 12
                        // shows "12", while 0 or null shows the word "赞".
                        model.voteNum.toString()
                    } else {
                        "赞"
                    },
                    color = if (model.voteStatus) {
                        // voteStatus alone picks both this red text and the filled icon below, so
                        // the colour and the icon switch together.
                        colorResource(R.color.text_red1)
                    } else {
                        colorResource(R.color.text2)
                    },
                    fontSize = 13.sp,
                )

                // 图标：根据点赞状态显示不同图标
                Image(
                    painter = painterResource(
                        id = if (model.voteStatus) {
                            R.drawable.ic_likes_true
                        } else {
                            R.drawable.ic_likes_false
                        }
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .size(18.dp, 16.dp)
                )
            }
        }

        // ========== 4. IP属地：tv_area（原：id=tv_area） ==========
        Text(
            text = model.area?:"",
            color = colorResource(R.color.text4),
            fontSize = 10.sp, // 原布局：textSize=10sp
            modifier = Modifier
                .constrainAs(tvArea) {
                    // The area text shares the title row's start, so it sits to the right of the
                    // avatar. Because the title row ends at the avatar's bottom, the 1dp margin
                    // places this line just under the avatar's lower edge.
                    start.linkTo(llTitle.start)
                    top.linkTo(llTitle.bottom, margin = 1.dp) // 原布局：layout_marginTop=1dp
                }
        )

        // ========== 6. 内容纵向布局：ll_content（原：id=ll_content） ==========
        Column(
            modifier = Modifier
                .constrainAs(llContent) {
                    // The content column inherits the area's start, which is the title row's
                    // start, so all body text is indented past the avatar. fillToConstraints
                    // stretches it to 15dp from the card's end.
                    start.linkTo(tvArea.start)
                    top.linkTo(tvArea.bottom, margin = 10.dp) // 原布局：layout_marginTop=10dp
                    end.linkTo(parent.end, margin = 15.dp)
                    width = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 6.1 回复内容（原：id=ll_reply）
            model.replayInfo?.let { replayInfo ->
                Row(
                    modifier = Modifier
                        .padding(bottom = 11.dp) // 原布局：layout_marginBottom=11dp
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(5.dp)) // 原布局：corners_radius=5dp
                        .background(colorResource(R.color.card_bg1))
                        .padding(horizontal = 11.dp, vertical = 8.dp), // 原布局：padding=11dp、8dp
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // 回复的用户名：tv_second_floor_nickname（原：id=tv_second_floor_nickname）
                    Text(
                        text = "@" + (replayInfo.userInfo?.nickname ?: ""),
                        color = colorResource(R.color.text2),
                        fontSize = 13.sp, // 原布局：textSize=13sp
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.sizeIn(maxWidth = 75.dp) // 原布局：maxWidth=75dp
                    )
                    // 冒号
                    Text(
                        text = "：",
                        color = colorResource(R.color.text2),
                        fontSize = 12.sp, // 原布局：textSize=12sp
                        modifier = Modifier
                    )
                    // 回复的内容：tv_second_floor_content（原：id=tv_second_floor_content）
                    Text(
                        text = replayInfo.content ?: "",
                        color = if (model.status == 0) {
                            // The colour follows the outer comment's status, not the quoted
                            // reply's. Status 0 gives text1, and any other value greys the text to
                            // text4.
                            colorResource(R.color.text1)
                        } else {
                            colorResource(R.color.text4)
                        },
                        fontSize = 13.sp, // 原布局：textSize=13sp
                    )
                }
            }

            // 6.2 主要内容：tv_content（原：id=tv_content）
            Text(
                text = model.content ?: "",
                color = if (model.status == 0) {
                    // Same status rule as the quoted reply above. Status 0 also decides whether
                    // the more icon below responds to taps.
                    colorResource(R.color.text1)
                } else {
                    colorResource(R.color.text4)
                },
                fontSize = 15.sp, // 原布局：textSize=15sp
                modifier = Modifier
                    .padding(end = 15.dp), // 原布局：layout_marginRight=15dp
            )

            // 6.3 回复列表区域（对应item_circle_floor.xml内容）

            model.repliedList
                ?.takeIf { it.isNotEmpty() } // 先判断列表非空
                ?.let { repliedList ->

                    // ========== 核心：回复列表整体布局（仅列表不空时渲染） ==========
                    Column(
                        modifier = Modifier
                            .padding(top = 10.dp) // 原布局：layout_marginTop=10dp
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(5.dp)) // 原布局：corners_radius=5dp
                            .background(colorResource(R.color.card_bg1))
                            .padding(11.dp), // 原布局：app:border_padding=11dp
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // 遍历回复列表，渲染每条回复（对应原RecyclerView + item_reply_list_new.xml）
                        repliedList.forEach { reply ->
                            ReplyItem(
                                model = reply,
                            )
                        }

                        // 6.3.2 查看全部回复按钮（原：layout_second_comment_more）
                        if ((model.repliedNum?:0) > 2) {
                            // Every entry of repliedList is drawn. The count line, however,
                            // appears only when repliedNum (null read as 0) is above 2: repliedNum
                            // 5 shows "5条回复", while repliedNum 2 shows nothing. The number comes
                            // from repliedNum, not from the list's size.
                            Row(
                                modifier = Modifier
                                    .padding(top = 8.dp), // 原布局：layout_marginTop=8dp
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // 按钮文字：N条回复（原：tv_all_second_comment）
                                Text(
                                    text = "${model.repliedNum.toString()}条回复",
                                    color = colorResource(R.color.text3),
                                    fontSize = 13.sp, // 原布局：textSize=13sp
                                )
                                // 右箭头（原：iv_arrow）
                                Image(
                                    painter = painterResource(id = R.drawable.arrow),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(start = 5.dp) // 原布局：layout_marginLeft=5dp
                                        .size(5.dp, 7.dp), // 原布局：width=5dp、height=7dp
                                    colorFilter = ColorFilter.tint(colorResource(R.color.text_grey1))
                                )
                            }
                        }
                    }
                }

            // 6.4 楼层号+时间行（原：id=ll_layout_floor_number_and_time）
            Row(
                modifier = Modifier
                    .padding(top = 14.dp) // 原布局：layout_marginTop=14dp
                    .padding(bottom = 12.dp), // 原布局：layout_marginBottom=12dp
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 楼层号：tv_floor_number（原：id=tv_floor_number）
                if ((model.levelNum ?: 0) > 0 && isShowLevelNum) {
                    // The floor label needs both a positive levelNum and isShowLevelNum. A
                    // levelNum of 3 gives "3楼". A null or 0 levelNum, or a false flag, drops the
                    // label, and the time then starts at the row's left.
                    Text(
                        text = "${model.levelNum}楼",
                        color = colorResource(R.color.text4),
                        fontSize = 12.sp, // 原布局：textSize=12sp
                        modifier = Modifier.padding(end = 8.dp) // 原布局：layout_marginRight=8dp
                    )
                }
                // 时间：tv_time（原：id=tv_time）
                Text(
                    text = model.time ?: "",
                    color = colorResource(R.color.text4),
                    fontSize = 12.sp, // 原布局：textSize=12sp
                )
                // The reply link's handler is built by ReplyClickAction from module, model and
                // onReplyClick. Hiding the link with isShowReply also removes that tap target.
                if (isShowReply) {
                    // 回复按钮：tv_reply_comment（原：id=tv_reply_comment，带点击）
                    Text(
                        text = "  ·  回复",
                        color = colorResource(R.color.text1),
                        fontSize = 12.sp,
                        modifier = Modifier
                            .clickable(onClick = ReplyClickAction(module.orEmpty(), model, onReplyClick))
                    )
                }

                // This spacer takes the row's leftover width, pushing the more icon to the right
                // end of the content column.
                Spacer(Modifier.weight(1f))

                // Both flags are remembered separately for each card, so opening the menu on one
                // card leaves the others unchanged. The flags reset when the card leaves the
                // composition.
                var isShowMenu by remember { mutableStateOf(false) } // 更多菜单显示/隐藏
                var isShowReportDialog by remember { mutableStateOf(false) } // 举报对话框显示/隐藏

                Column {
                    // 更多Menu
                    if (isShowMenu) {
                        // The popup is composed only while isShowMenu is true. The lambda passed
                        // in clears that flag, which removes the popup on the next recomposition.
                        MenuPopup(Alignment.BottomEnd, IntOffset(35, -30), { isShowMenu = false }) {
                            Text(
                                text = "举报",
                                modifier = Modifier.clickable {
                                    // The menu flag is cleared in the same tap that sets the
                                    // dialog flag, so after that recomposition the popup and the
                                    // report dialog are not shown together.
                                    isShowMenu = false
                                    isShowReportDialog = true
                                }
                            )
                        }
                    }

                    // 更多图标：iv_more（原：id=iv_more，带点击）
                    Image(
                        painter = painterResource(id = R.mipmap.ic_more),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = 3.dp) // 原布局：layout_marginRight=3dp
                            .clickable(
                                enabled = model.status == 0,
                                onClick = { isShowMenu = true }
                            ),
                        colorFilter = ColorFilter.tint(
                            if (model.status==0){
                                // The tint matches the tap rule. Status 0 gives text4 and a
                                // working tap, while any other status gives the vertical_line
                                // colour and a disabled tap, so the menu cannot be opened.
                                colorResource(R.color.text4)
                            }else{
                                colorResource(R.color.vertical_line)
                            }
                        )
                    )

                    // 举报对话框
                    if (isShowReportDialog) {
                        // A new ReportDialog is built on each recomposition while the flag is set,
                        // and a null commentId or typeId is sent as -1. onDismiss flips the flag,
                        // and since this branch runs only while the flag is true, flipping it
                        // turns it off.
                        ReportDialog(
                            commentId = model.commentId?.toInt() ?: -1,
                            contentTypeId = model.typeId ?: -1,
                            content = model.content ?: "",
                            onDismiss = { isShowReportDialog = !isShowReportDialog }
                        ).ReportDialogView()
                    }
                }
            }
        }
        //判断是否显示分割线
        if (isShowDivider) {
            // The divider is optional and hangs from the content column's bottom, starting at its
            // left edge. It therefore runs under the body text and the floor row, not under the
            // avatar.
            Divider(
                // 分割线：dr_4（原：id=dr_4）
                modifier = Modifier
                    .constrainAs(dr4) {
                        start.linkTo(llContent.start)
                        top.linkTo(llContent.bottom)
                    },
                color = colorResource(R.color.transverse_line),
                thickness = 0.5.dp,
            )
        }
    }
}

/**
 * 回复项子组件（对应原item_reply_list_new.xml）
 * 包含用户名+回复内容
 */
@Composable
fun ReplyItem(
    model: CommentItemModel,
) {
    // Renders one nested reply as "name：content". The nickname is capped at 75dp on a single line
    // with an ellipsis, so a long name cannot squeeze the content. The 2dp top padding on the name
    // and the colon lowers the 13sp and 12sp labels beside the 15sp content.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // 回复用户名：tv_second_nickname（原：id=tv_second_nickname）
        Text(
            text = model.userInfo?.nickname ?: "",
            color = colorResource(R.color.text2),
            fontSize = 13.sp, // 原布局：textSize=13sp
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .padding(top = 2.dp) // 原布局：marginTop=2dp
                .sizeIn(maxWidth = 75.dp) // 原布局：maxWidth=75dp
        )
        // 冒号
        Text(
            text = "：",
            color = colorResource(R.color.text2),
            fontSize = 12.sp, // 原布局：textSize=12sp
            modifier = Modifier
                .padding(top = 2.dp) // 原布局：marginTop=2dp
        )
        // 回复内容：tv_snd_comment_content（原：id=tv_snd_comment_content）
        Text(
            text = model.content ?: "",
            color = if (model.status == 0) {
                // Same status rule as in CommentItem, but here it reads the reply's own model
                // rather than the parent comment's.
                colorResource(R.color.text1)
            } else {
                colorResource(R.color.text4)
            },
            fontSize = 15.sp, // 原布局：textSize=15sp
        )

    }
}

/*
 * Renders live-room chat messages as styled, partly clickable text, one TextView per row. convert
 * chooses the rendering from the message's runtime type: tips become cyan plain text, gifts go
 * through buildGiftText, and text messages go through appendUserName followed by the body.
 * appendUserName puts the sender's badge images first, looked up in the table from setIcons, then
 * a nickname coloured by gender. Tapping the nickname opens a personal-info dialog, but only once
 * setLiveInfoView has been called, and setResultListener supplies that dialog's callback. Messages
 * of any other type do not set the row's text.
 */
package cn.tc.yhapp.module.live.adapter;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.tc.yhapp.R;
import cn.tc.yhapp.module.live.view.LiveInfoView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.demo.avchat.UrlImageSpan;
import com.netease.nim.uikit.business.session.activity.PersonalInfoDialog;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.LiveTextMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.TipsTextMsg;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.dalretec.modellib.data.model.GiftInfo;
import com.dalretec.modellib.data.model.Icon;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.Tag;

import java.util.List;

public class LiveMsgAdapter extends BaseQuickAdapter<BaseCustomMsg,BaseViewHolder>{

    /**
     * Supplies the role passed to the info dialog when a nickname is tapped. While it is null,
     * taps do nothing.
     */
    private LiveInfoView liveInfoView;

    private BaseDialogFragment.ResultListener resultListener;

    public void setLiveInfoView(LiveInfoView liveInfoView) {
        this.liveInfoView = liveInfoView;
    }

    public void setResultListener(BaseDialogFragment.ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Table that maps badge keys to tags, shared by all rows. While it is null, no badges are
     * drawn.
     */
    private List<Icon> icons;

    public void setIcons(List<Icon> icons) {
        this.icons = icons;
    }

    public LiveMsgAdapter() {
        super(R.layout.item_live_msg);
    }

    /**
     * 特殊符号 ： １、２、３、４、５
     * 英特符号 ： 1,2,3,4,5
     */
    public static String ToDBC(String input) {
        // Null or empty input returns "" and never null.
        if (TextUtils.isEmpty(input))
            return "";
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // This single code point becomes an ordinary space, and the range shift below is
            // skipped for it.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Characters strictly between 65280 and 65375 are shifted down by 65248. For example,
            // '１' (65297) becomes '1' (49), matching the method comment.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }


    @Override
    protected void convert(BaseViewHolder helper, BaseCustomMsg item) {
        // Each bind starts from a fresh builder and resets the colour, because rows are recycled
        // and tips change the colour.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        TextView textView = helper.getView(R.id.tv_msg_content);
        textView.setTextColor(Color.WHITE);
        // Without LinkMovementMethod, the ClickableSpan on nicknames would never get tap events.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (item instanceof TipsTextMsg){
            TipsTextMsg tipsTextMsg = (TipsTextMsg) item;
            textView.setText(tipsTextMsg.msg);
            textView.setTextColor(Color.parseColor("#4EFFFE"));
        }else if (item instanceof GiftChatMsg){
            GiftChatMsg giftChatMsg = (GiftChatMsg) item;
            if (giftChatMsg == null) {
                return;
            }
            // The helper appends to the builder it is given and returns that same builder.
            stringBuilder=buildGiftText(textView,giftChatMsg,stringBuilder);
            textView.setText(stringBuilder );

        }else if(item instanceof LiveTextMsg){
            LiveTextMsg msg = (LiveTextMsg) item;
            stringBuilder=appendUserName(textView,msg.fromUser,stringBuilder);
            stringBuilder.append(msg.msg);
            textView.setText(stringBuilder);
        }

    }

    /**
     * Produces badges, the sender's name, then "送给<recipient>一个<gift>", or "送出一个<gift>" when there
     * is no recipient. Nothing is added if the sender has no nickname. If the gift is null, only
     * the name part is added.
     */
    private SpannableStringBuilder buildGiftText(TextView textView,GiftChatMsg giftChatMsg,SpannableStringBuilder stringBuilder) {
        GiftInfo giftInfo= giftChatMsg.info;
        MsgUserInfo fromUser=giftInfo.msgUserInfo;
        MsgUserInfo toUser=giftInfo.toUserInfo;
        if (fromUser != null && !TextUtils.isEmpty(fromUser.nickname)) {
            stringBuilder=appendUserName(textView,
                    fromUser,stringBuilder );
            if (giftInfo.gift != null) {
                SpannableString giftIcon = new SpannableString(giftInfo.gift.src);
                if (toUser != null) {
                    // The recipient's nickname is plain text, not a clickable span.
                    stringBuilder.append(String.format("送给%s一个%s",
                            toUser.nickname, giftInfo.gift.name));
                }else {
                    stringBuilder.append(String.format("送出一个%s", giftInfo.gift.name));
                }
            }
        }
        return stringBuilder;
    }

    private SpannableStringBuilder appendUserName(TextView textView, MsgUserInfo msgUserInfo,
                                                  SpannableStringBuilder stringBuilder) {
        // A null sender adds nothing, so a text message then shows only its body.
        if (msgUserInfo == null) {
            return stringBuilder;
        }
        int color;
        List<String> iconIds = msgUserInfo.icons;
        // Badges are drawn only when both the shared table and this user's id list exist. Ids with
        // no match are skipped, and each badge that is found is followed by a space.
        if (icons != null && iconIds != null) {
            SpannableString iconSpan;
            for (int i = 0; i < iconIds.size(); i++) {
                iconSpan = buildIconSpan(iconIds.get(i), textView);
                if (iconSpan != null) {
                    stringBuilder.append(iconSpan);
                    stringBuilder.append(" ");
                }
            }
        }
        if (!TextUtils.isEmpty(msgUserInfo.nickname)) {
            SpannableString userName=new SpannableString(msgUserInfo.nickname);
            // A gender of 1 gets one colour and every other value gets the other.
            color=msgUserInfo.gender==1? Color.parseColor("#51CDFF"):Color.parseColor("#FFC2DC");
            userName.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (liveInfoView!=null){
                        // The role is read from liveInfoView at tap time. The cast requires the
                        // adapter's context to be a FragmentActivity.
                        PersonalInfoDialog.showInfoDialog((FragmentActivity) mContext,msgUserInfo.userid,
                                liveInfoView.getTmpRole(),resultListener);
                    }
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Keeps the default link styling, then overrides its colour and removes the
                    // underline.
                    super.updateDrawState(ds);
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            },0,userName.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            stringBuilder.append(userName);
            // A full-width colon separates the name from the text that follows.
            stringBuilder.append("：");
        }
        return stringBuilder;
    }

    /**
     * Returns null when the id has no tag. Otherwise the span's text is the URL itself, and
     * UrlImageSpan covers that whole text with the image.
     */
    private SpannableString buildIconSpan(String iconId, TextView view) {
        SpannableString iconSpan = null;
        Tag tag = getIcon(iconId);
        if (tag != null) {
            iconSpan = new SpannableString(tag.getUrl());
            iconSpan.setSpan(new UrlImageSpan(mContext, tag.getUrl(), view), 0, tag.getUrl().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return iconSpan;
    }

    /**
     * Linear search through the table. With duplicate keys the first match wins. Returns null for
     * an empty id or a missing table.
     */
    public Tag getIcon(String iconId) {
        if (TextUtils.isEmpty(iconId) || icons == null) {
            return null;
        }
        for (int i = 0; i < icons.size(); i++) {
            if (iconId.equals(icons.get(i).getKey())) {
                return icons.get(i).getTag();
            }
        }
        return null;
    }

}

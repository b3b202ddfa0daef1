/*
 * Binds ranked users into a list whose controls depend on the LiveRankEnum given to the
 * constructor. bindRankItem first sets the visibility and label of the rank badge and the action
 * button for that mode. It then fills in the name, contribution, avatar, level icon, a wealth or
 * charm label and a row of tag images. Last, it sets a position badge through setRankBadge. Taps
 * on the action button go to the adapter's child-click callback.
 */
package cn.tc.yhapp.module.live.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tc.yhapp.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.image.ImageLoader;
import com.pingan.baselibs.utils.image.RoundedCornersTransformation;
import com.dalretec.modellib.data.model.Tag;
import com.dalretec.modellib.data.model.live.ConnectionAnchor;
import com.dalretec.modellib.data.model.live.LiveRankEnum;

import java.util.List;

/*
 ***********************************************************
 *@msg : 直播间排行
 **********************************************************
 */
public class LiveRankAdapter extends BaseQuickAdapter<ConnectionAnchor, BaseViewHolder> {

    /**
     * Fixed at construction and applied to every row.
     */
    private LiveRankEnum rankType;

    public LiveRankAdapter(LiveRankEnum rankType) {
        super(R.layout.item_live_rank);
        this.rankType=rankType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConnectionAnchor item) {
        bindRankItem(helper,item);
    }

    protected void bindRankItem(BaseViewHolder holder, ConnectionAnchor item) {

        // In BaseViewHolder, passing true to setGone shows the view. So tv_rank is visible only
        // for modes other than ONLINE, CONTROLLER and LINK, and btn_del only for CONTROLLER and
        // LINK.
        holder.setGone(R.id.tv_rank,!(rankType==LiveRankEnum.ONLINE||rankType==LiveRankEnum.CONTROLLER
                        ||rankType==LiveRankEnum.LINK))
                .setGone(R.id.btn_del,rankType==LiveRankEnum.CONTROLLER||rankType==LiveRankEnum.LINK);
        if (rankType==LiveRankEnum.CONTROLLER){
            holder.setText(R.id.btn_del,"删除");
        }else if(rankType==LiveRankEnum.LINK){
            // In LINK mode, an isConnection of 1 labels the button as already connected, and any
            // other value labels it as accept.
            holder.setText(R.id.btn_del,item.isConnection==1?"连麦中":"同意");
        }
        holder.addOnClickListener(R.id.btn_del);
        // A null item stops after the button setup, leaving the rest of the row unchanged.
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_nick, item.nickname)
                .setText(R.id.tv_value,String.format("贡献值：%s",item.giftGold));
        ImageLoader.loadWithTransformationCenterCrop(item.avatar,
                holder.getView(R.id.iv_head),
                new RoundedCornersTransformation(10));
        if (item.anchor != null && !TextUtils.isEmpty(item.anchor.getIconUrl())) {
            ImageLoader.loadWithScaleType(item.anchor.getIconUrl(),
                    holder.getView(R.id.iv_level), ImageView.ScaleType.CENTER_INSIDE);
            holder.setVisible(R.id.iv_level,true);
        } else {
            holder.setVisible(R.id.iv_level,false);
        }

        // The wealth badge is shown only for gender 1 when one exists. Otherwise the charm badge
        // is used if present, so gender 1 with no wealth badge falls back to charm.
        if (item.gender==1&&item.wealthBadge != null) {
            ImageLoader.loadWithScaleType(item.wealthBadge.icon,
                    holder.getView(R.id.iv_label), ImageView.ScaleType.CENTER_INSIDE);
            holder.setVisible(R.id.iv_label,true);
        }else if (item.charmBadge != null) {
            ImageLoader.loadWithScaleType(item.charmBadge.icon,
                    holder.getView(R.id.iv_label), ImageView.ScaleType.CENTER_INSIDE);
            holder.setVisible(R.id.iv_label,true);
        } else {
            holder.setVisible(R.id.iv_label,false);
        }
        LinearLayout container=holder.getView(R.id.ll_icons);
        // Cleared on every bind because the container is reused across rows.
        container.removeAllViews();
        if (item.tags != null) {
            List<Tag> icons=item.tags;
            Tag icon;
            for (int i = 0; i < icons.size(); i++) {
                icon = icons.get(i);
                // A null tag ends the whole bind, not just the loop, so the rank badge below is
                // also skipped for this row.
                if (icon == null) {
                    return;
                }
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams lp;
                // The tag's width and height are doubled and used as pixels. For example, 20x12
                // gives 40x24.
                lp = new LinearLayout.LayoutParams(icon.getWidth() * 2, icon.getHeight() * 2);
                lp.rightMargin = DensityUtil.dp2px(5f);
                imageView.setLayoutParams(lp);
                ImageLoader.loadCenterCropDefault(icon.getUrl(), imageView);
                container.addView(imageView);
            }
        }
        if (rankType!=LiveRankEnum.ONLINE){
            // The rank is the adapter position plus one, so the first row gets rank 1. This runs
            // for every mode except ONLINE.
            setRankBadge(holder.getAdapterPosition()+1,holder.getView(R.id.tv_rank));
        }

    }

    /**
     * 设置排行图标
     */
    private void setRankBadge(int index, TextView tvRank) {
        int imgRes=0;
        tvRank.setText("");
        // Ranks 1 to 3 get image badges with blank text. Any other index gets the default
        // background with its number, so index 4 shows "4".
        switch (index){
            case 1:
                imgRes=R.drawable.ic_rank_1;
                break;
            case 2:
                imgRes=R.drawable.ic_rank_2;
                break;
            case 3:
                imgRes=R.drawable.ic_rank_3;
                break;
            default:
                imgRes=R.drawable.bg_live_rank_def;
                tvRank.setText(String.valueOf(index));
                break;
        }
        tvRank.setBackgroundResource(imgRes);
    }
}

/*
 * Binds live rooms into either a multi-column grid or a single-column list. The column count given
 * to the constructor picks the item layout and fixes the cover height for every row. bindItem sets
 * that height and registers iv_head for the adapter's child-click callback. It then fills in the
 * nickname and room name, and loads the images in a way that depends on the layout.
 */
package cn.tc.yhapp.module.live.adapter;

import android.widget.ImageView;

import cn.tc.yhapp.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pingan.baselibs.BaseApp;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.image.ImageLoader;
import com.pingan.baselibs.utils.image.RoundedCornersTransformation;
import com.dalretec.modellib.data.model.live.LiveRoomItem;

/*
 ***********************************************************
 *@msg : 直播列表
 **********************************************************
 */
public class LiveListAdapter extends BaseQuickAdapter<LiveRoomItem,BaseViewHolder> {

    /**
     * Cover height in pixels, computed once. It equals the cell width, so covers come out square.
     */
    private  int itemWidth;
    private int columnCount;

    public LiveListAdapter(int columnCount) {
        super(columnCount>1?R.layout.item_live_list_more:R.layout.item_live_list_one);
        this.columnCount=columnCount;
        // One spacing dimen is taken for each of the columnCount + 1 gaps, and the rest is split
        // evenly. For example, 1080px wide, 2 columns and 30px spacing gives (1080 - 90) / 2 =
        // 495. A columnCount of zero makes this integer division throw.
        itemWidth=(DensityUtil.screenWidth - (1 + columnCount) *
                        BaseApp.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.space_friend_list_item))/columnCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomItem item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder helper, LiveRoomItem item) {
        ImageView imageView=helper.getView(R.id.iv_desc);
        imageView.getLayoutParams().height=itemWidth;
        helper.addOnClickListener(R.id.iv_head);
        helper.setText(R.id.tv_nick,item.nickname)
                .setText(R.id.tv_desc,item.roomName);
        // Multi-column cells load only a rounded cover. Single-column rows also load a circular
        // avatar into iv_head and a plain center-cropped cover.
        if (columnCount>1){
            ImageLoader.loadWithTransformationCenterCrop(item.coverUrl,imageView,new RoundedCornersTransformation(5));
        }else {
            ImageLoader.loadCircleCrop(item.avatar,
                    helper.getView(R.id.iv_head));
            ImageLoader.loadCenterCropDefault(item.coverUrl,imageView);
        }
    }
}

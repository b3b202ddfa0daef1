/*
 * Dialog form of the red packet screen. It uses the same layout and the same send request as
 * SendRedPacketActivity, but returns the result to a caller instead of writing a local message.
 * start packs the room id and hints into the fragment arguments, attaches a ResultListener and
 * shows the dialog. parseBundle reads the arguments back into fields, which init then uses for the
 * hints and for the request. On success the RedPacketInfo goes to the listener under
 * SEND_RESULT_CODE; on failure the button is re-enabled and an error is shown.
 */
package com.netease.nim.uikit.business.session.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.netease.nim.uikit.R;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.ToastUtil;
import com.dalretec.apppublicmodule.GoldDialogHelper;
import com.dalretec.modellib.service.UserRepository;
import com.dalretec.modellib.data.model.RedPacketInfo;
import com.dalretec.modellib.net.ApiError;
import com.dalretec.modellib.net.ErrorMessages;
import com.dalretec.modellib.net.response.ApiSubscriber;

public class SendRedPacketDialog extends BaseDialogFragment {

    public static final String KEY_ROOM_ID = "roomId";
    public static final String KEY_COIN_TIPS = "coin_tip";
    public static final String KEY_NUM_TIPS = "num_tip";
    public static final String KEY_REMARK_TIPS = "content_tip";
    /**
     * Code passed to onDialogResult after a successful send; listeners compare against it.
     */
    public static final int SEND_RESULT_CODE = 102;
    @BindView(R.id.et_gold)
    EditText et_gold;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.btn_send)
    Button btn_send;
    private String roomId, gold, num, remark;
    /**
     * Hint texts kept from the arguments; remark_tip also fills in an empty remark when sending.
     */
    private String coin_tip, num_tip, remark_tip;

    public static void start(FragmentActivity activity, String roomId, String coin_tip, String num_tip, String remark_tip, BaseDialogFragment.ResultListener resultListener) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ROOM_ID, roomId);
        bundle.putString(KEY_COIN_TIPS, coin_tip);
        bundle.putString(KEY_NUM_TIPS, num_tip);
        bundle.putString(KEY_REMARK_TIPS, remark_tip);
        SendRedPacketDialog dialog = new SendRedPacketDialog();
        // The arguments go through setArguments so they survive the fragment being recreated; the
        // listener is set directly on this instance.
        dialog.setArguments(bundle);
        dialog.setResultListener(resultListener);
        // Shown with a null tag, so the fragment manager cannot find it by tag later.
        dialog.show(activity.getSupportFragmentManager(), null);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_send_red_packet;
    }

    @Override
    protected void parseBundle(Bundle bundle) {
        super.parseBundle(bundle);
        // Keys must match those used in start; a missing key gives null.
        roomId = bundle.getString(KEY_ROOM_ID);
        coin_tip = bundle.getString(KEY_COIN_TIPS);
        num_tip = bundle.getString(KEY_NUM_TIPS);
        remark_tip = bundle.getString(KEY_REMARK_TIPS);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Hides the soft keyboard that the edit fields may have opened, once the dialog goes away.
        showKeyboard(false);
    }

    @Override
    protected int getDialogStyle() {
        return R.style.easy_dialog_style;
    }

    @Override
    protected int getDialogHeight() {
        // Fixed size of 254 by 344 dp, converted to pixels for the current screen density.
        return DensityUtil.dp2px(344);
    }

    @Override
    protected int getDialogWidth() {
        return DensityUtil.dp2px(254);
    }

    @Override
    public void init() {

        if (!TextUtils.isEmpty(coin_tip))
            et_gold.setHint(coin_tip);
        if (!TextUtils.isEmpty(num_tip))
            et_num.setHint(num_tip);
        if (!TextUtils.isEmpty(remark_tip))
            et_remark.setHint(remark_tip);
        // Without a room id the send button is left without a listener.
        if (TextUtils.isEmpty(roomId)) {
            ToastUtil.showToast("信息异常，请返回重试~");
            return;
        }
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gold = et_gold.getText().toString();
                num = et_num.getText().toString();
                remark = et_remark.getText().toString();
                if (TextUtils.isEmpty(remark))
                    remark = remark_tip;

                // Disabled until the server answers, so a second tap sends no second packet.
                btn_send.setEnabled(false);
                UserRepository.sendRedPacket(roomId, gold, num, remark).toFlowable().subscribe(new ApiSubscriber<RedPacketInfo>() {
                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        btn_send.setEnabled(true);
                        if (e instanceof ApiError) {
                            ApiError error = (ApiError) e;
                            if (error.getCode() == 501) {
                                // Same error handling as the activity, with the host activity as
                                // the context for the GoldDialogHelper dialog.
                                GoldDialogHelper.show(getActivity(), null);
                            } else {
                                ToastUtil.showToast(error.getMsg());
                            }
                        } else {
                            ToastUtil.showToast(ErrorMessages.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(RedPacketInfo redPacketInfo) {
                        Intent intent = new Intent();
                        // The whole RedPacketInfo travels under the "data" extra, and the listener
                        // reads it back from there.
                        intent.putExtra("data", redPacketInfo);
                        // dismiss is called only inside this branch, so a dialog shown without a
                        // listener stays open after a successful send.
                        if (resultListener != null) {
                            resultListener.onDialogResult(SEND_RESULT_CODE, intent);
                            dismiss();
                        }
                    }
                });
            }
        });
    }

}

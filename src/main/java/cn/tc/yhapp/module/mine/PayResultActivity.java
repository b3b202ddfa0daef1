/*
 * Shows the recharged amount that the caller passed in, and closes when Done is tapped. start is
 * the intended entry point, because init reads the amount from the extra that start sets.
 */
package cn.tc.yhapp.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.tc.yhapp.R;

import com.pingan.baselibs.base.BaseActivity;

/**
 * 支付结果：充值的金额，“完成”关闭
 */
public class PayResultActivity extends BaseActivity {
    /**
     * Key for the amount string. If the extra is absent, getStringExtra gives null and null is
     * passed to the format.
     */
    private static final String EXTRA_AMOUNT = "amount";

    public static void start(Activity activity, String amount) {
        activity.startActivity(new Intent(activity, PayResultActivity.class).putExtra(EXTRA_AMOUNT, amount));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.pay_result_title);
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.tv_amount)).setText(getString(R.string.pay_result_amount, getIntent().getStringExtra(EXTRA_AMOUNT)));
    }
}

/*
 * Starts PayResultActivity through AppRouter.startPayResult with the amount "30". It checks that
 * the screen shows the amount after the success label and that the done button finishes the
 * screen.
 */
package cn.tc.yhapp.module.mine;

import android.app.Activity;
import android.widget.TextView;

import cn.tc.yhapp.AppRouter;
import cn.tc.yhapp.AppTestBase;
import cn.tc.yhapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PayResultActivityTest extends AppTestBase {

    @Test
    public void thePayResultShowsTheAmount() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The amount is passed as a string and must appear unchanged in tv_amount.
        AppRouter.startPayResult(activity, "30");
        PayResultActivity result = follow(activity);
        assertEquals("充值成功：30", ((TextView) result.findViewById(R.id.tv_amount)).getText().toString());
        result.findViewById(R.id.btn_done).performClick();
        assertTrue(result.isFinishing());
    }
}

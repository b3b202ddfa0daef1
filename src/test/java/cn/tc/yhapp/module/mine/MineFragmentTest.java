/*
 * Checks that the Mine tab renders the signed-in user's nickname, ID and coin balance, and that
 * its profile, charge and settings entries each start the expected activity. showMine hosts the
 * tab in a bare FragmentActivity and is reused by SettingsActivityTest. click taps a view and
 * returns the intent the host started, read back through Robolectric's shadow.
 */
package cn.tc.yhapp.module.mine;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import cn.tc.yhapp.AppTestBase;
import cn.tc.yhapp.R;
import cn.tc.yhapp.module.home.FriendDetailsActivity;

import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends AppTestBase {

    /** The Mine tab in a plain host, as MainActivity shows it. */
    static View showMine() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        // commitNow makes the fragment's view available at once, so getView does not return null
        // when it is returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        return mine.getView();
    }

    private static Intent click(View mine, int id) {
        mine.findViewById(id).performClick();
        // The fragment's context is its host, so the cast holds; getNextStartedActivity removes
        // the intent it returns, which keeps each click's result separate.
        return shadowOf((FragmentActivity) mine.getContext()).getNextStartedActivity();
    }

    @Test
    public void mineShowsTheUserAndBalanceAndItsEntriesOpenTheirScreens() {
        signIn("10001", "123456");
        View mine = showMine();

        assertEquals("小雨", ((TextView) mine.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("ID：10001", ((TextView) mine.findViewById(R.id.tv_user_id)).getText().toString());
        assertEquals("金币：1000", ((TextView) mine.findViewById(R.id.tv_coin)).getText().toString());

        Intent profile = click(mine, R.id.tv_profile);
        assertEquals(FriendDetailsActivity.class.getName(), profile.getComponent().getClassName());
        // The own profile is opened with the signed-in id, 10001, as the friend id.
        assertEquals("10001", profile.getStringExtra(FriendDetailsActivity.KEY_FRIEND_ID));
        assertEquals(ChargeCoinActivity.class.getName(), click(mine, R.id.tv_charge).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), click(mine, R.id.tv_settings).getComponent().getClassName());
    }
}

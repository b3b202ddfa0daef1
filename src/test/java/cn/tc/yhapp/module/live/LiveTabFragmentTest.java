/*
 * Checks the live tab end to end for a signed-in user. The fragment is added to a bare host
 * activity, and its list must hold two rooms. Tapping a row's head picture must show a
 * PersonalInfoDialog, and tapping the row itself must reach LiveRoomActivity with the anchor's
 * nick shown.
 */
package cn.tc.yhapp.module.live;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.tc.yhapp.AppTestBase;
import cn.tc.yhapp.R;

import com.netease.nim.uikit.business.session.activity.PersonalInfoDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LiveTabFragmentTest extends AppTestBase {

    @Test
    public void listsTheLiveRoomsOpensOneAndShowsTheAnchor() {
        signIn("10002", "abc123");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before idle() runs the
        // pending work and the list is read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LiveTabFragment()).commitNow();
        idle();

        RecyclerView list = host.findViewById(R.id.rv_live);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("小雨的直播间", ((TextView) first.itemView.findViewById(R.id.tv_desc)).getText().toString());

        first.itemView.findViewById(R.id.iv_head).performClick();
        idle();
        // The dialog is looked for among the host's fragments, not among started activities,
        // because it is shown as a fragment.
        assertTrue(host.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PersonalInfoDialog));

        first.itemView.performClick();
        LiveRoomActivity room = follow(host);
        assertEquals("小雨", ((TextView) room.findViewById(R.id.tv_anchor_nick)).getText().toString());
    }
}

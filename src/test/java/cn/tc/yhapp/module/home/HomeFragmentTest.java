/*
 * Checks the home tab of the main screen. After sign-in it reads the texts of the first inner tab,
 * counts the top strip and the people list, and follows a click to the profile intent. It then
 * rebinds a row to a person with no city and switches to the second inner tab, where the list's
 * adapter changes.
 */
package cn.tc.yhapp.module.home;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.tc.yhapp.AppTestBase;
import cn.tc.yhapp.R;
import cn.tc.yhapp.Screen;
import cn.tc.yhapp.module.MainActivity;
import cn.tc.yhapp.module.home.adapter.FriendThreeColumnAdapter;
import cn.tc.yhapp.module.home.adapter.FriendTwoColumnAdapter;
import cn.tc.yhapp.module.login.TPLoginActivity;

import com.dalretec.modellib.data.model.Friend;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTestBase {

    @Test
    public void homeListsTheBackendsPeoplePerTabAndOpensAProfile() throws InterruptedException {
        signIn("10001", "123456");
        MainActivity main = follow(Robolectric.buildActivity(TPLoginActivity.class).setup().get());
        idle();

        List<String> texts = Screen.texts(main.findViewById(R.id.container));
        // The signed-in user 小雨 and their own status must not appear in their own home list.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("推荐", "新人", "关注", "阿杰", "上海", "周末一起打球", "晴天", "正在直播中…")));
        assertFalse(texts.contains("小雨") || texts.contains("今天也要开心"));
        RecyclerView top = (RecyclerView) main.findViewById(R.id.rv_top);
        // One entry is expected in the top strip and three in the main list.
        assertEquals(1, top.getAdapter().getItemCount());
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_friend);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(showsImage(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_head)));
        // A row click passes the person's id as the friendid extra to FriendDetailsActivity.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals("cn.tc.yhapp.module.home.FriendDetailsActivity", profile.getComponent().getClassName());
        assertEquals("10002", profile.getStringExtra("friendid"));
        // the row bound again to someone with no city shows none
        Friend noCity = new Friend();
        noCity.nickname = "小林";
        ((FriendTwoColumnAdapter) list.getAdapter()).setNewData(Collections.singletonList(noCity));
        idle();
        // The city view must come out empty rather than keep the previous person's city.
        assertEquals("", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_city)).getText().toString());

        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        // The second inner tab reuses the same RecyclerView, swapping in the three-column adapter
        // with its own three people.
        assertTrue(list.getAdapter() instanceof FriendThreeColumnAdapter);
        assertEquals(3, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("10004", shadowOf(main).getNextStartedActivity().getStringExtra("friendid"));
    }
}

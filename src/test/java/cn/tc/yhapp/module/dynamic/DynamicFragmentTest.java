/*
 * Checks the dynamic tab of the main screen against backend posts. After sign-in, the second
 * bottom tab is selected. The test then reads the texts of the first inner tab, the picture rows
 * of an open and a locked post, and the list after switching to the second inner tab.
 */
package cn.tc.yhapp.module.dynamic;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.tc.yhapp.AppTestBase;
import cn.tc.yhapp.R;
import cn.tc.yhapp.Screen;
import cn.tc.yhapp.module.MainActivity;
import cn.tc.yhapp.module.login.TPLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DynamicFragmentTest extends AppTestBase {

    @Test
    public void dynamicTabListsTheBackendsPostsPerTab() {
        signIn("10002", "abc123");
        MainActivity main = follow(Robolectric.buildActivity(TPLoginActivity.class).setup().get());
        ((TabLayout) main.findViewById(R.id.bottom_navigation)).getTabAt(1).select();
        idle();

        // Texts come from the whole container so that the inner tab titles and the post rows are
        // checked together. The list is printed on failure.
        List<String> texts = Screen.texts(main.findViewById(R.id.container));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("热门", "最新", "小雨", "今天的晚霞好美", "晴天", "新歌练习中，解锁看照片")));
        // This post belongs only to the second inner tab, so it must not appear yet.
        assertFalse(texts.contains("球场见"));
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_dynamic);
        // the open post shows its picture, the locked one none
        assertEquals(1, ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_pictures)).getChildCount());
        assertEquals(0, ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_pictures)).getChildCount());

        // The inner tab strip lives in DynamicFragment's own view, which is found through the
        // fragment manager.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DynamicFragment) {
                ((TabLayout) f.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
            }
        }
        idle();
        // After the switch the same RecyclerView holds the second tab's four posts, with 球场见 at
        // index 2.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("球场见", ((DynamicAdapter) list.getAdapter()).getItem(2).description);
    }
}

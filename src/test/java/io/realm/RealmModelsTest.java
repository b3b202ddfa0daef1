/*
 * Tests that the app's Realm models are stored, queried, updated by key, copied out and deleted
 * through their generated proxies, using the default Realm. Before each test, every listed model
 * table is emptied in one transaction, and after each test the instance is closed. user builds a
 * UserInfo with links and lists of several kinds, so one insert exercises a whole nested graph.
 */
package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalretec.modellib.data.model.AccountExtra;
import com.dalretec.modellib.data.model.Config;
import com.dalretec.modellib.data.model.ContentBlock;
import com.dalretec.modellib.data.model.GalleryItem;
import com.dalretec.modellib.data.model.GrowingValue;
import com.dalretec.modellib.data.model.LabelInfo;
import com.dalretec.modellib.data.model.Product2;
import com.dalretec.modellib.data.model.ProductList;
import com.dalretec.modellib.data.model.Tab;
import com.dalretec.modellib.data.model.Upgrade;
import com.dalretec.modellib.data.model.UserGuardian;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.UserLive;
import com.dalretec.modellib.data.model.UserTag;
import com.dalretec.modellib.data.model.UserTuhao;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.data.model.WithdrawAccount;
import com.dalretec.modellib.data.model.dynamic.BlogList;
import com.dalretec.modellib.data.model.dynamic.DynamicInfo;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The app's models stored and read through the first commit's proxies, as the repositories use them. */
public class RealmModelsTest {
    /**
     * One instance per test, taken in open and released in close.
     */
    private Realm realm;

    @Before
    public void open() {
        realm = Realm.getDefaultInstance();
        // The deletes share one transaction because Realm refuses writes outside one. Classes not
        // in this list are not cleared here, and the counts asserted below are all on listed
        // classes.
        realm.executeTransaction(r -> {
            for (Class<? extends RealmModel> c : java.util.Arrays.asList(UserInfo.class, UserTuhao.class, GrowingValue.class,
                    AccountExtra.class, ContentBlock.class, ProductList.class, BlogList.class, WalletInfo.class, WithdrawAccount.class)) {
                r.delete(c);
            }
        });
    }

    @After
    public void close() {
        realm.close();
    }

    /**
     * Builds an unmanaged RealmList in the given order, so models can be filled before they are
     * inserted.
     */
    private static <E> RealmList<E> list(E... items) {
        RealmList<E> list = new RealmList<>();
        java.util.Collections.addAll(list, items);
        return list;
    }

    /**
     * Both _id and userid derive from id ("u" + id), so two calls with the same id describe the
     * same stored user. The graph holds one of each linked object, two growing values, one tag and
     * one label.
     */
    private static UserInfo user(int id, String nickname) {
        UserInfo user = new UserInfo();
        user._id = id;
        user.userid = "u" + id;
        user.nickname = nickname;
        user.followState = 1;
        user.wealthInfo = new UserTuhao();
        user.wealthInfo.level = 7;
        user.guardian = new UserGuardian();
        user.guardian.avatar = "g.png";
        user.live = new UserLive();
        user.live.liveStatus = 2;
        user.blog = new DynamicInfo();
        user.blog.setTitle("my blog");
        user.blog.setDynamicModels(list(new DynamicModel(), new DynamicModel()));
        user.growingValues = list(new GrowingValue("charm"), new GrowingValue("wealth"));
        UserTag tag = new UserTag();
        tag.url = "tag.png";
        user.tags = list(tag);
        user.profile = list(new LabelInfo());
        return user;
    }

    @Test
    public void userInfoIsSavedFoundUpdatedByKeyAndDetached() {
        // A single insertOrUpdate writes the whole graph, nested links and lists included.
        realm.executeTransaction(r -> r.insertOrUpdate(user(1, "Ann")));

        UserInfo managed = realm.where(UserInfo.class).equalTo("userid", "u1").findFirst();
        assertTrue(managed instanceof UserInfoRealmProxy);
        assertEquals("Ann", managed.getNickname());
        assertEquals(1, managed.getFollowStatus());
        assertEquals(7, managed.Bi().level);
        assertEquals("g.png", managed.Bp().avatar);
        assertEquals(2, managed.zw().getLiveStatus());
        assertEquals("my blog", managed.getDynamicInfo().getTitle());
        assertEquals(2, managed.getDynamicInfo().getItems().size());
        assertEquals(2, managed.getGrowingValues().size());
        assertEquals("tag.png", managed.getTags().get(0).getImageUrl());
        assertEquals(1, managed.Bs().size());

        // Saving a second object with the same ids updates the row instead of adding one. There is
        // still a single UserInfo, and it now holds the new nickname.
        realm.executeTransaction(r -> r.insertOrUpdate(user(1, "Bea")));
        assertEquals(1, realm.where(UserInfo.class).findAll().size());
        assertEquals("Bea", realm.where(UserInfo.class).equalTo("userid", "u1").findFirst().getNickname());

        // copyFromRealm detaches the graph. The copy and its lists are unmanaged and are read here
        // through plain fields.
        UserInfo copy = realm.copyFromRealm(realm.where(UserInfo.class).findFirst());
        assertFalse(copy.isManaged());
        assertEquals("Bea", copy.nickname);
        assertEquals(7, copy.wealthInfo.level);
        assertEquals("my blog", copy.blog.getTitle());
        assertEquals(2, copy.growingValues.size());
        assertFalse(copy.growingValues.isManaged());
    }

    @Test
    public void accountExtraRunsThroughInitConfigProxy() {
        AccountExtra extra = new AccountExtra();
        extra.config = new Config();
        extra.config.liveUrl = "rtmp://live";
        extra.upgrade = new Upgrade();
        extra.upgrade.version = 12;
        extra.hometab = list(new Tab(), new Tab());
        extra.livetab = list(new Tab());
        // The null in the middle checks that a null element is stored and read back in its place.
        extra.hotcellbutton = list("chat", null, "gift");
        extra.prepareForSave();
        realm.executeTransaction(r -> r.insertOrUpdate(extra));

        AccountExtra managed = realm.where(AccountExtra.class).findFirst();
        assertTrue(managed instanceof InitConfigRealmProxy);
        assertEquals("rtmp://live", managed.getConfig().getLiveUrl());
        assertEquals(12, managed.getUpdateInfo().getVersion());
        assertEquals(2, managed.getHometab().size());
        assertEquals(1, managed.getLiveList().size());
        assertEquals(java.util.Arrays.asList("chat", null, "gift"), managed.getHotcellbutton());
    }

    @Test
    public void contentBlockIsKeyedByPos() {
        ContentBlock block = new ContentBlock();
        block.setPos(3);
        block.setUrl("https://nearby.app.example/banner");
        block.setGallery(list(new GalleryItem(), new GalleryItem()));
        realm.executeTransaction(r -> r.insertOrUpdate(block));
        // The same unmanaged block is saved again with a changed url. Since pos is its key, the
        // second save overwrites the row, leaving one ContentBlock.
        block.setUrl("https://nearby.app.example/banner2");
        realm.executeTransaction(r -> r.insertOrUpdate(block));

        ContentBlock found = realm.where(ContentBlock.class).equalTo("pos", 3).findFirst();
        assertTrue(found instanceof BannerInfoRealmProxy);
        assertEquals("https://nearby.app.example/banner2", found.getUrl());
        assertEquals(2, found.getGallery().size());
        assertEquals(1, realm.where(ContentBlock.class).findAll().size());

        // No row has pos 4. The async result must report itself as loaded yet not valid, which is
        // how an empty result is told apart.
        ContentBlock missing = realm.where(ContentBlock.class).equalTo("pos", 4).findFirstAsync();
        assertTrue(missing.isLoaded());
        assertFalse(missing.isValid());
    }

    @Test
    public void productListHasNoKeySoEachSaveAddsARow() {
        ProductList products = new ProductList();
        products.setData(list(new Product2(), new Product2(), new Product2()));
        // With no key, insertOrUpdate cannot match an existing row, so saving the same object
        // twice makes two rows, each with its own three products.
        realm.executeTransaction(r -> r.insertOrUpdate(products));
        realm.executeTransaction(r -> r.insertOrUpdate(products));

        assertEquals(2, realm.where(ProductList.class).findAll().size());
        ProductList found = realm.where(ProductList.class).findFirst();
        assertTrue(found instanceof QuickListResultRealmProxy);
        assertEquals(3, found.getData().size());
    }

    @Test
    public void blogListIsKeyedByItsTabString() {
        BlogList blogs = new BlogList();
        blogs.setLocalId("hot");
        blogs.realmSet$dynamicList(list(new DynamicModel()));
        realm.executeTransaction(r -> r.insertOrUpdate(blogs));
        blogs.realmSet$dynamicList(list(new DynamicModel(), new DynamicModel()));
        // The second save under key "hot" replaces the list rather than appending to it, so two
        // entries remain, not three.
        realm.executeTransaction(r -> r.insertOrUpdate(blogs));

        BlogList found = realm.where(BlogList.class).equalTo("tab", "hot").findFirst();
        assertTrue(found instanceof DynamicResultRealmProxy);
        assertEquals(1, realm.where(BlogList.class).findAll().size());
        assertEquals(2, found.realmGet$dynamicList().size());
        // findFirst on a tab with no row gives null.
        assertNull(realm.where(BlogList.class).equalTo("tab", "new").findFirst());
    }

    @Test
    public void deletingARowClearsTheLinksAndListEntriesThatPointAtIt() {
        realm.executeTransaction(r -> r.insertOrUpdate(user(1, "Ann")));
        UserInfo managed = realm.where(UserInfo.class).findFirst();

        // Deleting a linked object and a list element must happen inside a transaction.
        realm.executeTransaction(r -> {
            managed.Bi().deleteFromRealm();
            managed.getGrowingValues().get(0).deleteFromRealm();
        });

        // Afterwards the link reads as null, and the list shrinks from two to one entry, leaving
        // "wealth", which was second.
        assertNull(managed.Bi());
        assertEquals(1, managed.getGrowingValues().size());
        assertEquals("wealth", managed.getGrowingValues().get(0).label);
    }

    @Test
    public void aTransactionThatThrowsLeavesNothingBehind() {
        try {
            // When the lambda throws, executeTransaction cancels the write and rethrows the same
            // exception.
            realm.executeTransaction(r -> {
                r.insertOrUpdate(user(5, "Eve"));
                throw new IllegalStateException("network gone");
            });
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("network gone", expected.getMessage());
        }
        // Because the transaction was cancelled, neither user 5 nor its nested UserTuhao was kept:
        // both counts stay 0 and no transaction is left open.
        assertEquals(0, realm.where(UserInfo.class).findAll().size());
        assertEquals(0, realm.where(UserTuhao.class).findAll().size());
        assertFalse(realm.isInTransaction());
    }

    @Test
    public void aModelWithoutProxyIsStoredFromItsFields() {
        WalletInfo wallet = new WalletInfo();
        wallet.setGold(30);
        wallet.setWithdraw(new WithdrawAccount());
        wallet.getWithdraw().setWxAccount("wx-1");
        realm.executeTransaction(r -> r.insertOrUpdate(wallet));

        WalletInfo found = realm.where(WalletInfo.class).findFirst();
        // The found wallet counts as managed, so storage worked from its plain fields.
        assertTrue(found.isManaged());
        assertEquals(30, found.getGold());
        assertEquals("wx-1", found.getWithdraw().getWxAccount());

        // Deleting the wallet also removes its linked WithdrawAccount, as the zero count below
        // requires.
        realm.executeTransaction(r -> found.delete());
        assertEquals(0, realm.where(WalletInfo.class).findAll().size());
        assertEquals(0, realm.where(WithdrawAccount.class).findAll().size());
    }

    @Test
    public void theEngineRefusesWhatRealmRefuses() {
        try {
            // A query on a field that UserInfo does not have must throw IllegalArgumentException
            // at once.
            realm.where(UserInfo.class).equalTo("tab", "x");
            fail("unknown field");
        } catch (IllegalArgumentException expected) {
        }
        realm.executeTransaction(r -> r.insertOrUpdate(user(1, "Ann")));
        UserInfo managed = realm.where(UserInfo.class).findFirst();
        try {
            // Setting a managed object outside a transaction must throw IllegalStateException.
            managed.setNickname("outside");
            fail("write outside a transaction");
        } catch (IllegalStateException expected) {
        }
        try {
            // copyToRealm, unlike insertOrUpdate, refuses an existing key with a RealmException.
            // The failed copy leaves the stored nickname unchanged.
            realm.executeTransaction(r -> r.copyToRealm(user(1, "Twin")));
            fail("duplicate primary key");
        } catch (io.realm.exceptions.RealmException expected) {
        }
        assertEquals("Ann", managed.getNickname());
        // On the same thread, getDefaultInstance returns this instance and adds a reference. The
        // extra close releases that reference, so the @After close still balances the one taken in
        // open.
        assertSame(realm, Realm.getDefaultInstance());
        realm.close();
    }
}

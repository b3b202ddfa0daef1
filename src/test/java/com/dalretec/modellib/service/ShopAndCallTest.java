/*
 * Each test logs in a seeded account and makes blocking repository calls. Where a value should
 * also be kept on the device, the test opens the default Realm, reads the value back, and closes
 * the instance afterwards.
 */
package com.dalretec.modellib.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dalretec.modellib.data.model.FeeRate;
import com.dalretec.modellib.data.model.MessageSettings;
import com.dalretec.modellib.data.model.PayOrder;
import com.dalretec.modellib.data.model.Product;
import com.dalretec.modellib.data.model.WalletInfo;

import org.junit.Test;

import java.util.List;

import io.realm.Realm;

/** Wallet, products, orders and settings (AppRepository, SettingRepository) and the call reports (CallRepository). */
public class ShopAndCallTest extends BackendTestBase {

    @Test
    public void walletAndProductsAreCachedForTheNextRead() {
        login("10001", "123456");
        assertEquals(1000, AppRepository.fetchWallet().blockingGet().getGold());
        Realm realm = Realm.getDefaultInstance();
        // The fetch also left a WalletInfo in the default Realm with the same 1000 gold.
        assertEquals(1000, realm.where(WalletInfo.class).findFirst().getGold());
        realm.close();

        assertEquals(3, AppRepository.getProducts(false).blockingFirst().size());
        // Read with true after the false call has run, it gives the same three products, with p1
        // first.
        List<Product> cached = AppRepository.getProducts(true).blockingFirst();
        assertEquals(3, cached.size());
        assertEquals("p1", cached.get(0).id);
    }

    @Test
    public void aPayOrderIsCreatedForTheChosenWay() {
        login("10002", "abc123");
        PayOrder order = AppRepository.createPayOrder("p1", "alipay", 1, null, null).blockingGet();
        assertEquals("alipay", order.payMode);
        assertNotNull(order.alipaySign);
    }

    @Test
    public void messageSettingsAreSavedOnTheServerAndLocally() {
        login("10002", "abc123");
        // The middle argument is null: after the update callAccept still reads 1, while msgAccept
        // and msgCharge take 0 and 8.
        SettingRepository.updateMessageSettings(0, null, 8).blockingGet();

        MessageSettings fetched = SettingRepository.fetchMessageSettings().blockingGet();
        assertEquals(0, fetched.getMsgAccept());
        assertEquals(1, fetched.getCallAccept());
        assertEquals(8, fetched.getMsgCharge());
        Realm realm = Realm.getDefaultInstance();
        assertEquals(8, realm.where(MessageSettings.class).findFirst().getMsgCharge());
        realm.close();
    }

    @Test
    public void aChosenVideoFeeBecomesTheUsersPrice() {
        login("10002", "abc123");
        List<FeeRate> rates = SettingRepository.getFeeRates(2, false).blockingFirst();
        assertEquals(3, rates.size());
        // Asking for type 2 returns three rates, and the first one carries type 2.
        assertEquals(2, rates.get(0).type);

        SettingRepository.setFee(2, "v3").blockingGet();
        // Choosing rate v3 for type 2 changes the user's video price text read back from their
        // info.
        assertEquals("50金币/分钟", UserRepository.fetchUserById("10002").blockingGet().getVideoPrice());
    }

    @Test
    public void aCallIsCreatedJoinedAndReported() {
        login("10001", "123456");
        assertNotNull(CallRepository.reportCallerJoin("10001", "10002", "ch-1", "video").blockingGet());
        // The caller logs out before the callee logs in, so each report is made under its own
        // session.
        UserRepository.logout();

        login("10002", "abc123");
        assertNotNull(CallRepository.fetchJoinInfo("10001").blockingGet());
        assertNotNull(CallRepository.reportCallStatus("10002", "ch-1", "2", CallRepository.CallEndReason.CALLER_HANGUP).blockingGet());
    }
}

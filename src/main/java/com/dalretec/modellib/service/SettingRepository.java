/*
 * Static repository for message settings, feedback, and audio or video fee rates, combining
 * SettingApi calls through RetrofitClient with a Realm cache. Cached data follows a fetch, load
 * and get pattern. Fetch stores the network result on success, load emits the stored copy at most
 * once, detached from Realm, and get concatenates load before fetch when local data is wanted.
 * Message setting updates are sent to the server and then merged field by field into the stored
 * row. Fee rates of both kinds share one Realm table and are kept apart by a type field chosen
 * with ContentType values.
 */
package com.dalretec.modellib.service;

import com.google.gson.reflect.TypeToken;
import com.dalretec.modellib.data.model.FeeRate;
import com.dalretec.modellib.data.model.MessageSettings;
import com.dalretec.modellib.net.RetrofitClient;
import com.dalretec.modellib.net.api.SettingApi;
import com.dalretec.modellib.net.response.ApiResultTransformer;
import com.dalretec.modellib.net.response.SharedInstance;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.realm.Realm;
import io.realm.RealmResults;

import org.reactivestreams.Publisher;

import java.util.List;

public class SettingRepository {

    public static Flowable<MessageSettings> getMessageSettings(boolean alsoLocal) {
        // When alsoLocal is true, the stored settings, if any, are emitted first, and the network
        // request starts only after that local stream completes.
        return alsoLocal ? Flowable.concat(loadMessageSettingsFromRealm(), fetchMessageSettings().toFlowable()) : fetchMessageSettings().toFlowable();
    }

    public static Flowable<MessageSettings> loadMessageSettingsFromRealm() {
        final Realm realm = Realm.getDefaultInstance();
        // The Realm is opened on call and closed on completion or cancel; the isLoaded filter plus
        // firstElement make the async query emit at most one settings object.
        return realm.where(MessageSettings.class).findFirstAsync().asFlowable().filter(new Predicate<MessageSettings>() {

            @Override
            public boolean test(MessageSettings settings) throws Exception {
                return settings.isLoaded();
            }
        }).firstElement().toFlowable().flatMap(new Function<MessageSettings, Publisher<MessageSettings>>() {
            @Override
            public Publisher<MessageSettings> apply(MessageSettings settings) throws Exception {
                // A missing row gives an invalid object, so nothing is emitted and concat moves
                // straight to the fetch; otherwise a detached copy is emitted that stays usable
                // after the close.
                return settings.isValid()
                        ? Flowable.just(realm.copyFromRealm(settings))
                        : Flowable.empty();
            }
        }).doOnCancel(new Action() {
            @Override
            public void run() throws Exception {
                realm.close();
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                realm.close();
            }
        });
    }

    public static Single<MessageSettings> fetchMessageSettings() {
        return RetrofitClient.create(SettingApi.class)
                .getSettings()
                .compose(ApiResultTransformer.<MessageSettings>forType(MessageSettings.class))
                .doOnSuccess(new Consumer<MessageSettings>() {

                    @Override
                    public void accept(final MessageSettings realmObject) throws Exception {
                        Realm realm = Realm.getDefaultInstance();
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Unlike the quick list and wallet paths, existing rows are not
                                // cleared first; the fetched object is written with insertOrUpdate
                                // alone.
                                realm.insertOrUpdate(realmObject);
                            }
                        });
                        realm.close();
                    }
                });
    }



    /***
     * 更新消息设置，为 null 的参数保持原值
     */
    public static Single<SharedInstance> updateMessageSettings(final Integer msgAccept, final Integer callAccept, final Integer msgCharge) {
        // The server reply does not supply the new values: on success the arguments themselves are
        // merged into the local copy, so the cache reflects what was sent.
        return RetrofitClient.create(SettingApi.class)
                .setSettings(msgAccept, callAccept, msgCharge)
                .compose(ApiResultTransformer.forType(SharedInstance.class))
                .doOnSuccess(new Consumer<SharedInstance>() {
                    @Override
                    public void accept(SharedInstance shared) throws Exception {
                        saveMessageSettings(shared);
                    }


                    // Called from doOnSuccess on the thread that delivers the result, and opens
                    // and closes its own Realm around a single transaction.
                    public void saveMessageSettings(final SharedInstance shared) {
                        Realm realm = Realm.getDefaultInstance();

                        realm.executeTransaction(
                                new Realm.Transaction() {

                                    @Override
                                    public void execute(Realm rlm) {
                                        MessageSettings settings = rlm.where(MessageSettings.class).findFirst();
                                        if (settings != null) {
                                            // The stored row is copied out so it can be edited and
                                            // written back with insertOrUpdate; with nothing
                                            // stored, the fallback values 1, 1 and 2 form the
                                            // starting point.
                                            settings = rlm.copyFromRealm(settings);
                                        } else {
                                            settings = new MessageSettings();
                                            settings.setCallAccept(1);
                                            settings.setMsgAccept(1);
                                            settings.setMsgCharge(2);
                                        }
                                        // Only non-null arguments overwrite. For example, stored
                                        // msgAccept 0, callAccept 1, msgCharge 2 with arguments
                                        // (null, 0, null) is saved as 0, 0, 2, and with no stored
                                        // row, (0, null, null) is saved as msgAccept 0, callAccept
                                        // 1, msgCharge 2.
                                        if (null != msgAccept) {
                                            settings.setMsgAccept(msgAccept);
                                        }

                                        if (null != callAccept) {
                                            settings.setCallAccept(callAccept);
                                        }

                                        if (null != msgCharge) {
                                            settings.setMsgCharge(msgCharge);
                                        }

                                        rlm.insertOrUpdate(settings);
                                    }
                                }
                        );

                        realm.close();
                    }
                });

    }

    public static Single<SharedInstance> sendFeedback(String contact, String info) {
        // Feedback is only sent; nothing is written to Realm.
        return RetrofitClient.create(SettingApi.class)
                .sendFeedback(contact, info)
                .compose(ApiResultTransformer.forType(SharedInstance.class));
    }


    //region fee rates
    private static Single<List<FeeRate>> fetchFeeRates(final int type) {
        // ContentType.AUDIO (1) picks the audio endpoint, and any other value, NONE included,
        // picks the video endpoint. The TypeToken carries the full List<FeeRate> type, which a
        // class literal cannot express because of generic erasure.
        return (type == ContentType.AUDIO
                ? RetrofitClient.create(SettingApi.class).getAudioFeeRates()
                : RetrofitClient.create(SettingApi.class).getVideoFeeRates())
                .compose(ApiResultTransformer.<List<FeeRate>>forType(
                new TypeToken<List<FeeRate>>() {
                }.getType()))
                .doOnSuccess(new Consumer<List<FeeRate>>() {
                    @Override
                    public void accept(List<FeeRate> feeRates) throws Exception {
                        saveFeeRates(feeRates);
                    }


                    public void saveFeeRates(final List<FeeRate> feeRates) {
                        Realm realm = Realm.getDefaultInstance();
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Only rows of the requested type are deleted, so fetching video
                                // rates leaves the audio rows alone; an empty response removes
                                // that type's rows and inserts nothing.
                                realm.where(FeeRate.class).equalTo("type", type).findAll().deleteAllFromRealm();
                                // Each fetched rate is stamped with type before insert because
                                // loadFeeRatesFromRealm filters on that field; with type 2, for
                                // example, every row is saved with type 2.
                                for (FeeRate feeRate : feeRates) {
                                    feeRate.setType(type);
                                }
                                realm.insertOrUpdate(feeRates);
                            }
                        });
                        realm.close();
                    }
                });
    }


    /**
     * Reads only rows whose type field equals the argument; an empty set completes without
     * emitting, and a non-empty set is copied out before the Realm is closed on completion or
     * cancel.
     */
    private static Flowable<List<FeeRate>> loadFeeRatesFromRealm(final int type) {
        final Realm realm = Realm.getDefaultInstance();

        return realm.where(FeeRate.class).equalTo("type", type).findAllAsync().asFlowable()
                .filter(new Predicate<RealmResults<FeeRate>>() {

                    @Override
                    public boolean test(RealmResults<FeeRate> feeRates) throws Exception {
                        return feeRates.isLoaded();
                    }
                }).firstElement().toFlowable().flatMap(new Function<RealmResults<FeeRate>, Publisher<List<FeeRate>>>() {
                    @Override
                    public Publisher<List<FeeRate>> apply(RealmResults<FeeRate> feeRates) throws Exception {
                        return feeRates.isValid() && !feeRates.isEmpty()
                                ? Flowable.just(realm.copyFromRealm(feeRates))
                                : Flowable.empty();
                    }
                }).doOnCancel(new Action() {
                    @Override
                    public void run() throws Exception {
                        realm.close();
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        realm.close();
                    }
                });
    }

    public static Flowable<List<FeeRate>> getFeeRates(int type, boolean alsoLocal) {
        // Same local-then-network concat as the other getters, with type passed to both the load
        // and the fetch.
        return alsoLocal ? Flowable.concat(loadFeeRatesFromRealm(type), fetchFeeRates(type).toFlowable()) : fetchFeeRates(type).toFlowable();
    }

    /**
     * @param type 1 音频，其他为视频
     */
    public static Single<SharedInstance> setFee(int type, String cid) {
        // Same selection rule as fetchFeeRates: 1 means audio, any other value means video.
        return (type == ContentType.AUDIO)
                ? RetrofitClient.create(SettingApi.class).setAudioFee(cid)
                .compose(ApiResultTransformer.forType(SharedInstance.class))
                : RetrofitClient.create(SettingApi.class).setVideoFee(cid)
                .compose(ApiResultTransformer.forType(SharedInstance.class));
    }

    /**
     * Only AUDIO is ever compared against, so NONE and every other value fall to the video branch
     * of fetchFeeRates and setFee.
     */
    public interface ContentType {
        int NONE = 0;
        int AUDIO = 1;
    }
}

/*
 * Declares the accessor pairs of a stored user model. In every pair, a no-argument reader returns
 * the same type that its one-argument writer takes. Field types are int, String, a single linked
 * model (UserTuhao, UserCharm, UserGuardian, UserGuardstat, MedalsInfo, DynamicInfo, UserLive) or
 * a RealmList of GrowingValue, UserTag or LabelInfo. Callers see only these methods, so a stored
 * row and a plain object are read and written the same way.
 */
package io.realm;

import com.dalretec.modellib.data.model.GrowingValue;
import com.dalretec.modellib.data.model.LabelInfo;
import com.dalretec.modellib.data.model.MedalsInfo;
import com.dalretec.modellib.data.model.UserCharm;
import com.dalretec.modellib.data.model.UserGuardian;
import com.dalretec.modellib.data.model.UserGuardstat;
import com.dalretec.modellib.data.model.UserLive;
import com.dalretec.modellib.data.model.UserTag;
import com.dalretec.modellib.data.model.UserTuhao;
import com.dalretec.modellib.data.model.dynamic.DynamicInfo;

/**
 * Field accessors of UserInfo, one getter and one setter per column of the "UserInfo" table, in
 * the column order of UserInfoRealmProxy. The proxy implements them on its row, and its static
 * helpers cast unmanaged users to this interface.
 */
public interface UserInfoRealmProxyInterface {
    int zI();
    void es(int value);

    String yE();
    void fw(String value);

    String zf();
    void fI(String value);

    String zg();
    void fJ(String value);

    String Bf();
    void gJ(String value);

    int zi();
    void ei(int value);

    String zh();
    void fK(String value);

    String zk();
    void fL(String value);

    int Bg();
    void eH(int value);

    String Bh();
    void gK(String value);

    UserTuhao Bi();
    /**
     * Five writers share the name a and differ only by parameter type, so a call with a bare null
     * does not compile and needs a cast to the intended type.
     */
    void a(UserTuhao value);

    UserCharm Bj();
    void a(UserCharm value);

    int zs();
    void em(int value);

    int Bk();
    void eI(int value);

    String zu();
    void fQ(String value);

    int Bl();
    void eJ(int value);

    String Bm();
    void gL(String value);

    int Bn();
    void eK(int value);

    int Bo();
    void eL(int value);

    String zo();
    void fN(String value);

    String zp();
    void fO(String value);

    int yG();
    void eb(int value);

    UserGuardian Bp();
    void a(UserGuardian value);

    UserGuardstat Bq();
    void a(UserGuardstat value);

    int Aq();
    void ey(int value);

    RealmList<GrowingValue> Br();
    /**
     * The list writers need separate names because RealmList overloads would erase to one
     * signature. The name b is still overloaded on RealmList, MedalsInfo and UserLive, so b(null)
     * also needs a cast.
     */
    void o(RealmList<GrowingValue> value);

    RealmList<UserTag> zv();
    void b(RealmList<UserTag> value);

    RealmList<LabelInfo> Bs();
    void p(RealmList<LabelInfo> value);

    int zj();
    void ej(int value);

    int Bt();
    void eM(int value);

    int Bu();
    void eN(int value);

    MedalsInfo Bv();
    void b(MedalsInfo value);

    DynamicInfo Bw();
    void a(DynamicInfo value);

    String zz();
    void fS(String value);

    UserLive zw();
    void b(UserLive value);
}

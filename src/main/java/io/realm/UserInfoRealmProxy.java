/*
 * Maps UserInfo objects onto rows of the "UserInfo" table in both directions. The instance getters
 * and setters read and write the one row this proxy is bound to, while the static methods build
 * rows from a JSONObject, a JsonReader stream or a plain UserInfo, and createDetachedCopy builds
 * plain objects back from managed ones. A proxy gets its realm, row and column keys from
 * BaseRealm.objectContext, which the static creators fill just before construction and clear in a
 * finally block afterwards. Nested links and list items are passed to the static methods of the
 * same name on the target types' proxy classes, together with the cache map of the current pass,
 * so an object reached twice is written once. copyOrUpdate, copy and update work through proxies
 * and their setters, while insert and insertOrUpdate skip proxies and write by row index with
 * Table's native setters.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalretec.modellib.data.model.GrowingValue;
import com.dalretec.modellib.data.model.LabelInfo;
import com.dalretec.modellib.data.model.MedalsInfo;
import com.dalretec.modellib.data.model.UserCharm;
import com.dalretec.modellib.data.model.UserGuardian;
import com.dalretec.modellib.data.model.UserGuardstat;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.UserLive;
import com.dalretec.modellib.data.model.UserTag;
import com.dalretec.modellib.data.model.UserTuhao;
import com.dalretec.modellib.data.model.dynamic.DynamicInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass of UserInfo bound to one row of the "UserInfo" table. bLT holds that row's state
 * and bTb holds the column keys, so every accessor below reads or writes the row instead of
 * UserInfo's own fields. The 35 persisted fields are listed in the same order in FIELD_NAMES, createExpectedObjectSchemaInfo(), the
 * column class a, both JSON readers, every copy and insert method, and toString(). A field that is
 * added, removed or renamed has to change in all of them together.
 */
public class UserInfoRealmProxy extends UserInfo
    implements RealmObjectProxy, UserInfoRealmProxyInterface {

    /**
     * Column keys for the 35 persisted fields, one long per field, looked up by name in the
     * "UserInfo" object schema. Every field added here also needs a lookup in the first
     * constructor and a copy line in a(ColumnInfo, ColumnInfo).
     */
    static final class UserInfoColumnInfo extends ColumnInfo {
        /**
         * Key of the "_id" column, the INTEGER primary key. zI() reads it, es() refuses to change
         * it, and every static method that looks up or creates a row by _id passes it as
         * pkColumnIndex.
         */
        long bMW;
        /**
         * Key of "userid", a nullable STRING column read by yE() and written by fw().
         */
        long bMI;
        /**
         * Key of "username", a nullable STRING column read by zf() and written by fI().
         */
        long bNC;
        /**
         * Key of "nickname", a nullable STRING column read by zg() and written by fJ().
         */
        long bND;
        /**
         * Key of "birthday", a STRING column read by Bf() and written by gJ(). The value is stored
         * as text, and nothing in this class parses it as a date.
         */
        long bTe;
        /**
         * Key of "gender", a non-nullable INTEGER column read by zi() and written by ei().
         */
        long bNG;
        /**
         * Key of "avatar", a nullable STRING column read by zh() and written by fK().
         */
        long bNE;
        /**
         * Key of "signtext", a nullable STRING column read by zk() and written by fL().
         */
        long bOg;
        /**
         * Key of "status", a non-nullable INTEGER column read by Bg() and written by eH().
         */
        long bTf;
        /**
         * Key of "avatarL", a STRING column separate from "avatar", read by Bh() and written by
         * gK().
         */
        long bTg;
        /**
         * Key of the "tuhao" OBJECT link into "UserInfo_Tuhao". Bi() follows it, and a(UserTuhao)
         * sets or clears it.
         */
        long bOm;
        /**
         * Key of the "charm" OBJECT link into "UserInfo_Charm", followed by Bj() and set or
         * cleared by a(UserCharm).
         */
        long bOn;
        /**
         * Key of "vip", a non-nullable INTEGER column read by zs() and written by em().
         */
        long bOo;
        /**
         * Key of "videoRate", an INTEGER column read by Bk() and written by eI(). Its text form
         * has its own column under bNF.
         */
        long bTh;
        /**
         * Key of "videoRateText", a nullable STRING column read by zu() and written by fQ().
         */
        long bNF;
        /**
         * Key of "audioRate", an INTEGER column read by Bl() and written by eJ(), paired with the
         * text column under bTj.
         */
        long bTi;
        /**
         * Key of "audioRateText", a nullable STRING column read by Bm() and written by gL().
         */
        long bTj;
        /**
         * Key of "isfollowed", stored as an INTEGER rather than a boolean, read by Bn() and
         * written by eK().
         */
        long bNB;
        /**
         * Key of "giftNum", an INTEGER column read by Bo() and written by eL().
         */
        long bTk;
        /**
         * Key of "lastlogin", a STRING column read by zo() and written by fN().
         */
        long bOk;
        /**
         * Key of "distance", held as a STRING rather than a number, read by zp() and written by
         * fO().
         */
        long bOl;
        /**
         * Key of "videoVerified", an INTEGER column read by yG() and written by eb().
         */
        long bMK;
        /**
         * Key of the "guardian" OBJECT link into "UserInfo_Guardian", followed by Bp() and set or
         * cleared by a(UserGuardian).
         */
        long bML;
        /**
         * Key of the "guardstat" OBJECT link into "UserInfo_Guardstat", followed by Bq() and set
         * or cleared by a(UserGuardstat).
         */
        long bTl;
        /**
         * Key of "setinfo", an INTEGER column read by Aq() and written by ey().
         */
        long bPD;
        /**
         * Key of the "growing" LIST column of GrowingValue rows. Br() wraps it and caches the
         * wrapper in bTc, and o() replaces its contents.
         */
        long bTm;
        /**
         * Key of the "tags" LIST column of UserTag rows, wrapped and cached by zv() in bOe and
         * replaced by b(RealmList<UserTag>).
         */
        long bOq;
        /**
         * Key of the "profile" LIST column of LabelInfo rows, wrapped and cached by Bs() in bTd
         * and replaced by p().
         */
        long bTn;
        /**
         * Key of "age", a non-nullable INTEGER column read by zj() and written by ej().
         */
        long bOf;
        /**
         * Key of "videoVerifyTip", an INTEGER column read by Bt() and written by eM().
         */
        long bTo;
        /**
         * Key of "blocked", an INTEGER column read by Bu() and written by eN().
         */
        long bTp;
        /**
         * Key of the "medals" OBJECT link into the "MedalsInfo" table, followed by Bv() and set or
         * cleared by b(MedalsInfo).
         */
        long bTq;
        /**
         * Key of the "blog" OBJECT link into the "DynamicInfo" table, followed by Bw() and set or
         * cleared by a(DynamicInfo).
         */
        long bTr;
        /**
         * Key of "city", a nullable STRING column read by zz() and written by fS().
         */
        long bOu;
        /**
         * Key of the "live" OBJECT link into "UserInfo_Live", followed by zw() and set or cleared
         * by b(UserLive). It is the last of the 35 keys, just as "live" is the last property in
         * the schema.
         */
        long bOr;

        /**
         * The names passed here must be spelled exactly as in createExpectedObjectSchemaInfo() and FIELD_NAMES. This constructor is
         * the only place where a key is tied to a name.
         */
        UserInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // 35 matches the 35 lookups below and the 35 properties declared in createExpectedObjectSchemaInfo().
            super(35);
            // The object schema is fetched by the literal "UserInfo". getSimpleClassName() returns
            // the same string and the schema builder declares it, so renaming the table means
            // changing all three strings together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserInfo");
            // The lookups run in the same order as the field declarations above, so a field left
            // without a lookup is easy to spot. Such a field would keep the long default 0 as its
            // key.
            this.bMW = a("_id", objectSchemaInfo);
            this.bMI = a("userid", objectSchemaInfo);
            this.bNC = a("username", objectSchemaInfo);
            this.bND = a("nickname", objectSchemaInfo);
            this.bTe = a("birthday", objectSchemaInfo);
            this.bNG = a("gender", objectSchemaInfo);
            this.bNE = a("avatar", objectSchemaInfo);
            this.bOg = a("signtext", objectSchemaInfo);
            this.bTf = a("status", objectSchemaInfo);
            this.bTg = a("avatarL", objectSchemaInfo);
            this.bOm = a("tuhao", objectSchemaInfo);
            this.bOn = a("charm", objectSchemaInfo);
            this.bOo = a("vip", objectSchemaInfo);
            this.bTh = a("videoRate", objectSchemaInfo);
            this.bNF = a("videoRateText", objectSchemaInfo);
            this.bTi = a("audioRate", objectSchemaInfo);
            this.bTj = a("audioRateText", objectSchemaInfo);
            this.bNB = a("isfollowed", objectSchemaInfo);
            this.bTk = a("giftNum", objectSchemaInfo);
            this.bOk = a("lastlogin", objectSchemaInfo);
            this.bOl = a("distance", objectSchemaInfo);
            this.bMK = a("videoVerified", objectSchemaInfo);
            this.bML = a("guardian", objectSchemaInfo);
            this.bTl = a("guardstat", objectSchemaInfo);
            this.bPD = a("setinfo", objectSchemaInfo);
            this.bTm = a("growing", objectSchemaInfo);
            this.bOq = a("tags", objectSchemaInfo);
            this.bTn = a("profile", objectSchemaInfo);
            this.bOf = a("age", objectSchemaInfo);
            this.bTo = a("videoVerifyTip", objectSchemaInfo);
            this.bTp = a("blocked", objectSchemaInfo);
            this.bTq = a("medals", objectSchemaInfo);
            this.bTr = a("blog", objectSchemaInfo);
            this.bOu = a("city", objectSchemaInfo);
            this.bOr = a("live", objectSchemaInfo);
        }

        /**
         * Used by bT(). It takes src's state through the superclass, then copies every key through
         * a(src, this).
         */
        UserInfoColumnInfo(ColumnInfo src, boolean mutable) {
            // The superclass takes src and the mutable flag first. Only after that does the next
            // line fill in the key fields declared in this subclass.
            super(src, mutable);
            // This call goes to the a(ColumnInfo, ColumnInfo) override below, which assigns all 35
            // key fields of the new object from src.
            a(src, this);
        }

        @Override
        protected final ColumnInfo bT(boolean mutable) {
            // Returns a new UserInfoColumnInfo built through the copy constructor, with mutable
            // passed on unchanged. The keys of this object are read but not altered.
            return new UserInfoColumnInfo(this, mutable);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the arguments are UserInfoColumnInfo instances. Any other
            // ColumnInfo subclass throws ClassCastException here, before any key is copied.
            final UserInfoColumnInfo src = (UserInfoColumnInfo) rawSrc;
            final UserInfoColumnInfo dst = (UserInfoColumnInfo) rawDst;
            // Each key is a primitive long assigned by value. dst ends with the same 35 keys as
            // src, and a later change to a field of one object does not show up in the other.
            dst.bMW = src.bMW;
            dst.bMI = src.bMI;
            dst.bNC = src.bNC;
            dst.bND = src.bND;
            dst.bTe = src.bTe;
            dst.bNG = src.bNG;
            dst.bNE = src.bNE;
            dst.bOg = src.bOg;
            dst.bTf = src.bTf;
            dst.bTg = src.bTg;
            dst.bOm = src.bOm;
            dst.bOn = src.bOn;
            dst.bOo = src.bOo;
            dst.bTh = src.bTh;
            dst.bNF = src.bNF;
            dst.bTi = src.bTi;
            dst.bTj = src.bTj;
            dst.bNB = src.bNB;
            dst.bTk = src.bTk;
            dst.bOk = src.bOk;
            dst.bOl = src.bOl;
            dst.bMK = src.bMK;
            dst.bML = src.bML;
            dst.bTl = src.bTl;
            dst.bPD = src.bPD;
            dst.bTm = src.bTm;
            dst.bOq = src.bOq;
            dst.bTn = src.bTn;
            dst.bOf = src.bOf;
            dst.bTo = src.bTo;
            dst.bTp = src.bTp;
            dst.bTq = src.bTq;
            dst.bTr = src.bTr;
            dst.bOu = src.bOu;
            dst.bOr = src.bOr;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo().
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Field names in schema order. The initial capacity of 35 equals the number of names added,
     * and the list is wrapped unmodifiable so callers of getFieldNames() cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The list is filled in schema order, with "_id" first and "live" last, matching the
        // column info and the builder calls.
        List<String> fieldNames = new ArrayList<String>(35);
        fieldNames.add("_id");
        fieldNames.add("userid");
        fieldNames.add("username");
        fieldNames.add("nickname");
        fieldNames.add("birthday");
        fieldNames.add("gender");
        fieldNames.add("avatar");
        fieldNames.add("signtext");
        fieldNames.add("status");
        fieldNames.add("avatarL");
        fieldNames.add("tuhao");
        fieldNames.add("charm");
        fieldNames.add("vip");
        fieldNames.add("videoRate");
        fieldNames.add("videoRateText");
        fieldNames.add("audioRate");
        fieldNames.add("audioRateText");
        fieldNames.add("isfollowed");
        fieldNames.add("giftNum");
        fieldNames.add("lastlogin");
        fieldNames.add("distance");
        fieldNames.add("videoVerified");
        fieldNames.add("guardian");
        fieldNames.add("guardstat");
        fieldNames.add("setinfo");
        fieldNames.add("growing");
        fieldNames.add("tags");
        fieldNames.add("profile");
        fieldNames.add("age");
        fieldNames.add("videoVerifyTip");
        fieldNames.add("blocked");
        fieldNames.add("medals");
        fieldNames.add("blog");
        fieldNames.add("city");
        fieldNames.add("live");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Both fields stay null until realm$injectObjectContext() runs, and every accessor dereferences them without a check.
     */
    private UserInfoColumnInfo bTb;
    private ProxyState<UserInfo> bLT;
    /**
     * Cached wrappers for the three list columns. Br(), zv() and Bs() fill them on first read, and
     * nothing resets them afterwards.
     */
    private RealmList<GrowingValue> bTc;
    private RealmList<UserTag> bOe;
    private RealmList<LabelInfo> bTd;

    /**
     * bLT has no initializer, so this body needs realm$injectObjectContext() to have assigned it before it runs, or the
     * call throws NullPointerException. Every proxy built in this class is created right after the
     * context in BaseRealm.objectContext has been filled.
     */
    UserInfoRealmProxy() {
        // This runs on the ProxyState that realm$injectObjectContext() created, after the realm,
        // row, default-value flag and exclude list were set on it.
        bLT.setConstructionFinished();
    }

    /**
     * Binds this proxy to whatever the current context holds. It reads the context but never
     * clears it. Clearing is up to the code that filled it, as the finally blocks in
     * createOrUpdateUsingJsonObject and copyOrUpdate do.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call finds bLT already set and returns at once. The first binding stays, so a
        // later context cannot move an existing proxy to another row.
        if (bLT != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context must hold a UserInfoColumnInfo for this cast to succeed. createOrUpdateUsingJsonObject
        // and copyOrUpdate fill it with realm.getSchema().getColumnInfo(UserInfo.class) just before calling
        // new UserInfoRealmProxy().
        this.bTb = (UserInfoColumnInfo) context.getColumnInfo();
        // A fresh ProxyState for this object. The four values copied into it come from the same
        // context and are read in this order.
        this.bLT = new ProxyState<UserInfo>(this);
        bLT.setRealm$realm(context.getRealm());
        bLT.setRow$realm(context.getRow());
        bLT.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        bLT.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public int zI() {
        // _id is an INTEGER column declared with all three flags true in createExpectedObjectSchemaInfo(). Every write path in
        // this class supplies it as an int.
        bLT.St().RA();
        return (int) bLT.Su().bC(bTb.bMW);
    }

    @Override
    public void es(int value) {
        // es() never writes the key. When Sy() holds it returns silently. Otherwise it calls RA()
        // and then throws RealmException. For example, es(7) on a bound proxy either does nothing
        // or throws, and zI() still returns the stored key afterwards.
        if (bLT.Sy()) {
            // Primary Key
            return;
        }
        bLT.St().RA();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * The getters all follow one shape: RA() on St() first, then a read from the column that the
     * key in bTb names. String getters read through bH(), and the STRING columns are declared
     * nullable in the schema.
     */
    @Override
    public String yE() {
        bLT.St().RA();
        return bLT.Su().bH(bTb.bMI);
    }

    @Override
    public void fw(String value) {
        // Setters split on Sy(). When it holds, the call is dropped unless Sv() is true, and the
        // write goes through row.So() with the row's index and a final true: a null value through
        // c(key, index, true) and text through a(key, index, value, true). Otherwise RA() runs
        // first, then by() handles null and c() writes text on the row. Only the second branch
        // calls RA().
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            final Row row = bLT.Su();
            // A null value takes its own call in each branch instead of the text write, so
            // fw(null) is a separate path from fw("").
            if (value == null) {
                row.So().c(bTb.bMI, row.getIndex(), true);
                return;
            }
            row.So().a(bTb.bMI, row.getIndex(), value, true);
        } else {
            bLT.St().RA();
            if (value == null) {
                bLT.Su().by(bTb.bMI);
                return;
            }
            bLT.Su().c(bTb.bMI, value);
        }
    }

    @Override
    public String zf() {
        bLT.St().RA();
        return bLT.Su().bH(bTb.bNC);
    }

    /**
     * Same two-branch write as fw(), aimed at the "username" key bNC.
     */
    @Override
    public void fI(String value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            final Row row = bLT.Su();
            if (value == null) {
                row.So().c(bTb.bNC, row.getIndex(), true);
                return;
            }
            row.So().a(bTb.bNC, row.getIndex(), value, true);
        } else {
            bLT.St().RA();
            if (value == null) {
                bLT.Su().by(bTb.bNC);
                return;
            }
            bLT.Su().c(bTb.bNC, value);
        }
    }

    @Override
    public String zg() {
        bLT.St().RA();
        return bLT.Su().bH(bTb.bND);
    }

    /**
     * Same two-branch write as fw(), on the "nickname" key bND.
     */
    @Override
    public void fJ(String value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            final Row row = bLT.Su();
            if (value == null) {
                row.So().c(bTb.bND, row.getIndex(), true);
                return;
            }
            row.So().a(bTb.bND, row.getIndex(), value, true);
        } else {
            bLT.St().RA();
            if (value == null) {
                bLT.Su().by(bTb.bND);
                return;
            }
            bLT.Su().c(bTb.bND, value);
        }
    }

    @Override
    public String Bf() {
        bLT.St().RA();
        return bLT.Su().bH(bTb.bTe);
    }

    /**
     * Same two-branch write as fw(), on the "birthday" key bTe. The string goes in unparsed, so
     * any text is stored as given.
     */
    @Override
    public void gJ(String value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            final Row row = bLT.Su();
            if (value == null) {
                row.So().c(bTb.bTe, row.getIndex(), true);
                return;
            }
            row.So().a(bTb.bTe, row.getIndex(), value, true);
        } else {
            bLT.St().RA();
            if (value == null) {
                bLT.Su().by(bTb.bTe);
                return;
            }
            bLT.Su().c(bTb.bTe, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int zi() {
        bLT.St().RA();
        return (int) bLT.Su().bC(bTb.bNG);
    }

    /**
     * Integer setters have no null case, because a primitive int reaches the column directly. With
     * Sy() the value goes through row.So().b(key, index, value, true). Otherwise RA() runs and
     * v(key, value) writes it. This one targets "gender" through bNG.
     */
    @Override
    public void ei(int value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            final Row row = bLT.Su();
            row.So().b(bTb.bNG, row.getIndex(), value, true);
        } else {
            bLT.St().RA();
            bLT.Su().v(bTb.bNG, value);
        }
    }

    @Override
    public String zh() {
        bLT.St().RA();
        return bLT.Su().bH(bTb.bNE);
    }

    /**
     * Same two-branch write as fw(), on the "avatar" key bNE.
     */
    @Override
    public void fK(String value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            final Row row = bLT.Su();
            if (value == null) {
                row.So().c(bTb.bNE, row.getIndex(), true);
                return;
            }
            row.So().a(bTb.bNE, row.getIndex(), value, true);
        } else {
            bLT.St().RA();
            if (value == null) {
                bLT.Su().by(bTb.bNE);
                return;
            }
            bLT.Su().c(bTb.bNE, value);
        }
    }

    @Override
    public String zk() {
        bLT.St().RA();
        return bLT.Su().bH(bTb.bOg);
    }

    /**
     * Same two-branch write as fw(), on the "signtext" key bOg.
     */
    @Override
    public void fL(String value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            final Row row = bLT.Su();
            if (value == null) {
                row.So().c(bTb.bOg, row.getIndex(), true);
                return;
            }
            row.So().a(bTb.bOg, row.getIndex(), value, true);
        } else {
            bLT.St().RA();
            if (value == null) {
                bLT.Su().by(bTb.bOg);
                return;
            }
            bLT.Su().c(bTb.bOg, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int Bg() {
        bLT.St().RA();
        return (int) bLT.Su().bC(bTb.bTf);
    }

    /**
     * Same integer write as ei(), on the "status" key bTf.
     */
    @Override
    public void eH(int value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            final Row row = bLT.Su();
            row.So().b(bTb.bTf, row.getIndex(), value, true);
        } else {
            bLT.St().RA();
            bLT.Su().v(bTb.bTf, value);
        }
    }

    @Override
    public String Bh() {
        bLT.St().RA();
        return bLT.Su().bH(bTb.bTg);
    }

    /**
     * Same two-branch write as fw(), on the "avatarL" key bTg.
     */
    @Override
    public void gK(String value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            final Row row = bLT.Su();
            if (value == null) {
                row.So().c(bTb.bTg, row.getIndex(), true);
                return;
            }
            row.So().a(bTb.bTg, row.getIndex(), value, true);
        } else {
            bLT.St().RA();
            if (value == null) {
                bLT.Su().by(bTb.bTg);
                return;
            }
            bLT.Su().c(bTb.bTg, value);
        }
    }

    /**
     * Link getters check bw() on the link key after RA(). If it is true they return null.
     * Otherwise they ask St().get() for a UserTuhao at the row given by getLink(), with false and
     * an empty exclude list. Unlike the three list getters, nothing here keeps the result in a
     * field.
     */
    @Override
    public UserTuhao Bi() {
        bLT.St().RA();
        if (bLT.Su().bw(bTb.bOm)) {
            return null;
        }
        return bLT.St().get(UserTuhao.class, bLT.Su().getLink(bTb.bOm), false, Collections.<String>emptyList());
    }

    @Override
    public void a(UserTuhao value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            // The field name must match the string that createOrUpdateUsingJsonObject adds to excludeFields. A
            // rename has to change both places.
            if (bLT.Sw().contains("tuhao")) {
                return;
            }
            // Null and managed values skip this conversion. An unmanaged value is replaced by
            // whatever realm.b() returns, and that result is what gets linked below.
            if (value != null && !RealmObject.isManaged(value)) {
                // St() is typed BaseRealm, so this cast throws ClassCastException if it returns
                // any other subclass.
                value = ((Realm) bLT.St()).b(value);
            }
            final Row row = bLT.Su();
            if (value == null) {
                // A null value clears the link with bK() on the row and returns before bLT.a() is
                // called.
                row.bK(bTb.bOm);
                return;
            }
            // bLT.a(value) runs before the linked row is read from value, in both branches.
            bLT.a(value);
            row.So().c(bTb.bOm, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().Su().getIndex(), true);
        } else {
            bLT.St().RA();
            // The ordinary branch clears on null too, with bK() on the row, after RA() has run.
            if (value == null) {
                bLT.Su().bK(bTb.bOm);
                return;
            }
            // Nothing converts value in this branch, so it must already be a RealmObjectProxy for
            // the cast below.
            bLT.a(value);
            bLT.Su().w(bTb.bOm, ((RealmObjectProxy) value).realmGet$proxyState().Su().getIndex());
        }
    }

    /**
     * Same link read as Bi(), aimed at the "charm" key bOn and the UserCharm class.
     */
    @Override
    public UserCharm Bj() {
        bLT.St().RA();
        if (bLT.Su().bw(bTb.bOn)) {
            return null;
        }
        return bLT.St().get(UserCharm.class, bLT.Su().getLink(bTb.bOn), false, Collections.<String>emptyList());
    }

    /**
     * Same link write as a(UserTuhao), with "charm" as the name checked against Sw() and bOn as
     * the key.
     */
    @Override
    public void a(UserCharm value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            if (bLT.Sw().contains("charm")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) bLT.St()).b(value);
            }
            final Row row = bLT.Su();
            if (value == null) {
                row.bK(bTb.bOn);
                return;
            }
            bLT.a(value);
            row.So().c(bTb.bOn, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().Su().getIndex(), true);
        } else {
            bLT.St().RA();
            if (value == null) {
                bLT.Su().bK(bTb.bOn);
                return;
            }
            bLT.a(value);
            bLT.Su().w(bTb.bOn, ((RealmObjectProxy) value).realmGet$proxyState().Su().getIndex());
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int zs() {
        bLT.St().RA();
        return (int) bLT.Su().bC(bTb.bOo);
    }

    /**
     * Same integer write as ei(), on the "vip" key bOo.
     */
    @Override
    public void em(int value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            final Row row = bLT.Su();
            row.So().b(bTb.bOo, row.getIndex(), value, true);
        } else {
            bLT.St().RA();
            bLT.Su().v(bTb.bOo, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int Bk() {
        bLT.St().RA();
        return (int) bLT.Su().bC(bTb.bTh);
    }

    /**
     * Same integer write as ei(), on the "videoRate" key bTh. The matching text column is written
     * separately, through fQ().
     */
    @Override
    public void eI(int value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            final Row row = bLT.Su();
            row.So().b(bTb.bTh, row.getIndex(), value, true);
        } else {
            bLT.St().RA();
            bLT.Su().v(bTb.bTh, value);
        }
    }

    @Override
    public String zu() {
        bLT.St().RA();
        return bLT.Su().bH(bTb.bNF);
    }

    /**
     * Same two-branch write as fw(), on the "videoRateText" key bNF.
     */
    @Override
    public void fQ(String value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            final Row row = bLT.Su();
            if (value == null) {
                row.So().c(bTb.bNF, row.getIndex(), true);
                return;
            }
            row.So().a(bTb.bNF, row.getIndex(), value, true);
        } else {
            bLT.St().RA();
            if (value == null) {
                bLT.Su().by(bTb.bNF);
                return;
            }
            bLT.Su().c(bTb.bNF, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int Bl() {
        bLT.St().RA();
        return (int) bLT.Su().bC(bTb.bTi);
    }

    /**
     * Same integer write as ei(), on the "audioRate" key bTi.
     */
    @Override
    public void eJ(int value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            final Row row = bLT.Su();
            row.So().b(bTb.bTi, row.getIndex(), value, true);
        } else {
            bLT.St().RA();
            bLT.Su().v(bTb.bTi, value);
        }
    }

    @Override
    public String Bm() {
        bLT.St().RA();
        return bLT.Su().bH(bTb.bTj);
    }

    /**
     * Same two-branch write as fw(), on the "audioRateText" key bTj.
     */
    @Override
    public void gL(String value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            final Row row = bLT.Su();
            if (value == null) {
                row.So().c(bTb.bTj, row.getIndex(), true);
                return;
            }
            row.So().a(bTb.bTj, row.getIndex(), value, true);
        } else {
            bLT.St().RA();
            if (value == null) {
                bLT.Su().by(bTb.bTj);
                return;
            }
            bLT.Su().c(bTb.bTj, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int Bn() {
        bLT.St().RA();
        return (int) bLT.Su().bC(bTb.bNB);
    }

    /**
     * "isfollowed" is written as an int, not a boolean. Any int value is stored, and nothing here
     * restricts it to 0 or 1.
     */
    @Override
    public void eK(int value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            final Row row = bLT.Su();
            row.So().b(bTb.bNB, row.getIndex(), value, true);
        } else {
            bLT.St().RA();
            bLT.Su().v(bTb.bNB, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int Bo() {
        bLT.St().RA();
        return (int) bLT.Su().bC(bTb.bTk);
    }

    /**
     * "giftNum" accepts any int, negative values included. No range check happens on this path.
     */
    @Override
    public void eL(int value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            final Row row = bLT.Su();
            row.So().b(bTb.bTk, row.getIndex(), value, true);
        } else {
            bLT.St().RA();
            bLT.Su().v(bTb.bTk, value);
        }
    }

    @Override
    public String zo() {
        bLT.St().RA();
        return bLT.Su().bH(bTb.bOk);
    }

    /**
     * Same two-branch write as fw(), on the "lastlogin" key bOk. The value is text, with no date
     * or time parsing here.
     */
    @Override
    public void fN(String value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            final Row row = bLT.Su();
            if (value == null) {
                row.So().c(bTb.bOk, row.getIndex(), true);
                return;
            }
            row.So().a(bTb.bOk, row.getIndex(), value, true);
        } else {
            bLT.St().RA();
            if (value == null) {
                bLT.Su().by(bTb.bOk);
                return;
            }
            bLT.Su().c(bTb.bOk, value);
        }
    }

    @Override
    public String zp() {
        bLT.St().RA();
        return bLT.Su().bH(bTb.bOl);
    }

    /**
     * "distance" is stored as text, so "5" and "1.2km" are both accepted as given. Nothing here
     * converts it to a number.
     */
    @Override
    public void fO(String value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            final Row row = bLT.Su();
            if (value == null) {
                row.So().c(bTb.bOl, row.getIndex(), true);
                return;
            }
            row.So().a(bTb.bOl, row.getIndex(), value, true);
        } else {
            bLT.St().RA();
            if (value == null) {
                bLT.Su().by(bTb.bOl);
                return;
            }
            bLT.Su().c(bTb.bOl, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int yG() {
        bLT.St().RA();
        return (int) bLT.Su().bC(bTb.bMK);
    }

    /**
     * Same integer write as ei(), on the "videoVerified" key bMK.
     */
    @Override
    public void eb(int value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            final Row row = bLT.Su();
            row.So().b(bTb.bMK, row.getIndex(), value, true);
        } else {
            bLT.St().RA();
            bLT.Su().v(bTb.bMK, value);
        }
    }

    /**
     * Same link read as Bi(), on the "guardian" key bML, returning a UserGuardian or null.
     */
    @Override
    public UserGuardian Bp() {
        bLT.St().RA();
        if (bLT.Su().bw(bTb.bML)) {
            return null;
        }
        return bLT.St().get(UserGuardian.class, bLT.Su().getLink(bTb.bML), false, Collections.<String>emptyList());
    }

    /**
     * Same link write as a(UserTuhao), with "guardian" checked against Sw() and bML as the key.
     */
    @Override
    public void a(UserGuardian value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            if (bLT.Sw().contains("guardian")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) bLT.St()).b(value);
            }
            final Row row = bLT.Su();
            if (value == null) {
                row.bK(bTb.bML);
                return;
            }
            bLT.a(value);
            row.So().c(bTb.bML, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().Su().getIndex(), true);
        } else {
            bLT.St().RA();
            if (value == null) {
                bLT.Su().bK(bTb.bML);
                return;
            }
            bLT.a(value);
            bLT.Su().w(bTb.bML, ((RealmObjectProxy) value).realmGet$proxyState().Su().getIndex());
        }
    }

    /**
     * Same link read as Bi(), on the "guardstat" key bTl, returning a UserGuardstat or null.
     */
    @Override
    public UserGuardstat Bq() {
        bLT.St().RA();
        if (bLT.Su().bw(bTb.bTl)) {
            return null;
        }
        return bLT.St().get(UserGuardstat.class, bLT.Su().getLink(bTb.bTl), false, Collections.<String>emptyList());
    }

    /**
     * Same link write as a(UserTuhao), with "guardstat" checked against Sw() and bTl as the key.
     */
    @Override
    public void a(UserGuardstat value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            if (bLT.Sw().contains("guardstat")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) bLT.St()).b(value);
            }
            final Row row = bLT.Su();
            if (value == null) {
                row.bK(bTb.bTl);
                return;
            }
            bLT.a(value);
            row.So().c(bTb.bTl, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().Su().getIndex(), true);
        } else {
            bLT.St().RA();
            if (value == null) {
                bLT.Su().bK(bTb.bTl);
                return;
            }
            bLT.a(value);
            bLT.Su().w(bTb.bTl, ((RealmObjectProxy) value).realmGet$proxyState().Su().getIndex());
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int Aq() {
        bLT.St().RA();
        return (int) bLT.Su().bC(bTb.bPD);
    }

    /**
     * Same integer write as ei(), on the "setinfo" key bPD.
     */
    @Override
    public void ey(int value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            final Row row = bLT.Su();
            row.So().b(bTb.bPD, row.getIndex(), value, true);
        } else {
            bLT.St().RA();
            bLT.Su().v(bTb.bPD, value);
        }
    }

    /**
     * The wrapper is built from GrowingValue.class, the OsList returned by bz() and St(). Because
     * it is kept in bTc, every later Br() call on this proxy returns the same RealmList instance.
     * o() writes through its own OsList and never replaces bTc.
     */
    @Override
    public RealmList<GrowingValue> Br() {
        bLT.St().RA();
        // use the cached value if available
        if (bTc != null) {
            return bTc;
        } else {
            OsList osList = bLT.Su().bz(bTb.bTm);
            bTc = new RealmList<GrowingValue>(GrowingValue.class, osList, bLT.St());
            return bTc;
        }
    }

    /**
     * Replaces the "growing" list of this row. When Sy() holds, the call is dropped if Sv() is
     * false or if "growing" is named in Sw(). An unmanaged list is rebuilt first so that every
     * unmanaged item has passed through realm.b().
     */
    @Override
    public void o(RealmList<GrowingValue> value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            if (bLT.Sw().contains("growing")) {
                return;
            }
            // Only an unmanaged list is rebuilt. A managed list is used as it is, so each of its
            // items must already be a RealmObjectProxy for the casts further down.
            if (value != null && !value.isManaged()) {
                // St() is typed BaseRealm, so this cast throws ClassCastException if it returns
                // any other subclass.
                final Realm realm = (Realm) bLT.St();
                final RealmList<GrowingValue> original = value;
                value = new RealmList<GrowingValue>();
                for (GrowingValue item : original) {
                    // Null items and managed items are kept as they are. Only unmanaged items are
                    // replaced by the result of realm.b(). The caller's list is left untouched,
                    // because a new RealmList takes its place in value.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.b(item));
                    }
                }
            }
        }

        // There is no else above, so both the Sy() case and the ordinary case reach the write
        // below. The Sy() branch only drops the call or swaps in a converted list. It never writes
        // on its own.
        bLT.St().RA();
        // The OsList is fetched from bz() here, not taken from the cached bTc, so this write path
        // does not depend on Br() having been called before.
        OsList osList = bLT.Su().bz(bTb.bTm);
        int objects;
        // Equal sizes overwrite each slot in place with setRow(). Replacing 3 stored items with 3 new
        // ones makes three setRow() calls and removes nothing. A null value never takes this branch,
        // even against an empty stored list, because the check tests for null first.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly.
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                GrowingValue linkedObject = value.get(i);
                // bLT.a() receives each item before that item's row index is read, in the same
                // order the link setters use.
                bLT.a(linkedObject);
                // The item must already be a RealmObjectProxy here. Only the Sy() branch above
                // converts unmanaged items, so when Sy() is false nothing converts them before
                // this cast.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().Su().getIndex());
            }
        } else {
            // Otherwise clear the entire list and re-add all items.
            osList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                GrowingValue linkedObject = value.get(i);
                bLT.a(linkedObject);
                // Items are appended in the order of value, so the stored list ends in the
                // caller's order.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().Su().getIndex());
            }
        }
    }

    /**
     * Same lazy wrapper as Br(), built over the "tags" column and kept in bOe for later calls.
     */
    @Override
    public RealmList<UserTag> zv() {
        bLT.St().RA();
        // use the cached value if available
        if (bOe != null) {
            return bOe;
        } else {
            OsList osList = bLT.Su().bz(bTb.bOq);
            bOe = new RealmList<UserTag>(UserTag.class, osList, bLT.St());
            return bOe;
        }
    }

    /**
     * Same shape as o(), applied to the "tags" column (key bOq): an optional conversion while Sy()
     * holds, then the shared equal-size or clear-and-refill write.
     */
    @Override
    public void b(RealmList<UserTag> value) {
        // Only the cast to Realm, the item type and the name "tags" differ from o(). The early
        // returns and the conversion of unmanaged items match it step for step.
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            if (bLT.Sw().contains("tags")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) bLT.St();
                final RealmList<UserTag> original = value;
                value = new RealmList<UserTag>();
                for (UserTag item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.b(item));
                    }
                }
            }
        }

        bLT.St().RA();
        OsList osList = bLT.Su().bz(bTb.bOq);
        int objects;
        // Equal sizes are overwritten slot by slot. Anything else, null included, goes through
        // removeAll() first, and null stops after that.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly.
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                UserTag linkedObject = value.get(i);
                bLT.a(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().Su().getIndex());
            }
        } else {
            // Otherwise clear the entire list and re-add all items.
            osList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                UserTag linkedObject = value.get(i);
                bLT.a(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().Su().getIndex());
            }
        }
    }

    /**
     * Same lazy wrapper as Br(), built over the "profile" column and kept in bTd.
     */
    @Override
    public RealmList<LabelInfo> Bs() {
        bLT.St().RA();
        // use the cached value if available
        if (bTd != null) {
            return bTd;
        } else {
            OsList osList = bLT.Su().bz(bTb.bTn);
            bTd = new RealmList<LabelInfo>(LabelInfo.class, osList, bLT.St());
            return bTd;
        }
    }

    /**
     * Same shape as o(), applied to the "profile" column (key bTn). Its items are LabelInfo rows,
     * stored in the "LabelInfo" table.
     */
    @Override
    public void p(RealmList<LabelInfo> value) {
        // Same entry checks as o(). The call is dropped when Sv() is false or when "profile"
        // appears in Sw().
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            if (bLT.Sw().contains("profile")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) bLT.St();
                final RealmList<LabelInfo> original = value;
                value = new RealmList<LabelInfo>();
                for (LabelInfo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.b(item));
                    }
                }
            }
        }

        bLT.St().RA();
        OsList osList = bLT.Su().bz(bTb.bTn);
        int objects;
        // Equal sizes are overwritten with setRow(). A size change or null empties the list, and only a
        // non-null value is appended back afterwards.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly.
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                LabelInfo linkedObject = value.get(i);
                bLT.a(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().Su().getIndex());
            }
        } else {
            // Otherwise clear the entire list and re-add all items.
            osList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                LabelInfo linkedObject = value.get(i);
                bLT.a(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().Su().getIndex());
            }
        }
    }

    /**
     * Same integer read as zi(), on the "age" key bOf.
     */
    @SuppressWarnings("cast")
    @Override
    public int zj() {
        bLT.St().RA();
        return (int) bLT.Su().bC(bTb.bOf);
    }

    @Override
    public void ej(int value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            final Row row = bLT.Su();
            row.So().b(bTb.bOf, row.getIndex(), value, true);
        } else {
            bLT.St().RA();
            bLT.Su().v(bTb.bOf, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int Bt() {
        bLT.St().RA();
        return (int) bLT.Su().bC(bTb.bTo);
    }

    /**
     * Same integer write as ei(), on the "videoVerifyTip" key bTo.
     */
    @Override
    public void eM(int value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            final Row row = bLT.Su();
            row.So().b(bTb.bTo, row.getIndex(), value, true);
        } else {
            bLT.St().RA();
            bLT.Su().v(bTb.bTo, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int Bu() {
        bLT.St().RA();
        return (int) bLT.Su().bC(bTb.bTp);
    }

    /**
     * "blocked" is an int column, written like ei(). Nothing here limits its values.
     */
    @Override
    public void eN(int value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            final Row row = bLT.Su();
            row.So().b(bTb.bTp, row.getIndex(), value, true);
        } else {
            bLT.St().RA();
            bLT.Su().v(bTb.bTp, value);
        }
    }

    /**
     * Same link read as Bi(), on the "medals" key bTq, returning a MedalsInfo or null.
     */
    @Override
    public MedalsInfo Bv() {
        bLT.St().RA();
        if (bLT.Su().bw(bTb.bTq)) {
            return null;
        }
        return bLT.St().get(MedalsInfo.class, bLT.Su().getLink(bTb.bTq), false, Collections.<String>emptyList());
    }

    /**
     * Same link write as a(UserTuhao), with "medals" checked against Sw() and bTq as the key.
     */
    @Override
    public void b(MedalsInfo value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            if (bLT.Sw().contains("medals")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) bLT.St()).b(value);
            }
            final Row row = bLT.Su();
            if (value == null) {
                row.bK(bTb.bTq);
                return;
            }
            bLT.a(value);
            row.So().c(bTb.bTq, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().Su().getIndex(), true);
        } else {
            bLT.St().RA();
            if (value == null) {
                bLT.Su().bK(bTb.bTq);
                return;
            }
            bLT.a(value);
            bLT.Su().w(bTb.bTq, ((RealmObjectProxy) value).realmGet$proxyState().Su().getIndex());
        }
    }

    /**
     * Same link read as Bi(), on the "blog" key bTr, returning a DynamicInfo or null.
     */
    @Override
    public DynamicInfo Bw() {
        bLT.St().RA();
        if (bLT.Su().bw(bTb.bTr)) {
            return null;
        }
        return bLT.St().get(DynamicInfo.class, bLT.Su().getLink(bTb.bTr), false, Collections.<String>emptyList());
    }

    /**
     * Same link write as a(UserTuhao), with "blog" checked against Sw() and bTr as the key.
     */
    @Override
    public void a(DynamicInfo value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            if (bLT.Sw().contains("blog")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) bLT.St()).b(value);
            }
            final Row row = bLT.Su();
            if (value == null) {
                row.bK(bTb.bTr);
                return;
            }
            bLT.a(value);
            row.So().c(bTb.bTr, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().Su().getIndex(), true);
        } else {
            bLT.St().RA();
            if (value == null) {
                bLT.Su().bK(bTb.bTr);
                return;
            }
            bLT.a(value);
            bLT.Su().w(bTb.bTr, ((RealmObjectProxy) value).realmGet$proxyState().Su().getIndex());
        }
    }

    @Override
    public String zz() {
        bLT.St().RA();
        return bLT.Su().bH(bTb.bOu);
    }

    /**
     * Same two-branch write as fw(), on the "city" key bOu.
     */
    @Override
    public void fS(String value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            final Row row = bLT.Su();
            if (value == null) {
                row.So().c(bTb.bOu, row.getIndex(), true);
                return;
            }
            row.So().a(bTb.bOu, row.getIndex(), value, true);
        } else {
            bLT.St().RA();
            if (value == null) {
                bLT.Su().by(bTb.bOu);
                return;
            }
            bLT.Su().c(bTb.bOu, value);
        }
    }

    /**
     * Same link read as Bi(), on the "live" key bOr, returning a UserLive or null.
     */
    @Override
    public UserLive zw() {
        bLT.St().RA();
        if (bLT.Su().bw(bTb.bOr)) {
            return null;
        }
        return bLT.St().get(UserLive.class, bLT.Su().getLink(bTb.bOr), false, Collections.<String>emptyList());
    }

    /**
     * Same link write as a(UserTuhao), with "live" checked against Sw() and bOr as the key. It
     * shares the name b() with b(MedalsInfo) and the tags list setter, so a null argument needs a
     * cast to pick it.
     */
    @Override
    public void b(UserLive value) {
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            if (bLT.Sw().contains("live")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) bLT.St()).b(value);
            }
            final Row row = bLT.Su();
            if (value == null) {
                row.bK(bTb.bOr);
                return;
            }
            bLT.a(value);
            row.So().c(bTb.bOr, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().Su().getIndex(), true);
        } else {
            bLT.St().RA();
            if (value == null) {
                bLT.Su().bK(bTb.bOr);
                return;
            }
            bLT.a(value);
            bLT.Su().w(bTb.bOr, ((RealmObjectProxy) value).realmGet$proxyState().Su().getIndex());
        }
    }

    /**
     * Declares the "UserInfo" schema with 35 properties: 25 scalars through b() and 10 links and
     * lists through a(). In b(), the last flag is true for the 13 INTEGER fields whose JSON null
     * is rejected and false for the 12 STRING fields that accept null. _id alone has all three
     * flags true. Links and lists name their target table: "UserInfo_Tuhao" for UserTuhao,
     * "UserInfo_Growing" for GrowingValue, "UserInfo_Tag" for UserTag.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 35 given to the builder equals the number of b() and a() calls that follow. A
        // property added below needs that count raised with it.
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("UserInfo", 35, 0);
        builder.b("_id", RealmFieldType.INTEGER, true, true, true);
        builder.b("userid", RealmFieldType.STRING, false, false, false);
        builder.b("username", RealmFieldType.STRING, false, false, false);
        builder.b("nickname", RealmFieldType.STRING, false, false, false);
        builder.b("birthday", RealmFieldType.STRING, false, false, false);
        builder.b("gender", RealmFieldType.INTEGER, false, false, true);
        builder.b("avatar", RealmFieldType.STRING, false, false, false);
        builder.b("signtext", RealmFieldType.STRING, false, false, false);
        builder.b("status", RealmFieldType.INTEGER, false, false, true);
        builder.b("avatarL", RealmFieldType.STRING, false, false, false);
        // OBJECT properties name the target table by its stored name, so UserTuhao lives in
        // "UserInfo_Tuhao", while MedalsInfo and DynamicInfo keep their plain class names as table
        // names.
        builder.a("tuhao", RealmFieldType.OBJECT, "UserInfo_Tuhao");
        builder.a("charm", RealmFieldType.OBJECT, "UserInfo_Charm");
        builder.b("vip", RealmFieldType.INTEGER, false, false, true);
        builder.b("videoRate", RealmFieldType.INTEGER, false, false, true);
        builder.b("videoRateText", RealmFieldType.STRING, false, false, false);
        builder.b("audioRate", RealmFieldType.INTEGER, false, false, true);
        builder.b("audioRateText", RealmFieldType.STRING, false, false, false);
        builder.b("isfollowed", RealmFieldType.INTEGER, false, false, true);
        builder.b("giftNum", RealmFieldType.INTEGER, false, false, true);
        builder.b("lastlogin", RealmFieldType.STRING, false, false, false);
        builder.b("distance", RealmFieldType.STRING, false, false, false);
        builder.b("videoVerified", RealmFieldType.INTEGER, false, false, true);
        builder.a("guardian", RealmFieldType.OBJECT, "UserInfo_Guardian");
        builder.a("guardstat", RealmFieldType.OBJECT, "UserInfo_Guardstat");
        builder.b("setinfo", RealmFieldType.INTEGER, false, false, true);
        // LIST properties name their item table the same way. "profile" points at "LabelInfo",
        // which has no "UserInfo_" prefix.
        builder.a("growing", RealmFieldType.LIST, "UserInfo_Growing");
        builder.a("tags", RealmFieldType.LIST, "UserInfo_Tag");
        builder.a("profile", RealmFieldType.LIST, "LabelInfo");
        builder.b("age", RealmFieldType.INTEGER, false, false, true);
        builder.b("videoVerifyTip", RealmFieldType.INTEGER, false, false, true);
        builder.b("blocked", RealmFieldType.INTEGER, false, false, true);
        builder.a("medals", RealmFieldType.OBJECT, "MedalsInfo");
        builder.a("blog", RealmFieldType.OBJECT, "DynamicInfo");
        builder.b("city", RealmFieldType.STRING, false, false, false);
        builder.a("live", RealmFieldType.OBJECT, "UserInfo_Live");
        // The result of TS() is what expectedObjectSchemaInfo holds for as long as the class is
        // loaded.
        return builder.TS();
    }

    /**
     * Returns the instance built at class load. Every caller gets the same object rather than a
     * fresh one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against the given schema on every call.
     */
    public static UserInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserInfoColumnInfo(schemaInfo);
    }

    /**
     * Table name for this type. It must match the schema name in createExpectedObjectSchemaInfo() and the lookup in the
     * constructor of a.
     */
    public static String getSimpleClassName() {
        return "UserInfo";
    }

    /**
     * Returns the same unmodifiable list on every call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Writes one JSON object into the "UserInfo" table. With update true, an existing row whose
     * _id matches is reused. Otherwise a new row is created, and a missing "_id" key throws
     * IllegalArgumentException. Only keys present in the JSON are written, so absent keys keep the
     * row's current or default values. The row exists before any field is written, so a failure
     * partway through leaves the earlier fields written.
     */
    @SuppressWarnings("cast")
    public static UserInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 10 is exactly the number of link and list fields checked below, so the list
        // never grows. These names are the same strings the link and list setters test against
        // Sw(). A field renamed here must be renamed there too.
        final List<String> excludeFields = new ArrayList<String>(10);
        // has() is true for a key whose value is JSON null, so an explicit null link or list also
        // lands in excludeFields, the same as an object or array does.
        if (json.has("tuhao")) {
            excludeFields.add("tuhao");
        }
        if (json.has("charm")) {
            excludeFields.add("charm");
        }
        if (json.has("guardian")) {
            excludeFields.add("guardian");
        }
        if (json.has("guardstat")) {
            excludeFields.add("guardstat");
        }
        if (json.has("growing")) {
            excludeFields.add("growing");
        }
        if (json.has("tags")) {
            excludeFields.add("tags");
        }
        if (json.has("profile")) {
            excludeFields.add("profile");
        }
        if (json.has("medals")) {
            excludeFields.add("medals");
        }
        if (json.has("blog")) {
            excludeFields.add("blog");
        }
        if (json.has("live")) {
            excludeFields.add("live");
        }
        // obj stays null unless an update finds a matching row. That null is what sends the code
        // into creation below.
        UserInfoRealmProxy obj = null;
        if (update) {
            // The table and the _id key are looked up only when update is true, because the
            // creation path does not use them.
            Table table = realm.av(UserInfo.class);
            long pkColumnIndex = ((UserInfoColumnInfo) realm.getSchema().getColumnInfo(UserInfo.class)).bMW;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull() is true for a missing key as well as an explicit null. Either
            // case leaves rowIndex at NO_MATCH and falls through to creation. getLong() also
            // accepts a numeric string such as "42".
            if (!json.isNull("_id")) {
                // findFirstLong() searches the _id column for the parsed number. A miss leaves
                // rowIndex at NO_MATCH, and obj stays null.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled only for the proxy's constructor. It is cleared in finally,
                // so a failed construction does not leave this row's context behind for the next
                // object.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The matched row is bound with an empty list, not with excludeFields as in
                    // creation below.
                    objectContext.set(realm, table.bL(rowIndex), realm.getSchema().getColumnInfo(UserInfo.class), false, Collections.<String> emptyList());
                    // The proxy binds the matched row while it is being constructed. After finally
                    // clears the context, obj keeps that binding.
                    obj = new UserInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached with update false, or when no row matched. The "_id" key must exist even if
            // its value is null.
            if (!json.has("_id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
            if (json.isNull("_id")) {
                // An explicit null _id reaches createObjectInternal as a null key. A missing key
                // has already thrown above.
                obj = (UserInfoRealmProxy) realm.createObjectInternal(UserInfo.class, null, true, excludeFields);
            } else {
                // getInt() narrows a number that does not fit an int: 3000000000 becomes
                // -1294967296, and 3.9 becomes 3.
                obj = (UserInfoRealmProxy) realm.createObjectInternal(UserInfo.class, json.getInt("_id"), true, excludeFields);
            }
        }

        // obj is a proxy here, whether found or created, so every setter below writes to the row.
        final UserInfoRealmProxyInterface objProxy = (UserInfoRealmProxyInterface) obj;
        // String fields follow one rule. An absent key leaves the column alone, JSON null goes to
        // the setter's null branch, and any other value is written as text.
        if (json.has("userid")) {
            if (json.isNull("userid")) {
                objProxy.fw(null);
            } else {
                // getString() converts non-string values, so a JSON number 123 is stored as "123".
                objProxy.fw((String) json.getString("userid"));
            }
        }
        if (json.has("username")) {
            if (json.isNull("username")) {
                objProxy.fI(null);
            } else {
                objProxy.fI((String) json.getString("username"));
            }
        }
        if (json.has("nickname")) {
            if (json.isNull("nickname")) {
                objProxy.fJ(null);
            } else {
                objProxy.fJ((String) json.getString("nickname"));
            }
        }
        if (json.has("birthday")) {
            if (json.isNull("birthday")) {
                objProxy.gJ(null);
            } else {
                objProxy.gJ((String) json.getString("birthday"));
            }
        }
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                // gender is a non-nullable INTEGER column. An explicit null throws, after the
                // string fields above were already written to the row.
                throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
            } else {
                // getInt() also accepts a numeric string, so "gender":"1" stores 1. A non-numeric
                // string throws JSONException, after the earlier fields were already written.
                objProxy.ei((int) json.getInt("gender"));
            }
        }
        if (json.has("avatar")) {
            if (json.isNull("avatar")) {
                objProxy.fK(null);
            } else {
                objProxy.fK((String) json.getString("avatar"));
            }
        }
        if (json.has("signtext")) {
            if (json.isNull("signtext")) {
                objProxy.fL(null);
            } else {
                objProxy.fL((String) json.getString("signtext"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                objProxy.eH((int) json.getInt("status"));
            }
        }
        if (json.has("avatarL")) {
            if (json.isNull("avatarL")) {
                objProxy.gK(null);
            } else {
                objProxy.gK((String) json.getString("avatarL"));
            }
        }
        if (json.has("tuhao")) {
            if (json.isNull("tuhao")) {
                // The cast selects the UserTuhao overload of a(). A bare null would match more
                // than one overload.
                objProxy.a((UserTuhao) null);
            } else {
                // The nested object is written first with the same update flag, then linked. The
                // link setter is given whatever UserTuhaoRealmProxy.createOrUpdateUsingJsonObject() returns.
                UserTuhao tuhaoObj = UserTuhaoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("tuhao"), update);
                objProxy.a(tuhaoObj);
            }
        }
        if (json.has("charm")) {
            if (json.isNull("charm")) {
                objProxy.a((UserCharm) null);
            } else {
                UserCharm charmObj = UserCharmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("charm"), update);
                objProxy.a(charmObj);
            }
        }
        // Like "gender", a "vip" key holding null throws, leaving the fields written before it in
        // place on the row.
        if (json.has("vip")) {
            if (json.isNull("vip")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'vip' to null.");
            } else {
                objProxy.em((int) json.getInt("vip"));
            }
        }
        if (json.has("videoRate")) {
            if (json.isNull("videoRate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoRate' to null.");
            } else {
                objProxy.eI((int) json.getInt("videoRate"));
            }
        }
        if (json.has("videoRateText")) {
            if (json.isNull("videoRateText")) {
                objProxy.fQ(null);
            } else {
                objProxy.fQ((String) json.getString("videoRateText"));
            }
        }
        if (json.has("audioRate")) {
            if (json.isNull("audioRate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'audioRate' to null.");
            } else {
                objProxy.eJ((int) json.getInt("audioRate"));
            }
        }
        if (json.has("audioRateText")) {
            if (json.isNull("audioRateText")) {
                objProxy.gL(null);
            } else {
                objProxy.gL((String) json.getString("audioRateText"));
            }
        }
        if (json.has("isfollowed")) {
            if (json.isNull("isfollowed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isfollowed' to null.");
            } else {
                objProxy.eK((int) json.getInt("isfollowed"));
            }
        }
        if (json.has("giftNum")) {
            if (json.isNull("giftNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'giftNum' to null.");
            } else {
                objProxy.eL((int) json.getInt("giftNum"));
            }
        }
        if (json.has("lastlogin")) {
            if (json.isNull("lastlogin")) {
                objProxy.fN(null);
            } else {
                objProxy.fN((String) json.getString("lastlogin"));
            }
        }
        if (json.has("distance")) {
            if (json.isNull("distance")) {
                objProxy.fO(null);
            } else {
                objProxy.fO((String) json.getString("distance"));
            }
        }
        if (json.has("videoVerified")) {
            if (json.isNull("videoVerified")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoVerified' to null.");
            } else {
                objProxy.eb((int) json.getInt("videoVerified"));
            }
        }
        if (json.has("guardian")) {
            if (json.isNull("guardian")) {
                objProxy.a((UserGuardian) null);
            } else {
                UserGuardian guardianObj = UserGuardianRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("guardian"), update);
                objProxy.a(guardianObj);
            }
        }
        if (json.has("guardstat")) {
            if (json.isNull("guardstat")) {
                objProxy.a((UserGuardstat) null);
            } else {
                UserGuardstat guardstatObj = UserGuardstatRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("guardstat"), update);
                objProxy.a(guardstatObj);
            }
        }
        if (json.has("setinfo")) {
            if (json.isNull("setinfo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'setinfo' to null.");
            } else {
                objProxy.ey((int) json.getInt("setinfo"));
            }
        }
        // "growing" is handled like the other two lists. An absent key leaves the stored list as
        // it was.
        if (json.has("growing")) {
            if (json.isNull("growing")) {
                // A JSON null for a list goes through o(null), which empties the stored list.
                objProxy.o(null);
            } else {
                // An array replaces the whole list: the list is cleared, then each element is
                // appended in array order. Br() returns the cached wrapper, so calling it once per
                // item does not reread the column. An element that is not a JSON object makes
                // getJSONObject() throw JSONException, after the clear and any earlier appends.
                objProxy.Br().clear();
                // getJSONArray() throws JSONException when "growing" holds something other than an
                // array, and by then the clear() just before has already emptied the list.
                JSONArray array = json.getJSONArray("growing");
                for (int i = 0; i < array.length(); i++) {
                    // The update flag passes unchanged to each element, just as it does for the
                    // single links above.
                    GrowingValue item = GrowingValueRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.Br().add(item);
                }
            }
        }
        if (json.has("tags")) {
            if (json.isNull("tags")) {
                // The cast selects the list overload of b(). A bare null would also match
                // b(MedalsInfo) and b(UserLive).
                objProxy.b((RealmList<UserTag>) null);
            } else {
                // Same clear-then-append as "growing", through the tags wrapper from zv().
                objProxy.zv().clear();
                JSONArray array = json.getJSONArray("tags");
                for (int i = 0; i < array.length(); i++) {
                    UserTag item = UserTagRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.zv().add(item);
                }
            }
        }
        if (json.has("profile")) {
            if (json.isNull("profile")) {
                objProxy.p(null);
            } else {
                // Same clear-then-append again, through the profile wrapper from Bs().
                objProxy.Bs().clear();
                JSONArray array = json.getJSONArray("profile");
                for (int i = 0; i < array.length(); i++) {
                    LabelInfo item = LabelInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.Bs().add(item);
                }
            }
        }
        if (json.has("age")) {
            if (json.isNull("age")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'age' to null.");
            } else {
                objProxy.ej((int) json.getInt("age"));
            }
        }
        if (json.has("videoVerifyTip")) {
            if (json.isNull("videoVerifyTip")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoVerifyTip' to null.");
            } else {
                objProxy.eM((int) json.getInt("videoVerifyTip"));
            }
        }
        if (json.has("blocked")) {
            if (json.isNull("blocked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'blocked' to null.");
            } else {
                objProxy.eN((int) json.getInt("blocked"));
            }
        }
        if (json.has("medals")) {
            if (json.isNull("medals")) {
                // The cast picks the MedalsInfo overload out of the three b() methods.
                objProxy.b((MedalsInfo) null);
            } else {
                MedalsInfo medalsObj = MedalsInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("medals"), update);
                objProxy.b(medalsObj);
            }
        }
        if (json.has("blog")) {
            if (json.isNull("blog")) {
                // The cast picks a(DynamicInfo) from the five a() setters of this class.
                objProxy.a((DynamicInfo) null);
            } else {
                DynamicInfo blogObj = DynamicInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("blog"), update);
                objProxy.a(blogObj);
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                objProxy.fS(null);
            } else {
                objProxy.fS((String) json.getString("city"));
            }
        }
        if (json.has("live")) {
            if (json.isNull("live")) {
                // The cast picks b(UserLive) over b(MedalsInfo) and the tags list overload, so the
                // null clears "live".
                objProxy.b((UserLive) null);
            } else {
                UserLive liveObj = UserLiveRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("live"), update);
                objProxy.b(liveObj);
            }
        }
        // The returned obj is the proxy itself, bound to its row whether that row was found or
        // created.
        return obj;
    }

    /**
     * Streams one JSON object into a plain UserInfo and hands it to realm.b() only at the end, so
     * nothing reaches the table until the whole object has been read. Unknown keys are skipped. A
     * repeated key is applied again, so the last value wins for scalar fields. _id is required: a
     * null _id throws as soon as it is read, and a missing one throws only after endObject().
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static UserInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final UserInfo obj = new UserInfo();
        // obj's runtime class is UserInfo, so this cast succeeds only if UserInfo implements UserInfoRealmProxyInterface.
        // The setters called below are UserInfo's own, not the proxy's.
        final UserInfoRealmProxyInterface objProxy = (UserInfoRealmProxyInterface) obj;
        // This becomes true only after a non-null "_id" value has been read. The check after
        // endObject() relies on it.
        boolean jsonHasPrimaryKey = false;
        // beginObject() expects the next token to open an object. The loop then runs once per key
        // until hasNext() is false.
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are matched with equals(), so the match is exact and case-sensitive. A key
            // spelled "UserId" falls through to the final skipValue().
            String name = reader.nextName();
            if (name.equals("_id")) {
                // peek() looks at the token without consuming it. The null branch then consumes it
                // with skipValue(), and the other branch reads it with the typed call.
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, so the reader is positioned
                    // after it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field '_id' to null.");
                } else {
                    // nextInt() throws NumberFormatException for a value that is not an exact int,
                    // such as 3000000000 or 1.5.
                    objProxy.es((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("userid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.fw(null);
                } else {
                    // nextString() also accepts a number token and returns its text, so a userid
                    // of 123 is stored as "123".
                    objProxy.fw((String) reader.nextString());
                }
            } else if (name.equals("username")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.fI(null);
                } else {
                    objProxy.fI((String) reader.nextString());
                }
            } else if (name.equals("nickname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.fJ(null);
                } else {
                    objProxy.fJ((String) reader.nextString());
                }
            } else if (name.equals("birthday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.gJ(null);
                } else {
                    objProxy.gJ((String) reader.nextString());
                }
            } else if (name.equals("gender")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
                } else {
                    // nextInt() also parses a quoted number, so "gender":"2" yields 2. A null
                    // throws in the branch above only after the token is consumed.
                    objProxy.ei((int) reader.nextInt());
                }
            } else if (name.equals("avatar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.fK(null);
                } else {
                    objProxy.fK((String) reader.nextString());
                }
            } else if (name.equals("signtext")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.fL(null);
                } else {
                    objProxy.fL((String) reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    objProxy.eH((int) reader.nextInt());
                }
            } else if (name.equals("avatarL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.gK(null);
                } else {
                    objProxy.gK((String) reader.nextString());
                }
            } else if (name.equals("tuhao")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.a((UserTuhao) null);
                } else {
                    // The nested call reads the whole "tuhao" object from the same reader, leaving
                    // it at the next key of this object.
                    UserTuhao tuhaoObj = UserTuhaoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.a(tuhaoObj);
                }
            } else if (name.equals("charm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.a((UserCharm) null);
                } else {
                    UserCharm charmObj = UserCharmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.a(charmObj);
                }
            } else if (name.equals("vip")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'vip' to null.");
                } else {
                    objProxy.em((int) reader.nextInt());
                }
            } else if (name.equals("videoRate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoRate' to null.");
                } else {
                    objProxy.eI((int) reader.nextInt());
                }
            } else if (name.equals("videoRateText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.fQ(null);
                } else {
                    objProxy.fQ((String) reader.nextString());
                }
            } else if (name.equals("audioRate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'audioRate' to null.");
                } else {
                    objProxy.eJ((int) reader.nextInt());
                }
            } else if (name.equals("audioRateText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.gL(null);
                } else {
                    objProxy.gL((String) reader.nextString());
                }
            } else if (name.equals("isfollowed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isfollowed' to null.");
                } else {
                    objProxy.eK((int) reader.nextInt());
                }
            } else if (name.equals("giftNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'giftNum' to null.");
                } else {
                    objProxy.eL((int) reader.nextInt());
                }
            } else if (name.equals("lastlogin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.fN(null);
                } else {
                    objProxy.fN((String) reader.nextString());
                }
            } else if (name.equals("distance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.fO(null);
                } else {
                    objProxy.fO((String) reader.nextString());
                }
            } else if (name.equals("videoVerified")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoVerified' to null.");
                } else {
                    objProxy.eb((int) reader.nextInt());
                }
            } else if (name.equals("guardian")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.a((UserGuardian) null);
                } else {
                    UserGuardian guardianObj = UserGuardianRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.a(guardianObj);
                }
            } else if (name.equals("guardstat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.a((UserGuardstat) null);
                } else {
                    UserGuardstat guardstatObj = UserGuardstatRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.a(guardstatObj);
                }
            } else if (name.equals("setinfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'setinfo' to null.");
                } else {
                    objProxy.ey((int) reader.nextInt());
                }
            } else if (name.equals("growing")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.o(null);
                } else {
                    // Each array starts with a fresh empty RealmList, and its items are then added
                    // through Br().
                    objProxy.o(new RealmList<GrowingValue>());
                    // beginArray() consumes the opening bracket. Each pass reads one element
                    // object, and endArray() consumes the closing bracket.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        GrowingValue item = GrowingValueRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.Br().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("tags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.b((RealmList<UserTag>) null);
                } else {
                    // Same array handling as "growing", with b() for the new list and zv() for
                    // adding items.
                    objProxy.b(new RealmList<UserTag>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        UserTag item = UserTagRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.zv().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("profile")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.p(null);
                } else {
                    // Same array handling for "profile", with p() and Bs().
                    objProxy.p(new RealmList<LabelInfo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LabelInfo item = LabelInfoRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.Bs().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("age")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'age' to null.");
                } else {
                    objProxy.ej((int) reader.nextInt());
                }
            } else if (name.equals("videoVerifyTip")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoVerifyTip' to null.");
                } else {
                    objProxy.eM((int) reader.nextInt());
                }
            } else if (name.equals("blocked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'blocked' to null.");
                } else {
                    objProxy.eN((int) reader.nextInt());
                }
            } else if (name.equals("medals")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.b((MedalsInfo) null);
                } else {
                    MedalsInfo medalsObj = MedalsInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.b(medalsObj);
                }
            } else if (name.equals("blog")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.a((DynamicInfo) null);
                } else {
                    DynamicInfo blogObj = DynamicInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.a(blogObj);
                }
            } else if (name.equals("city")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.fS(null);
                } else {
                    objProxy.fS((String) reader.nextString());
                }
            } else if (name.equals("live")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.b((UserLive) null);
                } else {
                    UserLive liveObj = UserLiveRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.b(liveObj);
                }
            } else {
                // skipValue() consumes the whole value of an unknown key, including nested arrays
                // and objects.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A body with no "_id" key is read to the end and fails only here, so the reader has
        // already consumed the whole object when the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
        // The result of realm.b() is returned, not obj. obj itself remains a plain UserInfo.
        return realm.b(obj);
    }

    /**
     * Returns a managed UserInfo for object. An object already held by a Realm with the same path
     * is returned unchanged. An object whose Realm has a different threadId is rejected. With update
     * true, an existing row with the same _id is overwritten field by field. Otherwise, or when no
     * row matches, copy() creates a new row. cache maps each source object to its copy for the whole
     * pass, so shared or cyclic references end up at one copy.
     */
    public static UserInfo copyOrUpdate(Realm realm, UserInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy whose state has no realm skips both checks and is copied below like a plain
        // object.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().St() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().St();
            // threadId is compared before the path, so an object from another thread is rejected
            // even when its Realm has the same path.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A source with the same threadId but a different path does not return here. It falls
            // through and is copied like an unmanaged object.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The context is fetched once. It is filled only inside the try below, and only when a
        // matching row exists.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this object was already copied earlier in the same pass. Returning that copy
        // stops a cycle from recursing forever.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserInfo) cachedRealmObject;
        }

        UserInfo realmObject = null;
        // canUpdate starts as update and drops to false when no row matches. It then chooses
        // between update() and copy().
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.av(UserInfo.class);
            long pkColumnIndex = ((UserInfoColumnInfo) realm.getSchema().getColumnInfo(UserInfo.class)).bMW;
            // The lookup uses the source's _id, read through UserInfoRealmProxyInterface whatever
            // the object's class.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((UserInfoRealmProxyInterface) object).zI());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The existing row is bound with false for the default-value flag and no
                    // excluded fields before the proxy is built.
                    objectContext.set(realm, table.bL(rowIndex), realm.getSchema().getColumnInfo(UserInfo.class), false,
                        Collections.<String> emptyList());
                    realmObject = new UserInfoRealmProxy();
                    // The copy is cached before any field is copied, so a link that leads back to
                    // this object resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row holds this _id, so the object is created instead of updated.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // update() overwrites every field except _id on the proxy that was just cached.
            return update(realm, realmObject, object, cache);
        } else {
            // copy() receives the caller's update flag, not canUpdate. Linked objects are therefore
            // still matched by their own keys even when this row is new.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's _id and copies every other field into it. Links and
     * list items already in cache are reused. The rest are copied with the same update flag.
     */
    public static UserInfo copy(Realm realm, UserInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // copy() is public, so it repeats the cache check. A caller entering here directly still
        // gets the copy made earlier in the pass.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserInfo) cachedRealmObject;
        }

        // The new row is keyed by the source's _id. All other fields are copied after it has been
        // cached.
        UserInfo realmObject = realm.createObjectInternal(UserInfo.class, ((UserInfoRealmProxyInterface) newObject).zI(), false, Collections.<String>emptyList());
        // Registered before any field is copied, for the same cycle reason as in
        // copyOrUpdate.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Source and target are both reached through the interface, so the same getter names read
        // a plain object as well as a proxy.
        UserInfoRealmProxyInterface realmObjectSource = (UserInfoRealmProxyInterface) newObject;
        UserInfoRealmProxyInterface realmObjectCopy = (UserInfoRealmProxyInterface) realmObject;

        // Fields are copied in schema order, with links and lists at their schema positions. A
        // null from a string getter is passed on to the setter's null branch.
        realmObjectCopy.fw(realmObjectSource.yE());
        realmObjectCopy.fI(realmObjectSource.zf());
        realmObjectCopy.fJ(realmObjectSource.zg());
        realmObjectCopy.gJ(realmObjectSource.Bf());
        realmObjectCopy.ei(realmObjectSource.zi());
        realmObjectCopy.fK(realmObjectSource.zh());
        realmObjectCopy.fL(realmObjectSource.zk());
        realmObjectCopy.eH(realmObjectSource.Bg());
        realmObjectCopy.gK(realmObjectSource.Bh());

        // Each link follows the same three cases: null clears the copy's link, a target already in
        // cache is reused, and anything else goes to copyOrUpdate() on the target's proxy class
        // with the caller's update flag.
        UserTuhao tuhaoObj = realmObjectSource.Bi();
        if (tuhaoObj == null) {
            realmObjectCopy.a((UserTuhao) null);
        } else {
            // The cached value is cast back to UserTuhao, so the cache entry for a UserTuhao key
            // has to be a UserTuhao proxy.
            UserTuhao cachetuhao = (UserTuhao) cache.get(tuhaoObj);
            if (cachetuhao != null) {
                realmObjectCopy.a(cachetuhao);
            } else {
                realmObjectCopy.a(UserTuhaoRealmProxy.copyOrUpdate(realm, tuhaoObj, update, cache));
            }
        }

        UserCharm charmObj = realmObjectSource.Bj();
        if (charmObj == null) {
            realmObjectCopy.a((UserCharm) null);
        } else {
            UserCharm cachecharm = (UserCharm) cache.get(charmObj);
            if (cachecharm != null) {
                realmObjectCopy.a(cachecharm);
            } else {
                realmObjectCopy.a(UserCharmRealmProxy.copyOrUpdate(realm, charmObj, update, cache));
            }
        }

        realmObjectCopy.em(realmObjectSource.zs());
        realmObjectCopy.eI(realmObjectSource.Bk());
        realmObjectCopy.fQ(realmObjectSource.zu());
        realmObjectCopy.eJ(realmObjectSource.Bl());
        realmObjectCopy.gL(realmObjectSource.Bm());
        realmObjectCopy.eK(realmObjectSource.Bn());
        realmObjectCopy.eL(realmObjectSource.Bo());
        realmObjectCopy.fN(realmObjectSource.zo());
        realmObjectCopy.fO(realmObjectSource.zp());
        realmObjectCopy.eb(realmObjectSource.yG());

        UserGuardian guardianObj = realmObjectSource.Bp();
        if (guardianObj == null) {
            realmObjectCopy.a((UserGuardian) null);
        } else {
            UserGuardian cacheguardian = (UserGuardian) cache.get(guardianObj);
            if (cacheguardian != null) {
                realmObjectCopy.a(cacheguardian);
            } else {
                realmObjectCopy.a(UserGuardianRealmProxy.copyOrUpdate(realm, guardianObj, update, cache));
            }
        }

        UserGuardstat guardstatObj = realmObjectSource.Bq();
        if (guardstatObj == null) {
            realmObjectCopy.a((UserGuardstat) null);
        } else {
            UserGuardstat cacheguardstat = (UserGuardstat) cache.get(guardstatObj);
            if (cacheguardstat != null) {
                realmObjectCopy.a(cacheguardstat);
            } else {
                realmObjectCopy.a(UserGuardstatRealmProxy.copyOrUpdate(realm, guardstatObj, update, cache));
            }
        }

        realmObjectCopy.ey(realmObjectSource.Aq());

        RealmList<GrowingValue> growingList = realmObjectSource.Br();
        // A null source list leaves the new row's list as it was created. Otherwise the target is
        // cleared and refilled in source order, reusing cached copies where they exist.
        if (growingList != null) {
            // The target list belongs to the newly created row. It is cleared before items are
            // added, so it ends with exactly the source's items in source order.
            RealmList<GrowingValue> growingRealmList = realmObjectCopy.Br();
            growingRealmList.clear();
            // The loop reads the source size on every pass. Nothing in the loop changes the source
            // list.
            for (int i = 0; i < growingList.size(); i++) {
                GrowingValue growingItem = growingList.get(i);
                GrowingValue cachegrowing = (GrowingValue) cache.get(growingItem);
                if (cachegrowing != null) {
                    growingRealmList.add(cachegrowing);
                } else {
                    growingRealmList.add(GrowingValueRealmProxy.copyOrUpdate(realm, growingItem, update, cache));
                }
            }
        }

        RealmList<UserTag> tagsList = realmObjectSource.zv();
        if (tagsList != null) {
            RealmList<UserTag> tagsRealmList = realmObjectCopy.zv();
            tagsRealmList.clear();
            for (int i = 0; i < tagsList.size(); i++) {
                UserTag tagsItem = tagsList.get(i);
                UserTag cachetags = (UserTag) cache.get(tagsItem);
                if (cachetags != null) {
                    tagsRealmList.add(cachetags);
                } else {
                    tagsRealmList.add(UserTagRealmProxy.copyOrUpdate(realm, tagsItem, update, cache));
                }
            }
        }

        RealmList<LabelInfo> profileList = realmObjectSource.Bs();
        if (profileList != null) {
            RealmList<LabelInfo> profileRealmList = realmObjectCopy.Bs();
            profileRealmList.clear();
            for (int i = 0; i < profileList.size(); i++) {
                LabelInfo profileItem = profileList.get(i);
                LabelInfo cacheprofile = (LabelInfo) cache.get(profileItem);
                if (cacheprofile != null) {
                    profileRealmList.add(cacheprofile);
                } else {
                    profileRealmList.add(LabelInfoRealmProxy.copyOrUpdate(realm, profileItem, update, cache));
                }
            }
        }

        realmObjectCopy.ej(realmObjectSource.zj());
        realmObjectCopy.eM(realmObjectSource.Bt());
        realmObjectCopy.eN(realmObjectSource.Bu());

        MedalsInfo medalsObj = realmObjectSource.Bv();
        if (medalsObj == null) {
            realmObjectCopy.b((MedalsInfo) null);
        } else {
            MedalsInfo cachemedals = (MedalsInfo) cache.get(medalsObj);
            if (cachemedals != null) {
                realmObjectCopy.b(cachemedals);
            } else {
                realmObjectCopy.b(MedalsInfoRealmProxy.copyOrUpdate(realm, medalsObj, update, cache));
            }
        }

        DynamicInfo blogObj = realmObjectSource.Bw();
        if (blogObj == null) {
            realmObjectCopy.a((DynamicInfo) null);
        } else {
            DynamicInfo cacheblog = (DynamicInfo) cache.get(blogObj);
            if (cacheblog != null) {
                realmObjectCopy.a(cacheblog);
            } else {
                realmObjectCopy.a(DynamicInfoRealmProxy.copyOrUpdate(realm, blogObj, update, cache));
            }
        }

        realmObjectCopy.fS(realmObjectSource.zz());

        UserLive liveObj = realmObjectSource.zw();
        if (liveObj == null) {
            realmObjectCopy.b((UserLive) null);
        } else {
            UserLive cachelive = (UserLive) cache.get(liveObj);
            if (cachelive != null) {
                realmObjectCopy.b(cachelive);
            } else {
                realmObjectCopy.b(UserLiveRealmProxy.copyOrUpdate(realm, liveObj, update, cache));
            }
        }
        // The new object returned here is the same one stored in cache before any field was
        // copied.
        return realmObject;
    }

    /**
     * Writes object straight to the table and returns its row index, without creating proxies.
     * Null strings and null links are skipped rather than written, and list items are only
     * appended. insertOrUpdate is the variant that writes nulls and replaces lists. cache
     * maps each written object to its row index and is shared with the nested writes.
     */
    public static long insert(Realm realm, UserInfo object, Map<RealmModel, Long> cache) {
        // An object already held by a Realm with this path is not written again. Its own row index
        // is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().St() != null && ((RealmObjectProxy)object).realmGet$proxyState().St().getPath().equals(realm.getPath())) {
            // The existing row index is returned without touching the row or adding to cache.
            return ((RealmObjectProxy)object).realmGet$proxyState().Su().getIndex();
        }
        Table table = realm.av(UserInfo.class);
        // The native pointer is taken once and passed to each Table.native* call below, together
        // with the column keys from columnInfo.
        long tableNativePtr = table.getNativePtr();
        UserInfoColumnInfo columnInfo = (UserInfoColumnInfo) realm.getSchema().getColumnInfo(UserInfo.class);
        long pkColumnIndex = columnInfo.bMW;
        long rowIndex = Table.NO_MATCH;
        // zI() returns an int, so the boxed primaryKeyValue cannot be null and the _id lookup runs
        // for every object.
        Integer primaryKeyValue = ((UserInfoRealmProxyInterface) object).zI();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((UserInfoRealmProxyInterface) object).zI());
        }
        // Only a row found by _id reaches the else branch. insertOrUpdate has no
        // Table.throwDuplicatePrimaryKeyException() call there and simply reuses the row.
        if (rowIndex == Table.NO_MATCH) {
            // The new row is created with its _id already set. The other columns are filled in
            // afterwards by row index.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((UserInfoRealmProxyInterface) object).zI());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is recorded before any link is written, so a link back to this object finds it
        // in cache.
        cache.put(object, rowIndex);
        String realmGet$userid = ((UserInfoRealmProxyInterface)object).yE();
        if (realmGet$userid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bMI, rowIndex, realmGet$userid, false);
        }
        String realmGet$username = ((UserInfoRealmProxyInterface)object).zf();
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bNC, rowIndex, realmGet$username, false);
        }
        String realmGet$nickname = ((UserInfoRealmProxyInterface)object).zg();
        if (realmGet$nickname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bND, rowIndex, realmGet$nickname, false);
        }
        String realmGet$birthday = ((UserInfoRealmProxyInterface)object).Bf();
        if (realmGet$birthday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bTe, rowIndex, realmGet$birthday, false);
        }
        // Integer columns are written unconditionally, so a plain object's int fields reach the
        // row even when they hold 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.bNG, rowIndex, ((UserInfoRealmProxyInterface)object).zi(), false);
        String realmGet$avatar = ((UserInfoRealmProxyInterface)object).zh();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bNE, rowIndex, realmGet$avatar, false);
        }
        String realmGet$signtext = ((UserInfoRealmProxyInterface)object).zk();
        if (realmGet$signtext != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bOg, rowIndex, realmGet$signtext, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bTf, rowIndex, ((UserInfoRealmProxyInterface)object).Bg(), false);
        String realmGet$avatarL = ((UserInfoRealmProxyInterface)object).Bh();
        if (realmGet$avatarL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bTg, rowIndex, realmGet$avatarL, false);
        }

        // A link target is looked up in cache first. On a miss it is inserted with
        // UserTuhaoRealmProxy.insert(), and the row index that call returns becomes the link
        // value.
        UserTuhao tuhaoObj = ((UserInfoRealmProxyInterface)object).Bi();
        if (tuhaoObj != null) {
            Long cachetuhao = cache.get(tuhaoObj);
            if (cachetuhao == null) {
                cachetuhao = UserTuhaoRealmProxy.insert(realm, tuhaoObj, cache);
            }
            // nativeSetLink() stores the target's row index in the "tuhao" column of this row.
            Table.nativeSetLink(tableNativePtr, columnInfo.bOm, rowIndex, cachetuhao, false);
        }

        UserCharm charmObj = ((UserInfoRealmProxyInterface)object).Bj();
        if (charmObj != null) {
            Long cachecharm = cache.get(charmObj);
            if (cachecharm == null) {
                cachecharm = UserCharmRealmProxy.insert(realm, charmObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bOn, rowIndex, cachecharm, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bOo, rowIndex, ((UserInfoRealmProxyInterface)object).zs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bTh, rowIndex, ((UserInfoRealmProxyInterface)object).Bk(), false);
        String realmGet$videoRateText = ((UserInfoRealmProxyInterface)object).zu();
        if (realmGet$videoRateText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bNF, rowIndex, realmGet$videoRateText, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bTi, rowIndex, ((UserInfoRealmProxyInterface)object).Bl(), false);
        String realmGet$audioRateText = ((UserInfoRealmProxyInterface)object).Bm();
        if (realmGet$audioRateText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bTj, rowIndex, realmGet$audioRateText, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bNB, rowIndex, ((UserInfoRealmProxyInterface)object).Bn(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bTk, rowIndex, ((UserInfoRealmProxyInterface)object).Bo(), false);
        String realmGet$lastlogin = ((UserInfoRealmProxyInterface)object).zo();
        if (realmGet$lastlogin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bOk, rowIndex, realmGet$lastlogin, false);
        }
        String realmGet$distance = ((UserInfoRealmProxyInterface)object).zp();
        if (realmGet$distance != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bOl, rowIndex, realmGet$distance, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bMK, rowIndex, ((UserInfoRealmProxyInterface)object).yG(), false);

        UserGuardian guardianObj = ((UserInfoRealmProxyInterface)object).Bp();
        if (guardianObj != null) {
            Long cacheguardian = cache.get(guardianObj);
            if (cacheguardian == null) {
                cacheguardian = UserGuardianRealmProxy.insert(realm, guardianObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bML, rowIndex, cacheguardian, false);
        }

        UserGuardstat guardstatObj = ((UserInfoRealmProxyInterface)object).Bq();
        if (guardstatObj != null) {
            Long cacheguardstat = cache.get(guardstatObj);
            if (cacheguardstat == null) {
                cacheguardstat = UserGuardstatRealmProxy.insert(realm, guardstatObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bTl, rowIndex, cacheguardstat, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bPD, rowIndex, ((UserInfoRealmProxyInterface)object).Aq(), false);

        RealmList<GrowingValue> growingList = ((UserInfoRealmProxyInterface) object).Br();
        if (growingList != null) {
            // Items are appended with addRow(). Nothing in this method empties the list first.
            OsList growingOsList = new OsList(table.bL(rowIndex), columnInfo.bTm);
            // Items are visited in list order. An item already in cache, for instance one also
            // reached through another link, is linked again by its row index without a second
            // insert.
            for (GrowingValue growingItem : growingList) {
                Long cachegrowing = cache.get(growingItem);
                if (cachegrowing == null) {
                    cachegrowing = GrowingValueRealmProxy.insert(realm, growingItem, cache);
                }
                growingOsList.addRow(cachegrowing);
            }
        }

        RealmList<UserTag> tagsList = ((UserInfoRealmProxyInterface) object).zv();
        if (tagsList != null) {
            OsList tagsOsList = new OsList(table.bL(rowIndex), columnInfo.bOq);
            for (UserTag tagsItem : tagsList) {
                Long cachetags = cache.get(tagsItem);
                if (cachetags == null) {
                    cachetags = UserTagRealmProxy.insert(realm, tagsItem, cache);
                }
                tagsOsList.addRow(cachetags);
            }
        }

        RealmList<LabelInfo> profileList = ((UserInfoRealmProxyInterface) object).Bs();
        if (profileList != null) {
            OsList profileOsList = new OsList(table.bL(rowIndex), columnInfo.bTn);
            for (LabelInfo profileItem : profileList) {
                Long cacheprofile = cache.get(profileItem);
                if (cacheprofile == null) {
                    cacheprofile = LabelInfoRealmProxy.insert(realm, profileItem, cache);
                }
                profileOsList.addRow(cacheprofile);
            }
        }
        // The write order follows the schema, not the field type, so these three ints come after
        // the three lists.
        Table.nativeSetLong(tableNativePtr, columnInfo.bOf, rowIndex, ((UserInfoRealmProxyInterface)object).zj(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bTo, rowIndex, ((UserInfoRealmProxyInterface)object).Bt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bTp, rowIndex, ((UserInfoRealmProxyInterface)object).Bu(), false);

        MedalsInfo medalsObj = ((UserInfoRealmProxyInterface)object).Bv();
        if (medalsObj != null) {
            Long cachemedals = cache.get(medalsObj);
            if (cachemedals == null) {
                cachemedals = MedalsInfoRealmProxy.insert(realm, medalsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bTq, rowIndex, cachemedals, false);
        }

        DynamicInfo blogObj = ((UserInfoRealmProxyInterface)object).Bw();
        if (blogObj != null) {
            Long cacheblog = cache.get(blogObj);
            if (cacheblog == null) {
                cacheblog = DynamicInfoRealmProxy.insert(realm, blogObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bTr, rowIndex, cacheblog, false);
        }
        String realmGet$city = ((UserInfoRealmProxyInterface)object).zz();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bOu, rowIndex, realmGet$city, false);
        }

        UserLive liveObj = ((UserInfoRealmProxyInterface)object).zw();
        if (liveObj != null) {
            Long cachelive = cache.get(liveObj);
            if (cachelive == null) {
                cachelive = UserLiveRealmProxy.insert(realm, liveObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bOr, rowIndex, cachelive, false);
        }
        // The returned index is the row written by this call. Nested writes report their rows
        // through cache.
        return rowIndex;
    }

    /**
     * Bulk form of insert(Realm, UserInfo, Map). The table, its pointer and the column info are looked
     * up once for the whole iterator. Objects already in cache are skipped, so a duplicate in the
     * iterator is written once. Objects already held by a Realm with this path are recorded with
     * their row index and not written. Every element must be a UserInfo, or the cast throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Set up once before the loop: the table, its pointer, the column info and the _id key.
        Table table = realm.av(UserInfo.class);
        long tableNativePtr = table.getNativePtr();
        UserInfoColumnInfo columnInfo = (UserInfoColumnInfo) realm.getSchema().getColumnInfo(UserInfo.class);
        long pkColumnIndex = columnInfo.bMW;
        UserInfo object = null;
        while (objects.hasNext()) {
            object = (UserInfo) objects.next();
            // An object that appears twice in the iterator, or one already written as a link
            // target earlier in the pass, is skipped here.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().St() != null && ((RealmObjectProxy)object).realmGet$proxyState().St().getPath().equals(realm.getPath())) {
                // A managed object from this path is recorded with its own row index, so links
                // written later in the pass can point to it.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().Su().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = ((UserInfoRealmProxyInterface) object).zI();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((UserInfoRealmProxyInterface) object).zI());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((UserInfoRealmProxyInterface) object).zI());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // The object is recorded before its fields are written, for the same reason as in the
            // single insert.
            cache.put(object, rowIndex);
            String realmGet$userid = ((UserInfoRealmProxyInterface)object).yE();
            if (realmGet$userid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bMI, rowIndex, realmGet$userid, false);
            }
            String realmGet$username = ((UserInfoRealmProxyInterface)object).zf();
            if (realmGet$username != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bNC, rowIndex, realmGet$username, false);
            }
            String realmGet$nickname = ((UserInfoRealmProxyInterface)object).zg();
            if (realmGet$nickname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bND, rowIndex, realmGet$nickname, false);
            }
            String realmGet$birthday = ((UserInfoRealmProxyInterface)object).Bf();
            if (realmGet$birthday != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bTe, rowIndex, realmGet$birthday, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.bNG, rowIndex, ((UserInfoRealmProxyInterface)object).zi(), false);
            String realmGet$avatar = ((UserInfoRealmProxyInterface)object).zh();
            if (realmGet$avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bNE, rowIndex, realmGet$avatar, false);
            }
            String realmGet$signtext = ((UserInfoRealmProxyInterface)object).zk();
            if (realmGet$signtext != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bOg, rowIndex, realmGet$signtext, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.bTf, rowIndex, ((UserInfoRealmProxyInterface)object).Bg(), false);
            String realmGet$avatarL = ((UserInfoRealmProxyInterface)object).Bh();
            if (realmGet$avatarL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bTg, rowIndex, realmGet$avatarL, false);
            }

            UserTuhao tuhaoObj = ((UserInfoRealmProxyInterface)object).Bi();
            if (tuhaoObj != null) {
                Long cachetuhao = cache.get(tuhaoObj);
                if (cachetuhao == null) {
                    cachetuhao = UserTuhaoRealmProxy.insert(realm, tuhaoObj, cache);
                }
                // Links in this loop go through table.c() rather than Table.nativeSetLink(). Null
                // links are still skipped.
                table.c(columnInfo.bOm, rowIndex, cachetuhao, false);
            }

            UserCharm charmObj = ((UserInfoRealmProxyInterface)object).Bj();
            if (charmObj != null) {
                Long cachecharm = cache.get(charmObj);
                if (cachecharm == null) {
                    cachecharm = UserCharmRealmProxy.insert(realm, charmObj, cache);
                }
                table.c(columnInfo.bOn, rowIndex, cachecharm, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.bOo, rowIndex, ((UserInfoRealmProxyInterface)object).zs(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.bTh, rowIndex, ((UserInfoRealmProxyInterface)object).Bk(), false);
            String realmGet$videoRateText = ((UserInfoRealmProxyInterface)object).zu();
            if (realmGet$videoRateText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bNF, rowIndex, realmGet$videoRateText, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.bTi, rowIndex, ((UserInfoRealmProxyInterface)object).Bl(), false);
            String realmGet$audioRateText = ((UserInfoRealmProxyInterface)object).Bm();
            if (realmGet$audioRateText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bTj, rowIndex, realmGet$audioRateText, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.bNB, rowIndex, ((UserInfoRealmProxyInterface)object).Bn(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.bTk, rowIndex, ((UserInfoRealmProxyInterface)object).Bo(), false);
            String realmGet$lastlogin = ((UserInfoRealmProxyInterface)object).zo();
            if (realmGet$lastlogin != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bOk, rowIndex, realmGet$lastlogin, false);
            }
            String realmGet$distance = ((UserInfoRealmProxyInterface)object).zp();
            if (realmGet$distance != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bOl, rowIndex, realmGet$distance, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.bMK, rowIndex, ((UserInfoRealmProxyInterface)object).yG(), false);

            UserGuardian guardianObj = ((UserInfoRealmProxyInterface)object).Bp();
            if (guardianObj != null) {
                Long cacheguardian = cache.get(guardianObj);
                if (cacheguardian == null) {
                    cacheguardian = UserGuardianRealmProxy.insert(realm, guardianObj, cache);
                }
                table.c(columnInfo.bML, rowIndex, cacheguardian, false);
            }

            UserGuardstat guardstatObj = ((UserInfoRealmProxyInterface)object).Bq();
            if (guardstatObj != null) {
                Long cacheguardstat = cache.get(guardstatObj);
                if (cacheguardstat == null) {
                    cacheguardstat = UserGuardstatRealmProxy.insert(realm, guardstatObj, cache);
                }
                table.c(columnInfo.bTl, rowIndex, cacheguardstat, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.bPD, rowIndex, ((UserInfoRealmProxyInterface)object).Aq(), false);

            RealmList<GrowingValue> growingList = ((UserInfoRealmProxyInterface) object).Br();
            if (growingList != null) {
                // Lists are only appended to here, as in the single insert. Nothing empties them
                // first.
                OsList growingOsList = new OsList(table.bL(rowIndex), columnInfo.bTm);
                for (GrowingValue growingItem : growingList) {
                    Long cachegrowing = cache.get(growingItem);
                    if (cachegrowing == null) {
                        cachegrowing = GrowingValueRealmProxy.insert(realm, growingItem, cache);
                    }
                    growingOsList.addRow(cachegrowing);
                }
            }

            RealmList<UserTag> tagsList = ((UserInfoRealmProxyInterface) object).zv();
            if (tagsList != null) {
                OsList tagsOsList = new OsList(table.bL(rowIndex), columnInfo.bOq);
                for (UserTag tagsItem : tagsList) {
                    Long cachetags = cache.get(tagsItem);
                    if (cachetags == null) {
                        cachetags = UserTagRealmProxy.insert(realm, tagsItem, cache);
                    }
                    tagsOsList.addRow(cachetags);
                }
            }

            RealmList<LabelInfo> profileList = ((UserInfoRealmProxyInterface) object).Bs();
            if (profileList != null) {
                OsList profileOsList = new OsList(table.bL(rowIndex), columnInfo.bTn);
                for (LabelInfo profileItem : profileList) {
                    Long cacheprofile = cache.get(profileItem);
                    if (cacheprofile == null) {
                        cacheprofile = LabelInfoRealmProxy.insert(realm, profileItem, cache);
                    }
                    profileOsList.addRow(cacheprofile);
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.bOf, rowIndex, ((UserInfoRealmProxyInterface)object).zj(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.bTo, rowIndex, ((UserInfoRealmProxyInterface)object).Bt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.bTp, rowIndex, ((UserInfoRealmProxyInterface)object).Bu(), false);

            MedalsInfo medalsObj = ((UserInfoRealmProxyInterface)object).Bv();
            if (medalsObj != null) {
                Long cachemedals = cache.get(medalsObj);
                if (cachemedals == null) {
                    cachemedals = MedalsInfoRealmProxy.insert(realm, medalsObj, cache);
                }
                table.c(columnInfo.bTq, rowIndex, cachemedals, false);
            }

            DynamicInfo blogObj = ((UserInfoRealmProxyInterface)object).Bw();
            if (blogObj != null) {
                Long cacheblog = cache.get(blogObj);
                if (cacheblog == null) {
                    cacheblog = DynamicInfoRealmProxy.insert(realm, blogObj, cache);
                }
                table.c(columnInfo.bTr, rowIndex, cacheblog, false);
            }
            String realmGet$city = ((UserInfoRealmProxyInterface)object).zz();
            if (realmGet$city != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bOu, rowIndex, realmGet$city, false);
            }

            UserLive liveObj = ((UserInfoRealmProxyInterface)object).zw();
            if (liveObj != null) {
                Long cachelive = cache.get(liveObj);
                if (cachelive == null) {
                    cachelive = UserLiveRealmProxy.insert(realm, liveObj, cache);
                }
                table.c(columnInfo.bOr, rowIndex, cachelive, false);
            }
        }
    }

    /**
     * Like insert(Realm, UserInfo, Map), but makes the row match object exactly. Null strings are
     * written as null, null links are cleared with nativeNullifyLink(), and lists are replaced. A
     * row found by _id is reused without a Table.throwDuplicatePrimaryKeyException() call.
     */
    public static long insertOrUpdate(Realm realm, UserInfo object, Map<RealmModel, Long> cache) {
        // A managed object from this Realm returns its own row index without any write, just as in
        // insert().
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().St() != null && ((RealmObjectProxy)object).realmGet$proxyState().St().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().Su().getIndex();
        }
        Table table = realm.av(UserInfo.class);
        long tableNativePtr = table.getNativePtr();
        UserInfoColumnInfo columnInfo = (UserInfoColumnInfo) realm.getSchema().getColumnInfo(UserInfo.class);
        long pkColumnIndex = columnInfo.bMW;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((UserInfoRealmProxyInterface) object).zI();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((UserInfoRealmProxyInterface) object).zI());
        }
        // There is no else, so a row found by _id is reused and every column below overwrites it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((UserInfoRealmProxyInterface) object).zI());
        }
        // The object is cached before any nested write, so a link cycle that leads back to it
        // resolves to this row.
        cache.put(object, rowIndex);
        String realmGet$userid = ((UserInfoRealmProxyInterface)object).yE();
        if (realmGet$userid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bMI, rowIndex, realmGet$userid, false);
        } else {
            // nativeSetNull() makes the stored value match a null field. insert() leaves the old
            // value in that case.
            Table.nativeSetNull(tableNativePtr, columnInfo.bMI, rowIndex, false);
        }
        String realmGet$username = ((UserInfoRealmProxyInterface)object).zf();
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bNC, rowIndex, realmGet$username, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bNC, rowIndex, false);
        }
        String realmGet$nickname = ((UserInfoRealmProxyInterface)object).zg();
        if (realmGet$nickname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bND, rowIndex, realmGet$nickname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bND, rowIndex, false);
        }
        String realmGet$birthday = ((UserInfoRealmProxyInterface)object).Bf();
        if (realmGet$birthday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bTe, rowIndex, realmGet$birthday, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bTe, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bNG, rowIndex, ((UserInfoRealmProxyInterface)object).zi(), false);
        String realmGet$avatar = ((UserInfoRealmProxyInterface)object).zh();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bNE, rowIndex, realmGet$avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bNE, rowIndex, false);
        }
        String realmGet$signtext = ((UserInfoRealmProxyInterface)object).zk();
        if (realmGet$signtext != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bOg, rowIndex, realmGet$signtext, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bOg, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bTf, rowIndex, ((UserInfoRealmProxyInterface)object).Bg(), false);
        String realmGet$avatarL = ((UserInfoRealmProxyInterface)object).Bh();
        if (realmGet$avatarL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bTg, rowIndex, realmGet$avatarL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bTg, rowIndex, false);
        }

        UserTuhao tuhaoObj = ((UserInfoRealmProxyInterface)object).Bi();
        if (tuhaoObj != null) {
            Long cachetuhao = cache.get(tuhaoObj);
            if (cachetuhao == null) {
                // Nested targets also go through insertOrUpdate(), not insert(), so the whole
                // object graph is written with the same rule.
                cachetuhao = UserTuhaoRealmProxy.insertOrUpdate(realm, tuhaoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bOm, rowIndex, cachetuhao, false);
        } else {
            // A null link is cleared with nativeNullifyLink(), so a link missing on the source is
            // also missing on the row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.bOm, rowIndex);
        }

        UserCharm charmObj = ((UserInfoRealmProxyInterface)object).Bj();
        if (charmObj != null) {
            Long cachecharm = cache.get(charmObj);
            if (cachecharm == null) {
                cachecharm = UserCharmRealmProxy.insertOrUpdate(realm, charmObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bOn, rowIndex, cachecharm, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.bOn, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bOo, rowIndex, ((UserInfoRealmProxyInterface)object).zs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bTh, rowIndex, ((UserInfoRealmProxyInterface)object).Bk(), false);
        String realmGet$videoRateText = ((UserInfoRealmProxyInterface)object).zu();
        if (realmGet$videoRateText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bNF, rowIndex, realmGet$videoRateText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bNF, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bTi, rowIndex, ((UserInfoRealmProxyInterface)object).Bl(), false);
        String realmGet$audioRateText = ((UserInfoRealmProxyInterface)object).Bm();
        if (realmGet$audioRateText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bTj, rowIndex, realmGet$audioRateText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bTj, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bNB, rowIndex, ((UserInfoRealmProxyInterface)object).Bn(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bTk, rowIndex, ((UserInfoRealmProxyInterface)object).Bo(), false);
        String realmGet$lastlogin = ((UserInfoRealmProxyInterface)object).zo();
        if (realmGet$lastlogin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bOk, rowIndex, realmGet$lastlogin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bOk, rowIndex, false);
        }
        String realmGet$distance = ((UserInfoRealmProxyInterface)object).zp();
        if (realmGet$distance != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bOl, rowIndex, realmGet$distance, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bOl, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bMK, rowIndex, ((UserInfoRealmProxyInterface)object).yG(), false);

        UserGuardian guardianObj = ((UserInfoRealmProxyInterface)object).Bp();
        if (guardianObj != null) {
            Long cacheguardian = cache.get(guardianObj);
            if (cacheguardian == null) {
                cacheguardian = UserGuardianRealmProxy.insertOrUpdate(realm, guardianObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bML, rowIndex, cacheguardian, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.bML, rowIndex);
        }

        UserGuardstat guardstatObj = ((UserInfoRealmProxyInterface)object).Bq();
        if (guardstatObj != null) {
            Long cacheguardstat = cache.get(guardstatObj);
            if (cacheguardstat == null) {
                cacheguardstat = UserGuardstatRealmProxy.insertOrUpdate(realm, guardstatObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bTl, rowIndex, cacheguardstat, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.bTl, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bPD, rowIndex, ((UserInfoRealmProxyInterface)object).Aq(), false);
        // Same-size lists are overwritten slot by slot with setRow(). Otherwise the list is emptied and
        // refilled, and a null source list leaves it empty. For example, 3 stored items against 3
        // source items make three setRow() calls, while 2 source items make one removeAll() and two
        // addRow().
        OsList growingOsList = new OsList(table.bL(rowIndex), columnInfo.bTm);
        RealmList<GrowingValue> growingList = ((UserInfoRealmProxyInterface) object).Br();
        if (growingList != null && growingList.size() == growingOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = growingList.size();
            for (int i = 0; i < objects; i++) {
                GrowingValue growingItem = growingList.get(i);
                Long cachegrowing = cache.get(growingItem);
                if (cachegrowing == null) {
                    cachegrowing = GrowingValueRealmProxy.insertOrUpdate(realm, growingItem, cache);
                }
                // setRow() replaces the target in slot i. The number of slots stays the same.
                growingOsList.setRow(i, cachegrowing);
            }
        } else {
            // Otherwise clear the entire list and re-add all items.
            growingOsList.removeAll();
            if (growingList != null) {
                for (GrowingValue growingItem : growingList) {
                    Long cachegrowing = cache.get(growingItem);
                    if (cachegrowing == null) {
                        cachegrowing = GrowingValueRealmProxy.insertOrUpdate(realm, growingItem, cache);
                    }
                    growingOsList.addRow(cachegrowing);
                }
            }
        }

        // Same rule for "tags": equal sizes are overwritten in place, and otherwise the list is
        // cleared and refilled.
        OsList tagsOsList = new OsList(table.bL(rowIndex), columnInfo.bOq);
        RealmList<UserTag> tagsList = ((UserInfoRealmProxyInterface) object).zv();
        if (tagsList != null && tagsList.size() == tagsOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = tagsList.size();
            for (int i = 0; i < objects; i++) {
                UserTag tagsItem = tagsList.get(i);
                Long cachetags = cache.get(tagsItem);
                if (cachetags == null) {
                    cachetags = UserTagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                }
                tagsOsList.setRow(i, cachetags);
            }
        } else {
            // Otherwise clear the entire list and re-add all items.
            tagsOsList.removeAll();
            if (tagsList != null) {
                for (UserTag tagsItem : tagsList) {
                    Long cachetags = cache.get(tagsItem);
                    if (cachetags == null) {
                        cachetags = UserTagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                    }
                    tagsOsList.addRow(cachetags);
                }
            }
        }

        // Same rule again for "profile", on the LabelInfo list.
        OsList profileOsList = new OsList(table.bL(rowIndex), columnInfo.bTn);
        RealmList<LabelInfo> profileList = ((UserInfoRealmProxyInterface) object).Bs();
        if (profileList != null && profileList.size() == profileOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = profileList.size();
            for (int i = 0; i < objects; i++) {
                LabelInfo profileItem = profileList.get(i);
                Long cacheprofile = cache.get(profileItem);
                if (cacheprofile == null) {
                    cacheprofile = LabelInfoRealmProxy.insertOrUpdate(realm, profileItem, cache);
                }
                profileOsList.setRow(i, cacheprofile);
            }
        } else {
            // Otherwise clear the entire list and re-add all items.
            profileOsList.removeAll();
            if (profileList != null) {
                for (LabelInfo profileItem : profileList) {
                    Long cacheprofile = cache.get(profileItem);
                    if (cacheprofile == null) {
                        cacheprofile = LabelInfoRealmProxy.insertOrUpdate(realm, profileItem, cache);
                    }
                    profileOsList.addRow(cacheprofile);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bOf, rowIndex, ((UserInfoRealmProxyInterface)object).zj(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bTo, rowIndex, ((UserInfoRealmProxyInterface)object).Bt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bTp, rowIndex, ((UserInfoRealmProxyInterface)object).Bu(), false);

        MedalsInfo medalsObj = ((UserInfoRealmProxyInterface)object).Bv();
        if (medalsObj != null) {
            Long cachemedals = cache.get(medalsObj);
            if (cachemedals == null) {
                cachemedals = MedalsInfoRealmProxy.insertOrUpdate(realm, medalsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bTq, rowIndex, cachemedals, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.bTq, rowIndex);
        }

        DynamicInfo blogObj = ((UserInfoRealmProxyInterface)object).Bw();
        if (blogObj != null) {
            Long cacheblog = cache.get(blogObj);
            if (cacheblog == null) {
                cacheblog = DynamicInfoRealmProxy.insertOrUpdate(realm, blogObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bTr, rowIndex, cacheblog, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.bTr, rowIndex);
        }
        String realmGet$city = ((UserInfoRealmProxyInterface)object).zz();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bOu, rowIndex, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bOu, rowIndex, false);
        }

        UserLive liveObj = ((UserInfoRealmProxyInterface)object).zw();
        if (liveObj != null) {
            Long cachelive = cache.get(liveObj);
            if (cachelive == null) {
                cachelive = UserLiveRealmProxy.insertOrUpdate(realm, liveObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bOr, rowIndex, cachelive, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.bOr, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate(Realm, UserInfo, Map). It follows the same skip rules as the bulk insert, and
     * each element must be a UserInfo.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The setup is shared across the whole iterator, as in the bulk insert.
        Table table = realm.av(UserInfo.class);
        long tableNativePtr = table.getNativePtr();
        UserInfoColumnInfo columnInfo = (UserInfoColumnInfo) realm.getSchema().getColumnInfo(UserInfo.class);
        long pkColumnIndex = columnInfo.bMW;
        UserInfo object = null;
        while (objects.hasNext()) {
            object = (UserInfo) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().St() != null && ((RealmObjectProxy)object).realmGet$proxyState().St().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().Su().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = ((UserInfoRealmProxyInterface) object).zI();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((UserInfoRealmProxyInterface) object).zI());
            }
            // If a later object in the iterator carries the same _id as an earlier one and is not
            // in cache, it finds that row and overwrites its values.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((UserInfoRealmProxyInterface) object).zI());
            }
            cache.put(object, rowIndex);
            String realmGet$userid = ((UserInfoRealmProxyInterface)object).yE();
            if (realmGet$userid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bMI, rowIndex, realmGet$userid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bMI, rowIndex, false);
            }
            String realmGet$username = ((UserInfoRealmProxyInterface)object).zf();
            if (realmGet$username != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bNC, rowIndex, realmGet$username, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bNC, rowIndex, false);
            }
            String realmGet$nickname = ((UserInfoRealmProxyInterface)object).zg();
            if (realmGet$nickname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bND, rowIndex, realmGet$nickname, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bND, rowIndex, false);
            }
            String realmGet$birthday = ((UserInfoRealmProxyInterface)object).Bf();
            if (realmGet$birthday != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bTe, rowIndex, realmGet$birthday, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bTe, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.bNG, rowIndex, ((UserInfoRealmProxyInterface)object).zi(), false);
            String realmGet$avatar = ((UserInfoRealmProxyInterface)object).zh();
            if (realmGet$avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bNE, rowIndex, realmGet$avatar, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bNE, rowIndex, false);
            }
            String realmGet$signtext = ((UserInfoRealmProxyInterface)object).zk();
            if (realmGet$signtext != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bOg, rowIndex, realmGet$signtext, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bOg, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.bTf, rowIndex, ((UserInfoRealmProxyInterface)object).Bg(), false);
            String realmGet$avatarL = ((UserInfoRealmProxyInterface)object).Bh();
            if (realmGet$avatarL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bTg, rowIndex, realmGet$avatarL, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bTg, rowIndex, false);
            }

            UserTuhao tuhaoObj = ((UserInfoRealmProxyInterface)object).Bi();
            if (tuhaoObj != null) {
                Long cachetuhao = cache.get(tuhaoObj);
                if (cachetuhao == null) {
                    cachetuhao = UserTuhaoRealmProxy.insertOrUpdate(realm, tuhaoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.bOm, rowIndex, cachetuhao, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.bOm, rowIndex);
            }

            UserCharm charmObj = ((UserInfoRealmProxyInterface)object).Bj();
            if (charmObj != null) {
                Long cachecharm = cache.get(charmObj);
                if (cachecharm == null) {
                    cachecharm = UserCharmRealmProxy.insertOrUpdate(realm, charmObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.bOn, rowIndex, cachecharm, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.bOn, rowIndex);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.bOo, rowIndex, ((UserInfoRealmProxyInterface)object).zs(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.bTh, rowIndex, ((UserInfoRealmProxyInterface)object).Bk(), false);
            String realmGet$videoRateText = ((UserInfoRealmProxyInterface)object).zu();
            if (realmGet$videoRateText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bNF, rowIndex, realmGet$videoRateText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bNF, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.bTi, rowIndex, ((UserInfoRealmProxyInterface)object).Bl(), false);
            String realmGet$audioRateText = ((UserInfoRealmProxyInterface)object).Bm();
            if (realmGet$audioRateText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bTj, rowIndex, realmGet$audioRateText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bTj, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.bNB, rowIndex, ((UserInfoRealmProxyInterface)object).Bn(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.bTk, rowIndex, ((UserInfoRealmProxyInterface)object).Bo(), false);
            String realmGet$lastlogin = ((UserInfoRealmProxyInterface)object).zo();
            if (realmGet$lastlogin != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bOk, rowIndex, realmGet$lastlogin, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bOk, rowIndex, false);
            }
            String realmGet$distance = ((UserInfoRealmProxyInterface)object).zp();
            if (realmGet$distance != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bOl, rowIndex, realmGet$distance, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bOl, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.bMK, rowIndex, ((UserInfoRealmProxyInterface)object).yG(), false);

            UserGuardian guardianObj = ((UserInfoRealmProxyInterface)object).Bp();
            if (guardianObj != null) {
                Long cacheguardian = cache.get(guardianObj);
                if (cacheguardian == null) {
                    cacheguardian = UserGuardianRealmProxy.insertOrUpdate(realm, guardianObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.bML, rowIndex, cacheguardian, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.bML, rowIndex);
            }

            UserGuardstat guardstatObj = ((UserInfoRealmProxyInterface)object).Bq();
            if (guardstatObj != null) {
                Long cacheguardstat = cache.get(guardstatObj);
                if (cacheguardstat == null) {
                    cacheguardstat = UserGuardstatRealmProxy.insertOrUpdate(realm, guardstatObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.bTl, rowIndex, cacheguardstat, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.bTl, rowIndex);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.bPD, rowIndex, ((UserInfoRealmProxyInterface)object).Aq(), false);
            OsList growingOsList = new OsList(table.bL(rowIndex), columnInfo.bTm);
            RealmList<GrowingValue> growingList = ((UserInfoRealmProxyInterface) object).Br();
            if (growingList != null && growingList.size() == growingOsList.size()) {
                // For lists of equal lengths, set each element directly.
                int objects2 = growingList.size();
                for (int i = 0; i < objects2; i++) {
                    GrowingValue growingItem = growingList.get(i);
                    Long cachegrowing = cache.get(growingItem);
                    if (cachegrowing == null) {
                        cachegrowing = GrowingValueRealmProxy.insertOrUpdate(realm, growingItem, cache);
                    }
                    growingOsList.setRow(i, cachegrowing);
                }
            } else {
                // Otherwise clear the entire list and re-add all items.
                growingOsList.removeAll();
                if (growingList != null) {
                    for (GrowingValue growingItem : growingList) {
                        Long cachegrowing = cache.get(growingItem);
                        if (cachegrowing == null) {
                            cachegrowing = GrowingValueRealmProxy.insertOrUpdate(realm, growingItem, cache);
                        }
                        growingOsList.addRow(cachegrowing);
                    }
                }
            }

            OsList tagsOsList = new OsList(table.bL(rowIndex), columnInfo.bOq);
            RealmList<UserTag> tagsList = ((UserInfoRealmProxyInterface) object).zv();
            if (tagsList != null && tagsList.size() == tagsOsList.size()) {
                // For lists of equal lengths, set each element directly.
                int objects2 = tagsList.size();
                for (int i = 0; i < objects2; i++) {
                    UserTag tagsItem = tagsList.get(i);
                    Long cachetags = cache.get(tagsItem);
                    if (cachetags == null) {
                        cachetags = UserTagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                    }
                    tagsOsList.setRow(i, cachetags);
                }
            } else {
                // Otherwise clear the entire list and re-add all items.
                tagsOsList.removeAll();
                if (tagsList != null) {
                    for (UserTag tagsItem : tagsList) {
                        Long cachetags = cache.get(tagsItem);
                        if (cachetags == null) {
                            cachetags = UserTagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                        }
                        tagsOsList.addRow(cachetags);
                    }
                }
            }

            OsList profileOsList = new OsList(table.bL(rowIndex), columnInfo.bTn);
            RealmList<LabelInfo> profileList = ((UserInfoRealmProxyInterface) object).Bs();
            if (profileList != null && profileList.size() == profileOsList.size()) {
                // For lists of equal lengths, set each element directly.
                int objects2 = profileList.size();
                for (int i = 0; i < objects2; i++) {
                    LabelInfo profileItem = profileList.get(i);
                    Long cacheprofile = cache.get(profileItem);
                    if (cacheprofile == null) {
                        cacheprofile = LabelInfoRealmProxy.insertOrUpdate(realm, profileItem, cache);
                    }
                    profileOsList.setRow(i, cacheprofile);
                }
            } else {
                // Otherwise clear the entire list and re-add all items.
                profileOsList.removeAll();
                if (profileList != null) {
                    for (LabelInfo profileItem : profileList) {
                        Long cacheprofile = cache.get(profileItem);
                        if (cacheprofile == null) {
                            cacheprofile = LabelInfoRealmProxy.insertOrUpdate(realm, profileItem, cache);
                        }
                        profileOsList.addRow(cacheprofile);
                    }
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.bOf, rowIndex, ((UserInfoRealmProxyInterface)object).zj(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.bTo, rowIndex, ((UserInfoRealmProxyInterface)object).Bt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.bTp, rowIndex, ((UserInfoRealmProxyInterface)object).Bu(), false);

            MedalsInfo medalsObj = ((UserInfoRealmProxyInterface)object).Bv();
            if (medalsObj != null) {
                Long cachemedals = cache.get(medalsObj);
                if (cachemedals == null) {
                    cachemedals = MedalsInfoRealmProxy.insertOrUpdate(realm, medalsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.bTq, rowIndex, cachemedals, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.bTq, rowIndex);
            }

            DynamicInfo blogObj = ((UserInfoRealmProxyInterface)object).Bw();
            if (blogObj != null) {
                Long cacheblog = cache.get(blogObj);
                if (cacheblog == null) {
                    cacheblog = DynamicInfoRealmProxy.insertOrUpdate(realm, blogObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.bTr, rowIndex, cacheblog, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.bTr, rowIndex);
            }
            String realmGet$city = ((UserInfoRealmProxyInterface)object).zz();
            if (realmGet$city != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bOu, rowIndex, realmGet$city, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bOu, rowIndex, false);
            }

            UserLive liveObj = ((UserInfoRealmProxyInterface)object).zw();
            if (liveObj != null) {
                Long cachelive = cache.get(liveObj);
                if (cachelive == null) {
                    cachelive = UserLiveRealmProxy.insertOrUpdate(realm, liveObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.bOr, rowIndex, cachelive, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.bOr, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following links and lists down to maxDepth levels.
     * It returns null past maxDepth or for a null object. cache stores each copy with the depth it
     * was copied at. A hit at the same or a greater current depth is returned as is. A hit reached
     * now at a smaller depth is refilled, so its deeper levels get copied. Example with maxDepth
     * 1: an object first reached at depth 1 gets null lists, and reaching it again at depth 0
     * refills it with its lists.
     */
    public static UserInfo createDetachedCopy(UserInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth limits the recursion. Each link and list item is visited at currentDepth + 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserInfo standaloneObject;
        if (cachedObject == null) {
            // A first visit creates the plain copy and records it with its depth before any field
            // is read, so a cycle back to realmObject finds the copy.
            standaloneObject = new UserInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // minDepth is the depth stored with the cached copy. Only a visit at a shallower depth
            // redoes the fields.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserInfo) cachedObject.object;
            } else {
                standaloneObject = (UserInfo) cachedObject.object;
                // The stored depth is lowered before refilling, so a later visit at this depth or
                // deeper reuses the copy.
                cachedObject.minDepth = currentDepth;
            }
        }
        UserInfoRealmProxyInterface standaloneObjectProxy = (UserInfoRealmProxyInterface) standaloneObject;
        UserInfoRealmProxyInterface realmObjectProxy = (UserInfoRealmProxyInterface) realmObject;

        // es() is called on the new plain UserInfo, so the proxy's rule that _id cannot change
        // does not apply to this call.
        standaloneObjectProxy.es(realmObjectProxy.zI());
        standaloneObjectProxy.fw(realmObjectProxy.yE());
        standaloneObjectProxy.fI(realmObjectProxy.zf());
        standaloneObjectProxy.fJ(realmObjectProxy.zg());
        standaloneObjectProxy.gJ(realmObjectProxy.Bf());
        standaloneObjectProxy.ei(realmObjectProxy.zi());
        standaloneObjectProxy.fK(realmObjectProxy.zh());
        standaloneObjectProxy.fL(realmObjectProxy.zk());
        standaloneObjectProxy.eH(realmObjectProxy.Bg());
        standaloneObjectProxy.gK(realmObjectProxy.Bh());
        // A link copy returns null past maxDepth. With maxDepth 0, every link on the copy is set
        // to null and so is every list, leaving only the int and string fields.
        standaloneObjectProxy.a(UserTuhaoRealmProxy.createDetachedCopy(realmObjectProxy.Bi(), currentDepth + 1, maxDepth, cache));
        standaloneObjectProxy.a(UserCharmRealmProxy.createDetachedCopy(realmObjectProxy.Bj(), currentDepth + 1, maxDepth, cache));
        standaloneObjectProxy.em(realmObjectProxy.zs());
        standaloneObjectProxy.eI(realmObjectProxy.Bk());
        standaloneObjectProxy.fQ(realmObjectProxy.zu());
        standaloneObjectProxy.eJ(realmObjectProxy.Bl());
        standaloneObjectProxy.gL(realmObjectProxy.Bm());
        standaloneObjectProxy.eK(realmObjectProxy.Bn());
        standaloneObjectProxy.eL(realmObjectProxy.Bo());
        standaloneObjectProxy.fN(realmObjectProxy.zo());
        standaloneObjectProxy.fO(realmObjectProxy.zp());
        standaloneObjectProxy.eb(realmObjectProxy.yG());
        standaloneObjectProxy.a(UserGuardianRealmProxy.createDetachedCopy(realmObjectProxy.Bp(), currentDepth + 1, maxDepth, cache));
        standaloneObjectProxy.a(UserGuardstatRealmProxy.createDetachedCopy(realmObjectProxy.Bq(), currentDepth + 1, maxDepth, cache));
        standaloneObjectProxy.ey(realmObjectProxy.Aq());

        // At maxDepth the lists are set to null, not to empty lists. Below maxDepth each item is
        // copied at currentDepth + 1.
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.o(null);
        } else {
            RealmList<GrowingValue> managedgrowingList = realmObjectProxy.Br();
            RealmList<GrowingValue> standalonegrowingList = new RealmList<GrowingValue>();
            // The empty list is passed to o() first and then filled item by item.
            standaloneObjectProxy.o(standalonegrowingList);
            int nextDepth = currentDepth + 1;
            // Here currentDepth is below maxDepth, so nextDepth never exceeds it. Each item gets a
            // copy unless the source item itself is null.
            int size = managedgrowingList.size();
            for (int i = 0; i < size; i++) {
                GrowingValue item = GrowingValueRealmProxy.createDetachedCopy(managedgrowingList.get(i), nextDepth, maxDepth, cache);
                standalonegrowingList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            // The cast picks the list overload of b() for this null.
            standaloneObjectProxy.b((RealmList<UserTag>) null);
        } else {
            RealmList<UserTag> managedtagsList = realmObjectProxy.zv();
            RealmList<UserTag> standalonetagsList = new RealmList<UserTag>();
            standaloneObjectProxy.b(standalonetagsList);
            int nextDepth = currentDepth + 1;
            int size = managedtagsList.size();
            for (int i = 0; i < size; i++) {
                UserTag item = UserTagRealmProxy.createDetachedCopy(managedtagsList.get(i), nextDepth, maxDepth, cache);
                standalonetagsList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            standaloneObjectProxy.p(null);
        } else {
            RealmList<LabelInfo> managedprofileList = realmObjectProxy.Bs();
            RealmList<LabelInfo> standaloneprofileList = new RealmList<LabelInfo>();
            standaloneObjectProxy.p(standaloneprofileList);
            int nextDepth = currentDepth + 1;
            int size = managedprofileList.size();
            for (int i = 0; i < size; i++) {
                LabelInfo item = LabelInfoRealmProxy.createDetachedCopy(managedprofileList.get(i), nextDepth, maxDepth, cache);
                standaloneprofileList.add(item);
            }
        }

        standaloneObjectProxy.ej(realmObjectProxy.zj());
        standaloneObjectProxy.eM(realmObjectProxy.Bt());
        standaloneObjectProxy.eN(realmObjectProxy.Bu());
        standaloneObjectProxy.b(MedalsInfoRealmProxy.createDetachedCopy(realmObjectProxy.Bv(), currentDepth + 1, maxDepth, cache));
        standaloneObjectProxy.a(DynamicInfoRealmProxy.createDetachedCopy(realmObjectProxy.Bw(), currentDepth + 1, maxDepth, cache));
        standaloneObjectProxy.fS(realmObjectProxy.zz());
        standaloneObjectProxy.b(UserLiveRealmProxy.createDetachedCopy(realmObjectProxy.zw(), currentDepth + 1, maxDepth, cache));
        return standaloneObject;
    }

    /**
     * Overwrites an existing managed row with newObject's values. _id is never copied, since es()
     * would reject it on the proxy. Linked objects not found in cache are copied with update true,
     * whatever flag the outer call had.
     */
    static UserInfo update(Realm realm, UserInfo realmObject, UserInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // The target is the managed proxy that copyOrUpdate() bound and cached, so each setter
        // below writes to that row.
        UserInfoRealmProxyInterface realmObjectTarget = (UserInfoRealmProxyInterface) realmObject;
        UserInfoRealmProxyInterface realmObjectSource = (UserInfoRealmProxyInterface) newObject;
        // Strings are copied as they are, so a null on the source goes to the target setter's null
        // branch.
        realmObjectTarget.fw(realmObjectSource.yE());
        realmObjectTarget.fI(realmObjectSource.zf());
        realmObjectTarget.fJ(realmObjectSource.zg());
        realmObjectTarget.gJ(realmObjectSource.Bf());
        realmObjectTarget.ei(realmObjectSource.zi());
        realmObjectTarget.fK(realmObjectSource.zh());
        realmObjectTarget.fL(realmObjectSource.zk());
        realmObjectTarget.eH(realmObjectSource.Bg());
        realmObjectTarget.gK(realmObjectSource.Bh());
        UserTuhao tuhaoObj = realmObjectSource.Bi();
        if (tuhaoObj == null) {
            realmObjectTarget.a((UserTuhao) null);
        } else {
            UserTuhao tuhaoCache = (UserTuhao) cache.get(tuhaoObj);
            if (tuhaoCache != null) {
                realmObjectTarget.a(tuhaoCache);
            } else {
                realmObjectTarget.a(UserTuhaoRealmProxy.copyOrUpdate(realm, tuhaoObj, true, cache));
            }
        }
        UserCharm charmObj = realmObjectSource.Bj();
        if (charmObj == null) {
            realmObjectTarget.a((UserCharm) null);
        } else {
            UserCharm charmCache = (UserCharm) cache.get(charmObj);
            if (charmCache != null) {
                realmObjectTarget.a(charmCache);
            } else {
                realmObjectTarget.a(UserCharmRealmProxy.copyOrUpdate(realm, charmObj, true, cache));
            }
        }
        realmObjectTarget.em(realmObjectSource.zs());
        realmObjectTarget.eI(realmObjectSource.Bk());
        realmObjectTarget.fQ(realmObjectSource.zu());
        realmObjectTarget.eJ(realmObjectSource.Bl());
        realmObjectTarget.gL(realmObjectSource.Bm());
        realmObjectTarget.eK(realmObjectSource.Bn());
        realmObjectTarget.eL(realmObjectSource.Bo());
        realmObjectTarget.fN(realmObjectSource.zo());
        realmObjectTarget.fO(realmObjectSource.zp());
        realmObjectTarget.eb(realmObjectSource.yG());
        UserGuardian guardianObj = realmObjectSource.Bp();
        if (guardianObj == null) {
            realmObjectTarget.a((UserGuardian) null);
        } else {
            UserGuardian guardianCache = (UserGuardian) cache.get(guardianObj);
            if (guardianCache != null) {
                realmObjectTarget.a(guardianCache);
            } else {
                realmObjectTarget.a(UserGuardianRealmProxy.copyOrUpdate(realm, guardianObj, true, cache));
            }
        }
        UserGuardstat guardstatObj = realmObjectSource.Bq();
        if (guardstatObj == null) {
            realmObjectTarget.a((UserGuardstat) null);
        } else {
            UserGuardstat guardstatCache = (UserGuardstat) cache.get(guardstatObj);
            if (guardstatCache != null) {
                realmObjectTarget.a(guardstatCache);
            } else {
                realmObjectTarget.a(UserGuardstatRealmProxy.copyOrUpdate(realm, guardstatObj, true, cache));
            }
        }
        realmObjectTarget.ey(realmObjectSource.Aq());
        RealmList<GrowingValue> growingList = realmObjectSource.Br();
        RealmList<GrowingValue> growingRealmList = realmObjectTarget.Br();
        // A null source list, or one of a different size, empties the target and refills it, so a
        // null source ends as an empty list. Equal sizes replace each slot with set(): 3 items
        // over 3 is three set() calls and no removal.
        if (growingList == null || growingList.size() != growingRealmList.size()) {
            // clear() on the managed list empties the stored list before the source items are
            // appended.
            growingRealmList.clear();
            if (growingList != null) {
                for (int i = 0; i < growingList.size(); i++) {
                    GrowingValue growingItem = growingList.get(i);
                    GrowingValue cachegrowing = (GrowingValue) cache.get(growingItem);
                    if (cachegrowing != null) {
                        growingRealmList.add(cachegrowing);
                    } else {
                        growingRealmList.add(GrowingValueRealmProxy.copyOrUpdate(realm, growingItem, true, cache));
                    }
                }
            }
        } else {
            // size is fixed when the loop starts. set(i) replaces slot i with the cached item or a
            // newly copied one.
            for (int i = 0, size = growingList.size(); i < size; i++) {
                GrowingValue growingItem = growingList.get(i);
                GrowingValue cachegrowing = (GrowingValue) cache.get(growingItem);
                if (cachegrowing != null) {
                    growingRealmList.set(i, cachegrowing);
                } else {
                    growingRealmList.set(i, GrowingValueRealmProxy.copyOrUpdate(realm, growingItem, true, cache));
                }
            }
        }
        RealmList<UserTag> tagsList = realmObjectSource.zv();
        RealmList<UserTag> tagsRealmList = realmObjectTarget.zv();
        if (tagsList == null || tagsList.size() != tagsRealmList.size()) {
            tagsRealmList.clear();
            if (tagsList != null) {
                for (int i = 0; i < tagsList.size(); i++) {
                    UserTag tagsItem = tagsList.get(i);
                    UserTag cachetags = (UserTag) cache.get(tagsItem);
                    if (cachetags != null) {
                        tagsRealmList.add(cachetags);
                    } else {
                        tagsRealmList.add(UserTagRealmProxy.copyOrUpdate(realm, tagsItem, true, cache));
                    }
                }
            }
        } else {
            for (int i = 0, size = tagsList.size(); i < size; i++) {
                UserTag tagsItem = tagsList.get(i);
                UserTag cachetags = (UserTag) cache.get(tagsItem);
                if (cachetags != null) {
                    tagsRealmList.set(i, cachetags);
                } else {
                    tagsRealmList.set(i, UserTagRealmProxy.copyOrUpdate(realm, tagsItem, true, cache));
                }
            }
        }
        RealmList<LabelInfo> profileList = realmObjectSource.Bs();
        RealmList<LabelInfo> profileRealmList = realmObjectTarget.Bs();
        if (profileList == null || profileList.size() != profileRealmList.size()) {
            profileRealmList.clear();
            if (profileList != null) {
                for (int i = 0; i < profileList.size(); i++) {
                    LabelInfo profileItem = profileList.get(i);
                    LabelInfo cacheprofile = (LabelInfo) cache.get(profileItem);
                    if (cacheprofile != null) {
                        profileRealmList.add(cacheprofile);
                    } else {
                        profileRealmList.add(LabelInfoRealmProxy.copyOrUpdate(realm, profileItem, true, cache));
                    }
                }
            }
        } else {
            for (int i = 0, size = profileList.size(); i < size; i++) {
                LabelInfo profileItem = profileList.get(i);
                LabelInfo cacheprofile = (LabelInfo) cache.get(profileItem);
                if (cacheprofile != null) {
                    profileRealmList.set(i, cacheprofile);
                } else {
                    profileRealmList.set(i, LabelInfoRealmProxy.copyOrUpdate(realm, profileItem, true, cache));
                }
            }
        }
        realmObjectTarget.ej(realmObjectSource.zj());
        realmObjectTarget.eM(realmObjectSource.Bt());
        realmObjectTarget.eN(realmObjectSource.Bu());
        MedalsInfo medalsObj = realmObjectSource.Bv();
        if (medalsObj == null) {
            realmObjectTarget.b((MedalsInfo) null);
        } else {
            MedalsInfo medalsCache = (MedalsInfo) cache.get(medalsObj);
            if (medalsCache != null) {
                realmObjectTarget.b(medalsCache);
            } else {
                realmObjectTarget.b(MedalsInfoRealmProxy.copyOrUpdate(realm, medalsObj, true, cache));
            }
        }
        DynamicInfo blogObj = realmObjectSource.Bw();
        if (blogObj == null) {
            realmObjectTarget.a((DynamicInfo) null);
        } else {
            DynamicInfo blogCache = (DynamicInfo) cache.get(blogObj);
            if (blogCache != null) {
                realmObjectTarget.a(blogCache);
            } else {
                realmObjectTarget.a(DynamicInfoRealmProxy.copyOrUpdate(realm, blogObj, true, cache));
            }
        }
        realmObjectTarget.fS(realmObjectSource.zz());
        UserLive liveObj = realmObjectSource.zw();
        if (liveObj == null) {
            realmObjectTarget.b((UserLive) null);
        } else {
            UserLive liveCache = (UserLive) cache.get(liveObj);
            if (liveCache != null) {
                realmObjectTarget.b(liveCache);
            } else {
                realmObjectTarget.b(UserLiveRealmProxy.copyOrUpdate(realm, liveObj, true, cache));
            }
        }
        // Returns the same proxy it was given, now holding newObject's values.
        return realmObject;
    }

    /**
     * An invalid object prints only "Invalid object", so no getter runs on it. A set link prints
     * its target table name, such as "UserInfo_Tuhao", instead of the linked values. A list prints
     * only its size, for example "{growing:RealmList<UserInfo_Growing>[2]}".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output starts with "UserInfo = proxy[" and lists the fields in schema order as
        // {name:value}, separated by commas.
        StringBuilder stringBuilder = new StringBuilder("UserInfo = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(zI());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userid:");
        // Each string getter runs twice, once for the null test and once for the text, and null
        // prints as "null".
        stringBuilder.append(yE() != null ? yE() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{username:");
        stringBuilder.append(zf() != null ? zf() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nickname:");
        stringBuilder.append(zg() != null ? zg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthday:");
        stringBuilder.append(Bf() != null ? Bf() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(zi());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        stringBuilder.append(zh() != null ? zh() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signtext:");
        stringBuilder.append(zk() != null ? zk() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(Bg());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatarL:");
        stringBuilder.append(Bh() != null ? Bh() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tuhao:");
        stringBuilder.append(Bi() != null ? "UserInfo_Tuhao" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{charm:");
        stringBuilder.append(Bj() != null ? "UserInfo_Charm" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vip:");
        stringBuilder.append(zs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoRate:");
        stringBuilder.append(Bk());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoRateText:");
        stringBuilder.append(zu() != null ? zu() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioRate:");
        stringBuilder.append(Bl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioRateText:");
        stringBuilder.append(Bm() != null ? Bm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isfollowed:");
        stringBuilder.append(Bn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{giftNum:");
        stringBuilder.append(Bo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastlogin:");
        stringBuilder.append(zo() != null ? zo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distance:");
        stringBuilder.append(zp() != null ? zp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoVerified:");
        stringBuilder.append(yG());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guardian:");
        stringBuilder.append(Bp() != null ? "UserInfo_Guardian" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guardstat:");
        stringBuilder.append(Bq() != null ? "UserInfo_Guardstat" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{setinfo:");
        stringBuilder.append(Aq());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{growing:");
        // Br() builds and caches the list wrapper if no earlier call did, so toString() can fill
        // bTc as a side effect. zv() and Bs() below do the same for bOe and bTd.
        stringBuilder.append("RealmList<UserInfo_Growing>[").append(Br().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        stringBuilder.append("RealmList<UserInfo_Tag>[").append(zv().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profile:");
        stringBuilder.append("RealmList<LabelInfo>[").append(Bs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{age:");
        stringBuilder.append(zj());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoVerifyTip:");
        stringBuilder.append(Bt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blocked:");
        stringBuilder.append(Bu());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{medals:");
        stringBuilder.append(Bv() != null ? "MedalsInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blog:");
        stringBuilder.append(Bw() != null ? "DynamicInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(zz() != null ? zz() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{live:");
        stringBuilder.append(zw() != null ? "UserInfo_Live" : "null");
        stringBuilder.append("}");
        // The output closes with "]". No comma follows the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return bLT;
    }

    /**
     * Built from the Realm path, the table name and the row index, the same three parts that
     * equals() compares, so equal proxies hash alike. The row index is folded to 32 bits: row
     * 4294967301 (2^32 + 5) contributes 5 XOR 1 = 4.
     */
    @Override
    public int hashCode() {
        String realmName = bLT.St().getPath();
        String tableName = bLT.Su().So().getName();
        long rowIndex = bLT.Su().getIndex();

        // The seed 17 and the factor 31 combine the three parts in order, so swapping the path and
        // the table name would change the result.
        int result = 17;
        // A null path contributes 0, which matches equals() treating two null paths as equal.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * True only for another proxy of this class bound to the same row of the same table, in a Realm with the same
     * path. Field values are not compared. A plain UserInfo never equals a proxy because the classes
     * differ. A null path or table name on both sides counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is used rather than instanceof, so a subclass proxy or a plain UserInfo never
        // equals this one.
        if (o == null || getClass() != o.getClass()) return false;

        UserInfoRealmProxy aUserInfo = (UserInfoRealmProxy)o;

        String path = bLT.St().getPath();
        String otherPath = aUserInfo.bLT.St().getPath();
        // A null path on this side matches only a null path on the other side.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = bLT.Su().So().getName();
        String otherTableName = aUserInfo.bLT.Su().So().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is the last test. Two proxies on the same row of the same table in the
        // same file are equal.
        if (bLT.Su().getIndex() != aUserInfo.bLT.Su().getIndex()) return false;

        return true;
    }
}

/*
 * Keeps one user's profile as a Realm row keyed by _id. The row has single links to wealth, charm,
 * guardian, guard stats, medals, blog and live room, and three lists: growing values, tags and
 * profile labels. Gson fills the fields from the JSON keys, and callers use the named getters and
 * setters, which forward to the short accessors at the bottom of the class. delete walks every
 * link and list before it removes the user; like any deleteFromRealm call, it needs a managed
 * object inside a write transaction. iconStatus and iconReviewed sit outside the accessors and are
 * set directly.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.db.Deletable;
import com.dalretec.modellib.data.model.dynamic.DynamicInfo;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.UserInfoRealmProxyInterface;

/**
 * Realm model of a user (table "UserInfo", proxy UserInfoRealmProxy). The JSON keys are the column
 * names. The public getters and setters go through the UserInfoRealmProxyInterface accessors, so a
 * managed object reads and writes its row and an unmanaged one its fields.
 */
public class UserInfo extends RealmObject implements UserInfoRealmProxyInterface, Deletable {

	/**
	 * The key is _id, not userid: saving a user whose _id already exists replaces that row. userid
	 * carries no key annotation, so nothing here keeps it unique.
	 */
	@PrimaryKey
	@SerializedName(value = "_id")
	public int _id;
	@SerializedName(value = "userid")
	public String userid;
	@SerializedName(value = "username")
	public String username;
	@SerializedName(value = "nickname")
	public String nickname;
	@SerializedName(value = "birthday")
	public String birthday;
	@SerializedName(value = "gender")
	public int gender; // 1: male
	@SerializedName(value = "avatar")
	public String avatar;
	@SerializedName(value = "signtext")
	public String signature;
	@SerializedName(value = "status")
	public int status;
	@SerializedName(value = "avatarL")
	public String avatarL;
	@SerializedName(value = "tuhao")
	public UserTuhao wealthInfo;
	@SerializedName(value = "charm")
	public UserCharm charm;
	@SerializedName(value = "vip")
	public int vip;
	@SerializedName(value = "videoRate")
	public int videoRate;
	@SerializedName(value = "videoRateText")
	public String videoRateText; // 视频价格
	@SerializedName(value = "audioRate")
	public int audioRate;
	@SerializedName(value = "audioRateText")
	public String audioRateText; // 语音价格
	@SerializedName(value = "isfollowed")
	public int followState; // 0: not followed
	@SerializedName(value = "giftNum")
	public int giftNum;
	@SerializedName(value = "lastlogin")
	public String lastlogin;
	@SerializedName(value = "distance")
	public String distance;
	@SerializedName(value = "videoVerified")
	public int videoVerified;
	@SerializedName(value = "guardian")
	public UserGuardian guardian;
	@SerializedName(value = "guardstat")
	public UserGuardstat guardstat;
	@SerializedName(value = "setinfo")
	public int setinfo;
	@SerializedName(value = "growing")
	public RealmList<GrowingValue> growingValues;
	@SerializedName(value = "tags")
	public RealmList<UserTag> tags;
	@SerializedName(value = "profile")
	public RealmList<LabelInfo> profile;
	@SerializedName(value = "age")
	public int age;
	@SerializedName(value = "videoVerifyTip")
	public int videoVerifyTip;
	@SerializedName(value = "blocked")
	public int blocked; // 1: blacklisted
	@SerializedName(value = "medals")
	public MedalsInfo medals;
	@SerializedName(value = "blog")
	public DynamicInfo blog;
	/**
	 * Filled from the JSON key "city" and returned by getCity through zz, so the field name and
	 * the key differ.
	 */
	@SerializedName(value = "city")
	public String location;
	@SerializedName(value = "live")
	public UserLive live;

	/**
	 * Local only: no column holds them, so they are not stored.
	 */
	public int iconStatus;
	/**
	 * Set directly by setIconReviewed, as iconStatus is by setIconStatus, without going through
	 * any accessor.
	 */
	public int iconReviewed;

	// removes the linked rows and list entries, then this user
	@Override
	public void delete() {
		// Everything is read before the user row goes, because a deleted object's fields can no
		// longer be read. The blog's own list goes before the blog.
		DynamicInfo blog = Bw();
		// Both null checks matter: a user with no blog, or a blog whose list is null, skips this
		// step instead of throwing.
		if (blog != null && blog.getDynamicModels() != null) {
			blog.getDynamicModels().deleteAllFromRealm();
		}
		// The array is built before the loop runs, so each link is fetched while the user row
		// still exists; a link that the JSON left null is skipped.
		for (RealmObject link : new RealmObject[]{Bi(), Bj(), Bp(), Bq(), Bv(), blog, zw()}) {
			if (link != null) {
				link.deleteFromRealm();
			}
		}
		// Covers growing values, tags and profile labels; deleteAllFromRealm removes the entries'
		// rows as well as emptying each list.
		for (RealmList<?> list : new RealmList<?>[]{Br(), zv(), Bs()}) {
			if (list != null) {
				list.deleteAllFromRealm();
			}
		}
		// Comes last, so every accessor call above read from a valid row.
		deleteFromRealm();
	}

	public String getUserId() {
		return yE();
	}

	public String getNickname() {
		return zg();
	}

	public void setNickname(String nickname) {
		fJ(nickname);
	}

	/**
	 * Returns the avatar field; avatarL has no public getter here.
	 */
	public String getAvatarUrl() {
		return zh();
	}

	public void setAvatar(String avatar) {
		fK(avatar);
	}

	public void setSignature(String signature) {
		fL(signature);
	}

	/**
	 * Returns the same gender value that setGender writes, 1 for male.
	 */
	public int getSex() {
		return zi();
	}

	/**
	 * A null gender (left out of the update) keeps the stored one.
	 */
	public void setGender(Integer gender) {
		// The boxed parameter lets a partial update pass null. Any other value, say 2, is stored
		// as is through ei, with no range check.
		if (gender != null) {
			ei(gender);
		}
	}

	public int getAge() {
		return zj();
	}

	public String getCity() {
		return zz();
	}

	public void setVip(int vip) {
		em(vip);
	}

	/**
	 * Returns the text form; the numeric videoRate has no public getter, and the same holds for
	 * getAudioPrice and audioRate.
	 */
	public String getVideoPrice() {
		return zu();
	}

	public String getAudioPrice() {
		return Bm();
	}

	/**
	 * Reads the field filled from the JSON key "isfollowed"; setFollowStatus writes it back
	 * through eK.
	 */
	public int getFollowStatus() {
		return Bn();
	}

	public void setFollowStatus(int followState) {
		eK(followState);
	}

	public void setVideoVerify(int videoVerified) {
		eb(videoVerified);
	}

	/**
	 * Returns the list itself, not a copy. On a managed user, any change to it alters the stored
	 * list and needs a write transaction.
	 */
	public RealmList<GrowingValue> getGrowingValues() {
		return Br();
	}

	public RealmList<UserTag> getTags() {
		return zv();
	}

	/**
	 * Reads the field filled from the key "blocked"; setBlackStatus stores a new value through eN.
	 */
	public int getBlackStatus() {
		return Bu();
	}

	public void setBlackStatus(int blocked) {
		eN(blocked);
	}

	/**
	 * Returns the same blog that delete removes, or null when the user has none.
	 */
	public DynamicInfo getDynamicInfo() {
		return Bw();
	}

	public void setIconStatus(int iconStatus) {
		this.iconStatus = iconStatus;
	}

	public void setIconReviewed(int iconReviewed) {
		this.iconReviewed = iconReviewed;
	}

	/*
	 * UserInfoRealmProxyInterface accessors, in the column order of UserInfoRealmProxy: each reads or
	 * writes only its field here; the proxy overrides them with its row.
	 */

	@Override
	public int zI() {
		return _id;
	}

	@Override
	public void es(int value) {
		_id = value;
	}

	@Override
	public String yE() {
		return userid;
	}

	@Override
	public void fw(String value) {
		userid = value;
	}

	@Override
	public String zf() {
		return username;
	}

	@Override
	public void fI(String value) {
		username = value;
	}

	@Override
	public String zg() {
		return nickname;
	}

	@Override
	public void fJ(String value) {
		nickname = value;
	}

	@Override
	public String Bf() {
		return birthday;
	}

	@Override
	public void gJ(String value) {
		birthday = value;
	}

	@Override
	public int zi() {
		return gender;
	}

	@Override
	public void ei(int value) {
		gender = value;
	}

	@Override
	public String zh() {
		return avatar;
	}

	@Override
	public void fK(String value) {
		avatar = value;
	}

	@Override
	public String zk() {
		return signature;
	}

	@Override
	public void fL(String value) {
		signature = value;
	}

	@Override
	public int Bg() {
		return status;
	}

	@Override
	public void eH(int value) {
		status = value;
	}

	@Override
	public String Bh() {
		return avatarL;
	}

	@Override
	public void gK(String value) {
		avatarL = value;
	}

	@Override
	public UserTuhao Bi() {
		return wealthInfo;
	}

	/**
	 * Several setters share the name a and differ only by parameter type, so a call with a literal
	 * null does not compile without a cast. The same holds for the b overloads.
	 */
	@Override
	public void a(UserTuhao value) {
		wealthInfo = value;
	}

	@Override
	public UserCharm Bj() {
		return charm;
	}

	@Override
	public void a(UserCharm value) {
		charm = value;
	}

	@Override
	public int zs() {
		return vip;
	}

	@Override
	public void em(int value) {
		vip = value;
	}

	@Override
	public int Bk() {
		return videoRate;
	}

	@Override
	public void eI(int value) {
		videoRate = value;
	}

	@Override
	public String zu() {
		return videoRateText;
	}

	@Override
	public void fQ(String value) {
		videoRateText = value;
	}

	@Override
	public int Bl() {
		return audioRate;
	}

	@Override
	public void eJ(int value) {
		audioRate = value;
	}

	@Override
	public String Bm() {
		return audioRateText;
	}

	@Override
	public void gL(String value) {
		audioRateText = value;
	}

	@Override
	public int Bn() {
		return followState;
	}

	@Override
	public void eK(int value) {
		followState = value;
	}

	@Override
	public int Bo() {
		return giftNum;
	}

	@Override
	public void eL(int value) {
		giftNum = value;
	}

	@Override
	public String zo() {
		return lastlogin;
	}

	@Override
	public void fN(String value) {
		lastlogin = value;
	}

	@Override
	public String zp() {
		return distance;
	}

	@Override
	public void fO(String value) {
		distance = value;
	}

	@Override
	public int yG() {
		return videoVerified;
	}

	@Override
	public void eb(int value) {
		videoVerified = value;
	}

	@Override
	public UserGuardian Bp() {
		return guardian;
	}

	@Override
	public void a(UserGuardian value) {
		guardian = value;
	}

	@Override
	public UserGuardstat Bq() {
		return guardstat;
	}

	@Override
	public void a(UserGuardstat value) {
		guardstat = value;
	}

	@Override
	public int Aq() {
		return setinfo;
	}

	@Override
	public void ey(int value) {
		setinfo = value;
	}

	/**
	 * Also read by getGrowingValues and by delete, which clears the list through it.
	 */
	@Override
	public RealmList<GrowingValue> Br() {
		return growingValues;
	}

	@Override
	public void o(RealmList<GrowingValue> value) {
		growingValues = value;
	}

	@Override
	public RealmList<UserTag> zv() {
		return tags;
	}

	@Override
	public void b(RealmList<UserTag> value) {
		tags = value;
	}

	@Override
	public RealmList<LabelInfo> Bs() {
		return profile;
	}

	@Override
	public void p(RealmList<LabelInfo> value) {
		profile = value;
	}

	@Override
	public int zj() {
		return age;
	}

	@Override
	public void ej(int value) {
		age = value;
	}

	@Override
	public int Bt() {
		return videoVerifyTip;
	}

	@Override
	public void eM(int value) {
		videoVerifyTip = value;
	}

	@Override
	public int Bu() {
		return blocked;
	}

	@Override
	public void eN(int value) {
		blocked = value;
	}

	@Override
	public MedalsInfo Bv() {
		return medals;
	}

	@Override
	public void b(MedalsInfo value) {
		medals = value;
	}

	/**
	 * delete calls this once and uses the result both for the blog's posts and as a link row.
	 */
	@Override
	public DynamicInfo Bw() {
		return blog;
	}

	@Override
	public void a(DynamicInfo value) {
		blog = value;
	}

	@Override
	public String zz() {
		return location;
	}

	@Override
	public void fS(String value) {
		location = value;
	}

	/**
	 * The last link in delete's array, so the live room row goes just before the lists are
	 * cleared.
	 */
	@Override
	public UserLive zw() {
		return live;
	}

	@Override
	public void b(UserLive value) {
		live = value;
	}
}

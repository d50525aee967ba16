/*
 * Keeps a set of account values (uid, cid, passport ids and tokens, PI, user name, nickname and
 * password) in instance fields backed by the app's preference store, where each non-empty value is
 * saved as a DESEncrypt result. Each getter reads lazily: it returns the cached field unless that
 * field counts as empty, and only then loads and decrypts the stored string. Each setter updates
 * the cache first and then commits, writing an empty string when the value is empty. delEastInfo
 * and cloneUser are built only from these getter and setter pairs.
 */
package com.elveza.android.fund.bean.user;

import android.content.Context;

import com.elveza.android.fund.util.AppContext;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.util.ndk.crypt.LoginCrypt;

import java.io.Serializable;

/**
 * Instances can be serialized with their cached values, but every setter also writes to shared
 * preferences, so two instances in one process read and write the same stored entries.
 */
public class UserEM implements Serializable {
	/**
	 * A fixed id keeps serialized instances readable as long as the field layout stays compatible.
	 */
	private static final long serialVersionUID = 1345645639L;

	/**
	 * Preference keys, one per stored value. Four of them (PI, user name, nickname, password) also
	 * have a companion boolean stored under the key plus _BOOLEAN.
	 */
	private static final String PREFERENCE_KEY_UID = "emuid",
			PREFERENCE_KEY_CID = "emcid",
			PREFERENCE_KEY_EASTMONEYPI = "PI",
			PREFERENCE_KEY_EASTUSERNAME = "EastUserName",
			PREFERENCE_KEY_EASTNICKNAME = "EastNickName",
			PREFERENCE_KEY_OLDPASSPORTID = "EastOLDPassportID",
			PREFERENCE_KEY_PASSPORTID = "EastPassportID",
			PREFERENCE_KEY_ISBINDINGPASSPORTID = "EastIsBindingPassportID",
			PREFERENCE_KEY_PPCTOKEN = "Eastpassportctoken",
			PREFERENCE_KEY_PPUTOKEN = "Eastpassportutoken",
			PREFERENCE_KEY_EASTUSERPASS = "EastUserPass";

	// suffix of the flag that marks a stored value as encrypted
	private static final String _BOOLEAN = "_boolean";

	/**
	 * Unlike the other cached fields, this one starts as null rather than "", so getmEastUserName
	 * returns null when nothing is stored.
	 */
	private String mEastUserName;
	
	/**
	 * An empty string here means "not loaded yet", so the getters fall through to the preference
	 * store.
	 */
	private String mID = "", mPI = "", mEasNickName = "", mEasUsrPswd = "",
			mPassportId = "", mOldPassportId = "", mIsBindingPassportId = "",
			mPassportctoken = "", mPassportutoken = "";
	
	private String mCid = "";

	private String mUid = "";

	

	/**
	 * Being static, it is shared by all instances and is not part of the serialized state.
	 */
	public static byte mPermissionStatus = 0;

	/**
	 * If nothing is stored or the stored string is empty, mUid keeps its current empty value. The
	 * decrypted result is then cached, so later calls skip both the preference read and the
	 * decryption.
	 */
	public String getUid() {
		if (TextFormatUtil.isEmptyValue(mUid)) {
			String uid = PrefsHelper.getPreferences(AppContext.getContext()).getString(PREFERENCE_KEY_UID, "");
			if (uid != null && !uid.equals("")) {
				mUid = LoginCrypt.DESDecrypt("<des-key-placeholder>", uid);
			}
		}
		return mUid;
	}

	/**
	 * The cache is set before the write, so a later getUid on this instance returns value directly
	 * without decrypting.
	 */
	public void setUid(String value) {
		mUid = value;
		// Clearing writes "" rather than removing the key, and the getter treats "" as absent.
		if (TextFormatUtil.isEmptyValue(mUid)) {
			PrefsHelper.getPreferences(AppContext.getContext()).edit().putString(PREFERENCE_KEY_UID, "").commit();
		}else{
			// commit writes synchronously before returning; its boolean result is ignored.
			String encryptValue = LoginCrypt.DESEncrypt("<des-key-placeholder>", value);
			PrefsHelper.getPreferences(AppContext.getContext()).edit().putString(PREFERENCE_KEY_UID, encryptValue).commit();
		}
	}

	/**
	 * 获取CID
	 */
	public String getCid() {
		if (TextFormatUtil.isEmptyValue(mCid)) {
			String cid = PrefsHelper.getPreferences(AppContext.getContext()).getString(PREFERENCE_KEY_CID, "");
			if (cid != null && !cid.equals("")) {
				mCid = LoginCrypt.DESDecrypt("<des-key-placeholder>", cid);
			}
		}
		return mCid;
	}

	/**
	 * 写入CID
	 * 
	 * @param value
	 */
	public void setCid(String value) {
		mCid = value;
		if (TextFormatUtil.isEmptyValue(mCid)) {
			PrefsHelper.getPreferences(AppContext.getContext()).edit().putString(PREFERENCE_KEY_CID, "").commit();
		}else{
			String encryptValue = LoginCrypt.DESEncrypt("<des-key-placeholder>", value);
			PrefsHelper.getPreferences(AppContext.getContext()).edit().putString(PREFERENCE_KEY_CID, encryptValue).commit();
		}
	}

	/**
	 * 获取passportutoken
	 */
	public String getPassportutoken(Context mContext) {
		// Unlike getUid and getCid, the passport and PI accessors take the Context from the caller
		// instead of AppContext.
		if (TextFormatUtil.isEmptyValue(mPassportutoken)) {
			String ppuid = PrefsHelper.getPreferences(mContext).getString(PREFERENCE_KEY_PPUTOKEN, "");
			if (ppuid != null && !ppuid.equals("")) {
				mPassportutoken = LoginCrypt.DESDecrypt("<des-key-placeholder>", ppuid);
			}
		}
		return mPassportutoken;
	}

	/**
	 * 写入passportutoken
	 * 
	 * @param value
	 */
	public void setPassportutoken(Context mContext, String value) {
		mPassportutoken = value;
		if (TextFormatUtil.isEmptyValue(mPassportutoken)) {
			PrefsHelper.getPreferences(mContext).edit().putString(PREFERENCE_KEY_PPUTOKEN, "")
					.commit();
		}else{
			String encryptValue = LoginCrypt.DESEncrypt("<des-key-placeholder>", value);
			PrefsHelper.getPreferences(mContext).edit().putString(PREFERENCE_KEY_PPUTOKEN, encryptValue)
					.commit();
		}
	}

	/**
	 * 获取ppctoken
	 */
	public String getPassportctoken(Context mContext) {
		if (TextFormatUtil.isEmptyValue(mPassportctoken)) {
			String ppctoken = PrefsHelper.getPreferences(mContext)
					.getString(PREFERENCE_KEY_PPCTOKEN, "");
			if (ppctoken != null && !ppctoken.equals("")) {
				mPassportctoken = LoginCrypt.DESDecrypt("<des-key-placeholder>", ppctoken);
			}
		}
		return mPassportctoken;
	}

	/**
	 * 写入ppctoken
	 * 
	 * @param value
	 */
	public void setPassportctoken(Context mContext, String value) {
		mPassportctoken = value;
		if (TextFormatUtil.isEmptyValue(mPassportctoken)) {
			PrefsHelper.getPreferences(mContext).edit()
					.putString(PREFERENCE_KEY_PPCTOKEN, "").commit();
		}else{
			String encryptValue = LoginCrypt.DESEncrypt("<des-key-placeholder>",
					value);
			PrefsHelper.getPreferences(mContext).edit()
					.putString(PREFERENCE_KEY_PPCTOKEN, encryptValue).commit();
		}
	}

	/**
	 * 获取IsBindingPassportId
	 */
	public String getIsBindingPassportId(Context mContext) {
		// The binding state is kept as a string and encrypted the same way as the ids and tokens.
		if (TextFormatUtil.isEmptyValue(mIsBindingPassportId)) {
			String isBindingPassportId = PrefsHelper.getPreferences(mContext).getString(PREFERENCE_KEY_ISBINDINGPASSPORTID,
							"");
			if (isBindingPassportId != null
					&& !isBindingPassportId.equals("")) {
				mIsBindingPassportId = LoginCrypt.DESDecrypt("<des-key-placeholder>",
						isBindingPassportId);
			}
		}
		return mIsBindingPassportId;
	}

	/**
	 * 写入IsBindingPassportId
	 * 
	 * @param value
	 */
	public void setIsBindingPassportId(Context mContext, String value) {
		mIsBindingPassportId = value;
		if (TextFormatUtil.isEmptyValue(mIsBindingPassportId)) {
			PrefsHelper.getPreferences(mContext).edit().putString(PREFERENCE_KEY_ISBINDINGPASSPORTID, "")
					.commit();
		}
		else {
			String encryptValue = LoginCrypt.DESEncrypt("<des-key-placeholder>",
					value);
			PrefsHelper.getPreferences(mContext).edit()
					.putString(PREFERENCE_KEY_ISBINDINGPASSPORTID, encryptValue).commit();
		}
	}

	/**
	 * 获取OldPassportId
	 */
	public String getOldPassportId(Context mContext) {
		if (TextFormatUtil.isEmptyValue(mOldPassportId)) {
			String oldPassportId = PrefsHelper.getPreferences(mContext)
					.getString(PREFERENCE_KEY_OLDPASSPORTID, "");
			if (oldPassportId != null && !oldPassportId.equals("")) {
				mOldPassportId = LoginCrypt.DESDecrypt("<des-key-placeholder>", oldPassportId);
			}
		}
		return mOldPassportId;
	}

	/**
	 * 写入OldPassportId
	 * 
	 * @param value
	 */
	public void setOldPassportId(Context mContext, String value) {
		mOldPassportId = value;
		if (TextFormatUtil.isEmptyValue(mOldPassportId)) {
			PrefsHelper.getPreferences(mContext).edit()
					.putString(PREFERENCE_KEY_OLDPASSPORTID, "").commit();
		}else{
			String encryptValue = LoginCrypt.DESEncrypt("<des-key-placeholder>",
					value);
			PrefsHelper.getPreferences(mContext).edit()
					.putString(PREFERENCE_KEY_OLDPASSPORTID, encryptValue).commit();
		}
	}

	/**
	 * 获取passportid
	 */
	public String getPassportId(Context mContext) {
		if (TextFormatUtil.isEmptyValue(mPassportId)) {
			String passportId = PrefsHelper.getPreferences(mContext).getString(PREFERENCE_KEY_PASSPORTID,
					"");
			if (passportId != null && !passportId.equals("")) {
				mPassportId = LoginCrypt.DESDecrypt("<des-key-placeholder>", passportId);
			}
		}
		return mPassportId;
	}

	/**
	 * 写入passportid
	 * 
	 * @param value
	 */
	public void setPassportId(Context mContext, String value) {
		mPassportId = value;
		if (TextFormatUtil.isEmptyValue(mPassportId)) {
			PrefsHelper.getPreferences(mContext).edit().putString(PREFERENCE_KEY_PASSPORTID, "")
					.commit();
		}else{
			String encryptValue = LoginCrypt.DESEncrypt("<des-key-placeholder>", value);
			PrefsHelper.getPreferences(mContext).edit().putString(PREFERENCE_KEY_PASSPORTID, encryptValue)
					.commit();
		}
	}

	/**
	 * 获取PI
	 */
	public String getPI(Context mContext) {
		// PI, user name, nickname and password can also have been stored as plaintext. The
		// companion boolean tells them apart, and when it is missing it defaults to false.
		if (TextFormatUtil.isEmptyValue(mPI)) {
			String pi = PrefsHelper.getPreferences(mContext).getString(PREFERENCE_KEY_EASTMONEYPI, "");
			if (pi != null && !pi.equals("")) {
				boolean hasEncripyt = PrefsHelper.getPreferences(mContext).getBoolean(PREFERENCE_KEY_EASTMONEYPI + _BOOLEAN, false);
				// Example: setPI(ctx, "abc") stores the encrypted form under "PI" and true under
				// "PI_boolean", so a fresh instance decrypts it back to "abc". A bare "abc" stored
				// with no flag is returned as it is.
				if(hasEncripyt)
					mPI = LoginCrypt.DESDecrypt("<des-key-placeholder>", pi);
				else mPI = pi;
			}
		}
		return mPI;
	}
	/**
	 * 写入PI
	 * 
	 * @param value
	 */
	public void setPI(Context mContext, String value) {
		mPI = value;
		// Clearing leaves the boolean flag at true. The getter ignores it because an empty stored
		// string is never decrypted.
		if (TextFormatUtil.isEmptyValue(mPI)) {
			PrefsHelper.getPreferences(mContext).edit().putString(PREFERENCE_KEY_EASTMONEYPI, "")
					.commit();
		}else{
			String encryptValue = LoginCrypt.DESEncrypt("<des-key-placeholder>", value);
			// The ciphertext and its flag go into a single edit and are committed together, so the
			// entry and its marker are written as one.
			PrefsHelper.getPreferences(mContext).edit().putString(PREFERENCE_KEY_EASTMONEYPI, encryptValue)
					.putBoolean(PREFERENCE_KEY_EASTMONEYPI + _BOOLEAN, true).commit();
		}
	}
	
	public String getmEastUserName(Context mContext) {
		if (TextFormatUtil.isEmptyValue(mEastUserName)) {
			String userName = PrefsHelper.getPreferences(mContext).getString(PREFERENCE_KEY_EASTUSERNAME,
					"");
			if (userName != null && !userName.equals("")) {
				boolean hasEncripyt = PrefsHelper.getPreferences(mContext).getBoolean(PREFERENCE_KEY_EASTUSERNAME + _BOOLEAN, false);
				if(hasEncripyt)
					mEastUserName = LoginCrypt.DESDecrypt("<des-key-placeholder>", userName);
				else mEastUserName = userName;
			}
		}
		// Logs the resolved name on every call, including when it is null or came from the cache.
		DebugLogger.info("jjbar getmEastUserName" + mEastUserName);
		return mEastUserName;
	}

	/**
	 * @param pEastUserName
	 *            the pEastUserName to set
	 */
	public void setmEastUserName(Context mContext, String pEastUserName) {
		// The encrypted value and its flag are written in one commit, as in setPI.
		this.mEastUserName = pEastUserName;
		if (TextFormatUtil.isEmptyValue(mEastUserName)) {
			PrefsHelper.getPreferences(mContext).edit().putString(PREFERENCE_KEY_EASTUSERNAME, "")
					.commit();
		}else{
			String encryptValue = LoginCrypt.DESEncrypt("<des-key-placeholder>",
					mEastUserName);
			PrefsHelper.getPreferences(mContext).edit()
					.putString(PREFERENCE_KEY_EASTUSERNAME, encryptValue).putBoolean(PREFERENCE_KEY_EASTUSERNAME + _BOOLEAN, true)
					.commit();
			DebugLogger.info("jjbar setmEastUserName:" + mEastUserName);
		}

	}

	/**
	 * @return the mEasNickName
	 */
	public String getmEasNickName(Context mContext) {

		// Same flag-checked lazy load as getPI, applied to the nickname key.
		if (TextFormatUtil.isEmptyValue(mEasNickName)) {
			String nickName = PrefsHelper.getPreferences(mContext)
					.getString(PREFERENCE_KEY_EASTNICKNAME, "");
			if (nickName != null && !nickName.equals("")) {
				boolean hasEncripyt = PrefsHelper.getPreferences(mContext).getBoolean(PREFERENCE_KEY_EASTNICKNAME + _BOOLEAN, false);
				if(hasEncripyt)
					mEasNickName = LoginCrypt.DESDecrypt("<des-key-placeholder>", nickName);
				else mEasNickName = nickName;
			}
		}
		return mEasNickName;
	}

	/**
	 * @param pEasNickName
	 *            the pEasNickName to set
	 */
	public void setmEasNickName(Context mContext, String pEasNickName) {
		this.mEasNickName = pEasNickName;
		if (TextFormatUtil.isEmptyValue(mEasNickName)) {
			PrefsHelper.getPreferences(mContext).edit()
					.putString(PREFERENCE_KEY_EASTNICKNAME, "").commit();
		}else{
			String encryptValue = LoginCrypt.DESEncrypt("<des-key-placeholder>",
					mEasNickName);
			PrefsHelper.getPreferences(mContext).edit()
					.putString(PREFERENCE_KEY_EASTNICKNAME, encryptValue).putBoolean(PREFERENCE_KEY_EASTNICKNAME + _BOOLEAN, true).commit();
		}
	}

	/**
	 * @return the mEasUsrPswd
	 */
	public String getmEasUsrPswd(Context mContext) {
		if (TextFormatUtil.isEmptyValue(mEasUsrPswd)) {
			// The local named date holds the stored password string, which may be either
			// ciphertext or plaintext depending on the flag read below.
			String date = PrefsHelper.getPreferences(mContext).getString(PREFERENCE_KEY_EASTUSERPASS, "");
			if (date != null && !date.equals("")) {
				boolean hasEncripyt = PrefsHelper.getPreferences(mContext).getBoolean(PREFERENCE_KEY_EASTUSERPASS + _BOOLEAN, false);
				if(hasEncripyt)
					mEasUsrPswd = LoginCrypt.DESDecrypt("<des-key-placeholder>", date);
				else mEasUsrPswd = date;
			}
		}
		return mEasUsrPswd;
	}

	/**
	 * @param pEasUsrPswd
	 *            the pEasUsrPswd to set
	 */
	public void setmEasUsrPswd(Context mContext, String pEasUsrPswd) {
		// Stored like the other flagged values: the encrypted password plus a true flag, or "" to
		// clear.
		this.mEasUsrPswd = pEasUsrPswd;
		if (TextFormatUtil.isEmptyValue(mEasUsrPswd)) {
			PrefsHelper.getPreferences(mContext).edit().putString(PREFERENCE_KEY_EASTUSERPASS, "")
					.commit();
		}else {
			String encryptValue = LoginCrypt.DESEncrypt("<des-key-placeholder>",mEasUsrPswd);
			PrefsHelper.getPreferences(mContext).edit()
					.putString(PREFERENCE_KEY_EASTUSERPASS, encryptValue).putBoolean(PREFERENCE_KEY_EASTUSERPASS + _BOOLEAN, true).commit();
		}
	}

	/**
	 * 清理本地保存的用户信息
	 */
	public void delEastInfo(Context mContext) {
		// Resets the uid, user name, PI, nickname and both passport tokens, both cached and
		// stored. The cid, password, passport ids and binding state are left as they are.
		setUid("");
		setmEastUserName(mContext, "");
		setPI(mContext, "");
		setmEasNickName(mContext, "");
		setPassportctoken(mContext, "");
		setPassportutoken(mContext, "");
	}
	
	/**
	 * Copies six values from user into this instance, reading each through user's getter, so
	 * values user has not cached yet are loaded from preferences first. Each setter then writes
	 * the value back to preferences.
	 */
	public void cloneUser(UserEM user){
		// getUid on user can return its cached value or the decrypted stored one. setUid then
		// re-encrypts it, or writes "" if it is empty.
		setUid(user.getUid());
		setmEastUserName(AppContext.getContext(), user.getmEastUserName(AppContext.getContext()));
		setPI(AppContext.getContext(), user.getPI(AppContext.getContext()));
		setmEasNickName(AppContext.getContext(), user.getmEasNickName(AppContext.getContext()));
		setPassportctoken(AppContext.getContext(), user.getPassportctoken(AppContext.getContext()));
		setPassportutoken(AppContext.getContext(), user.getPassportutoken(AppContext.getContext()));
	}

}

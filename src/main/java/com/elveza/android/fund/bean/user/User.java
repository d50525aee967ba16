/*
 * Stores per-account user values in the app's preferences, encrypting each value with
 * LoginCrypt.DESEncrypt before writing and decrypting it with LoginCrypt.DESDecrypt on read. The
 * class keeps no instance state, since every getter and setter goes straight to
 * PrefsHelper.getPreferences(ctx), so any two User objects see the same data. One entry, the
 * current account key, is stored under a fixed name. Most other values are stored under that
 * decrypted key followed by a field suffix, so each account keeps its own set. setCurrentKey must
 * therefore run before the per-account setters, and changing it switches which set every
 * per-account getter reads.
 */
package com.elveza.android.fund.bean.user;

import android.content.Context;

import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.util.ndk.crypt.LoginCrypt;

import java.io.Serializable;

/**
 * 用户Bean
 */
public class User implements Serializable {
	/**
	 * getcToken returns this when the stored ctoken is missing or was cleared to an empty string.
	 * The other getters return "" in that case.
	 */
	public static final String DEFAULTCTOKEN = "DEFAULT_CTOKEN_PLACEHOLDER";
	/**
	 * Fixed version for Java serialization. The class declares no instance fields, so a serialized
	 * User carries no user data; that data stays in preferences.
	 */
	private static final long serialVersionUID = 1345645639;
	private static final String PREFERENCE_KEY_EASTMONEYUID = "muid";
	private static final String PREFERENCE_KEY_PASSFLAG = "PassFlag";

	private static final String PREFERENCE_KEY_TIPS = "Tips";
	/**
	 * Suffixes for per-account entries, whose full name is getCurrentKey(ctx) + suffix. With a
	 * current key of "acc1", for example, the passport ctoken is stored under
	 * "acc1passportctoken".
	 */
	private static final String SPKEY_PPCTOKEN = "passportctoken";
	private static final String SPKEY_PPUTOKEN = "passportutoken";
	private static final String SPKEY_PASSPORTID = "PassportID";

	private static final String SPKEY_OLDPASSPORTID = "OLDPassportID";

	private static final String SPKEY_ISBINDINGPASSPORTID = "IsBindingPassportID";

	private static final String SPKEY_OPENID = "OpenID";
	private static final String SPKEY_USERNAME = "UserName";// 用户名
	private static final String SPKEY_NICKNAME = "NickName"; // 昵称
	private static final String SPKEY_CUSTOMERNO = "CustomerNo";
	private static final String SPKEY_CERTIFICATENO = "CertificateNo"; // 身份证
	private static final String SPKEY_ID = "ID"; // id
	private static final String SPKEY_KEY = "Key"; // key
	private static final String SPKEY_MOBILEPHONE = "mobilePhone";// 手机号码
	private static final String SPKEY_USERZONE = "Zone";
	/**
	 * Name of the entry that holds the encrypted current account key. Most methods below read it
	 * to build the names of their own entries.
	 */
	private static final String SPKEY_CURRENT_ACCOUNT = "current_account";
	private static final String SPKEY_RISK_NAME = "RiskName";
	private static final String SPKEY_MLOGINNAME = "mLoginName";
	private static final String SPKEY_USERPSWD = "UserPswd";// 用户密码存储
	/**
	 * These two names are used bare, with no account prefix, so the ctoken and utoken are shared
	 * by all accounts and are kept when the current key changes.
	 */
	private static final String SPKEY_CTOKEN = "ctoken";
	private static final String SPKEY_UTOKEN = "utoken";
	private static final String SPKEY_LOCKPATTEN = "lockpatten";
	private static final String SPKEY_CAIFUBITIME = "caifubiTime";

	/**
	 * Sets the prefix used by the per-account methods. A null or empty key stores "", after which
	 * their getters return "" without reading any entry.
	 */
	public void setCurrentKey(Context ctx, String key) {
		if(key!=null && !key.equals(""))
		{
			String uidString =LoginCrypt.DESEncrypt( "DES_KEY_PLACEHOLDER", key);
			// The boolean returned by commit() is discarded, so a failed write is not reported to
			// the caller.
			PrefsHelper.getPreferences(ctx).edit().putString(SPKEY_CURRENT_ACCOUNT, uidString).commit();
		}else
		{
			PrefsHelper.getPreferences(ctx).edit().putString(SPKEY_CURRENT_ACCOUNT, "").commit();
		}
	}
	/**
	 * Returns "" when no key is stored; the empty check keeps "" from being passed to DESDecrypt.
	 * Every per-account access calls this, so the key is decrypted again each time.
	 */
	public String getCurrentKey(Context ctx) {
		String uidString = PrefsHelper.getPreferences(ctx).getString(SPKEY_CURRENT_ACCOUNT, "");
		if(!uidString.equals(""))
			uidString = LoginCrypt.DESDecrypt("DES_KEY_PLACEHOLDER", uidString);
		return uidString;
	}
	
	/**
	 * The per-account setters below all follow this pattern: non-empty input is encrypted and
	 * stored under current key + suffix, while null or empty input stores "" instead of removing
	 * the entry.
	 */
	public void setPassportCtoken(Context ctx, String uid) {
		if(uid!=null && !uid.equals(""))
		{
			String uidString =LoginCrypt.DESEncrypt( "DES_KEY_PLACEHOLDER", uid);
			// The prefix is taken at write time. If no current key is set, the value goes under
			// the bare suffix name, and getPassportCtoken keeps returning "" while the current key
			// stays empty.
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_PPCTOKEN, uidString).commit();
		}else
		{
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_PPCTOKEN, "").commit();
		}
	}
	// 获取CToken
	public String getPassportCtoken(Context ctx) {
		String uidString = "";
		// With no current account there is nothing to read, so the getter returns "" before
		// looking up the per-account entry.
		if(getCurrentKey(ctx).equals(""))
			return uidString;
		uidString = PrefsHelper.getPreferences(ctx).getString(getCurrentKey(ctx)+SPKEY_PPCTOKEN, "");
		// An empty entry means the value was never set or was cleared. It is returned as is rather
		// than decrypted.
		if(!uidString.equals(""))
			uidString = LoginCrypt.DESDecrypt("DES_KEY_PLACEHOLDER", uidString);
		return uidString;
	}
	
	/**
	 * Same handling as setPassportCtoken, under the passportutoken suffix.
	 */
	public void setPassportUtoken(Context ctx, String uid) {
		if(uid!=null && !uid.equals(""))
		{
			String uidString =LoginCrypt.DESEncrypt( "DES_KEY_PLACEHOLDER", uid);
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_PPUTOKEN, uidString).commit();
		}else
		{
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_PPUTOKEN, "").commit();
		}
	}
	// 获取uToken
	public String getPassportUtoken(Context ctx) {
		String uidString = "";
		if(getCurrentKey(ctx).equals(""))
			return uidString;
		uidString = PrefsHelper.getPreferences(ctx).getString(getCurrentKey(ctx)+SPKEY_PPUTOKEN, "");
		if(!uidString.equals(""))
			uidString = LoginCrypt.DESDecrypt("DES_KEY_PLACEHOLDER", uidString);
		return uidString;
	}
	
	/**
	 * Stored under current key + "PassportID". Null or empty input writes "", which getPassportId
	 * reports the same way as an entry that was never set.
	 */
	public void setPassportId(Context ctx, String uid) {
		if(uid!=null && !uid.equals(""))
		{
			String uidString =LoginCrypt.DESEncrypt( "DES_KEY_PLACEHOLDER", uid);
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_PASSPORTID, uidString).commit();
		}else
		{
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_PASSPORTID, "").commit();
		}
	}
	// 获取PassportUID
	public String getPassportId(Context ctx) {
		String uidString = "";
		if(getCurrentKey(ctx).equals(""))
			return uidString;

		uidString = PrefsHelper.getPreferences(ctx).getString(getCurrentKey(ctx)+SPKEY_PASSPORTID, "");
		if(!uidString.equals(""))
			uidString = LoginCrypt.DESDecrypt("DES_KEY_PLACEHOLDER", uidString);
		return uidString;
	}

	/**
	 * Kept apart from PassportID under its own suffix, so setting one leaves the other unchanged.
	 */
	public void setOldPassportId(Context ctx, String uid) {
		if(uid!=null && !uid.equals(""))
		{
			String uidString =LoginCrypt.DESEncrypt( "DES_KEY_PLACEHOLDER", uid);
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_OLDPASSPORTID, uidString).commit();
		}else
		{
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_OLDPASSPORTID, "").commit();
		}
	}

	// 获取OldPassportUID
	public String getOldPassportId(Context ctx) {
		String uidString ="";
		if(getCurrentKey(ctx).equals(""))
			return uidString;
		
		uidString = PrefsHelper.getPreferences(ctx).getString(getCurrentKey(ctx)+SPKEY_OLDPASSPORTID, "");
		if(!uidString.equals(""))
			uidString = LoginCrypt.DESDecrypt("DES_KEY_PLACEHOLDER", uidString);
		return uidString;
	}

	/**
	 * Clearing affects only the current account's OpenID entry; entries stored under other account
	 * prefixes are left as they are.
	 */
	public void setOpenID(Context ctx, String openID) {
		if(openID!=null && !openID.equals(""))
		{
			String uidString = LoginCrypt.DESEncrypt("DES_KEY_PLACEHOLDER", openID);
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_OPENID, uidString).commit();	
		}else
		{
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_OPENID, "").commit();	
		}
		
	}

	// 获取OpenID
	public String getOpenID(Context ctx) {
		String uidString = "";
		if(getCurrentKey(ctx).equals(""))
			return uidString;
		uidString = PrefsHelper.getPreferences(ctx).getString(getCurrentKey(ctx)+SPKEY_OPENID, "");
		if(!uidString.equals(""))
			uidString = LoginCrypt.DESDecrypt("DES_KEY_PLACEHOLDER", uidString);
		return uidString;
	}

	/**
	 * The flag is kept as an encrypted string, not a boolean. getIsBindingPassportId returns the
	 * decrypted string, or "" when the flag was cleared or no account is current.
	 */
	public void setIsBindingPassportId(Context ctx, String isbindingPassportID) {
		if(isbindingPassportID!=null && !isbindingPassportID.equals(""))
		{
			String uidString = LoginCrypt.DESEncrypt("DES_KEY_PLACEHOLDER", isbindingPassportID);
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_ISBINDINGPASSPORTID, uidString).commit();
		}else
		{
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_ISBINDINGPASSPORTID, "").commit();
		}
	}

	// 是否绑定
	public String getIsBindingPassportId(Context ctx) {
		String uidString = "";
		if(getCurrentKey(ctx).equals(""))
			return uidString;
		uidString = PrefsHelper.getPreferences(ctx).getString(getCurrentKey(ctx)+SPKEY_ISBINDINGPASSPORTID, "");
		if(!uidString.equals(""))
			uidString = LoginCrypt.DESDecrypt("DES_KEY_PLACEHOLDER", uidString);
		return uidString;
	}

	/**
	 * Returns the current account's decrypted lock pattern string, or "" when no current key is
	 * set or nothing was stored.
	 */
	public String getLockPatten(Context ctx) {
		
		String uidString = "";
		if(getCurrentKey(ctx).equals(""))
			return uidString;
		uidString = PrefsHelper.getPreferences(ctx).getString(getCurrentKey(ctx)+SPKEY_LOCKPATTEN, "");
		if(!uidString.equals(""))
			uidString = LoginCrypt.DESDecrypt("DES_KEY_PLACEHOLDER", uidString);
		return uidString;
	}

	/**
	 * Clearing writes "", which getLockPatten cannot tell apart from a pattern that was never set.
	 */
	public void setLockPatten(Context ctx, String lockPatten) {
		if(lockPatten!=null && !lockPatten.equals(""))
		{
			String uidString = LoginCrypt.DESEncrypt("DES_KEY_PLACEHOLDER", lockPatten);
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_LOCKPATTEN, uidString).commit();
		}else
		{
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_LOCKPATTEN, "").commit();
		}
	}

	// 获取用户登录名
	public String getUserName(Context ctx) {

		String uidString = "";
		if(getCurrentKey(ctx).equals(""))
			return uidString;
		uidString = PrefsHelper.getPreferences(ctx).getString(getCurrentKey(ctx)+SPKEY_USERNAME, "");
		if(!uidString.equals(""))
			uidString = LoginCrypt.DESDecrypt("DES_KEY_PLACEHOLDER", uidString);
		return uidString;
	}

	/**
	 * The user name is only a per-account value. Changing it does not change the current key, so
	 * the entry names used by other methods stay the same.
	 */
	public void setUserName(Context ctx, String uid) {
		if(uid!=null && !uid.equals(""))
		{
			String uidString = LoginCrypt.DESEncrypt("DES_KEY_PLACEHOLDER", uid);
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_USERNAME, uidString).commit();
		}else
		{
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_USERNAME, "").commit();
		}
	}

	// 获取用户昵称
	public String getNickName(Context ctx) {
		String uidString = "";
		if(getCurrentKey(ctx).equals(""))
			return uidString;
		uidString = PrefsHelper.getPreferences(ctx).getString(getCurrentKey(ctx)+SPKEY_NICKNAME, "");
		if(!uidString.equals(""))
			uidString = LoginCrypt.DESDecrypt("DES_KEY_PLACEHOLDER", uidString);
		return uidString;
	}

	/**
	 * Stored encrypted under current key + "NickName". Null or empty input clears the entry to "".
	 */
	public void setNickName(Context ctx, String uid) {
		if(uid!=null && !uid.equals(""))
		{
			String uidString = LoginCrypt.DESEncrypt("DES_KEY_PLACEHOLDER", uid);
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_NICKNAME, uidString).commit();
		}else
		{
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_NICKNAME, "").commit();
		}
	}

	// 获取客户号
	public String getCustomerNo(Context ctx) {
		
		String uidString = "";
		if(getCurrentKey(ctx).equals(""))
			return uidString;
		uidString = PrefsHelper.getPreferences(ctx).getString(getCurrentKey(ctx)+SPKEY_CUSTOMERNO, "");
		if(!uidString.equals(""))
			uidString = LoginCrypt.DESDecrypt("DES_KEY_PLACEHOLDER", uidString);
		return uidString;
	}

	/**
	 * Stored encrypted under current key + "CustomerNo". Null or empty input clears the entry to
	 * "".
	 */
	public void setCustomerNo(Context ctx, String uid) {
		if(uid!=null && !uid.equals(""))
		{
			String uidString = LoginCrypt.DESEncrypt("DES_KEY_PLACEHOLDER", uid);
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_CUSTOMERNO, uidString).commit();
		}else
		{
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_CUSTOMERNO, "").commit();
		}
	}

	// 获取Key
	public String getKey(Context ctx) {
		
		String uidString = "";
		if(getCurrentKey(ctx).equals(""))
			return uidString;
		uidString = PrefsHelper.getPreferences(ctx).getString(getCurrentKey(ctx)+SPKEY_KEY, "");
		if(!uidString.equals(""))
			uidString = LoginCrypt.DESDecrypt("DES_KEY_PLACEHOLDER", uidString);
		return uidString;
	}

	/**
	 * Has nothing to do with setCurrentKey: this writes a per-account "Key" entry and leaves the
	 * prefix used by other methods unchanged.
	 */
	public void setKey(Context ctx, String uid) {
		if(uid!=null && !uid.equals(""))
		{
			String uidString = LoginCrypt.DESEncrypt("DES_KEY_PLACEHOLDER", uid);
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_KEY, uidString).commit();
		}else
		{
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_KEY, "").commit();
		}
	}

	// 获取ID
	public String getID(Context ctx) {

		String uidString = "";
		if(getCurrentKey(ctx).equals(""))
			return uidString;
		uidString = PrefsHelper.getPreferences(ctx).getString(getCurrentKey(ctx)+SPKEY_ID, "");
		if(!uidString.equals(""))
			uidString = LoginCrypt.DESDecrypt("DES_KEY_PLACEHOLDER", uidString);
		return uidString;
	}

	/**
	 * Writes the per-account "ID" entry; like setKey, it does not touch the current key.
	 */
	public void setID(Context ctx, String uid) {
		if(uid!=null && !uid.equals(""))
		{
			String uidString = LoginCrypt.DESEncrypt("DES_KEY_PLACEHOLDER", uid);
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_ID, uidString).commit();
		}else
		{
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_ID, "").commit();
		}
	}

	// 获取身份证号
	public String getCertificateNo(Context ctx) {

		
		String uidString = "";
		if(getCurrentKey(ctx).equals(""))
			return uidString;
		uidString = PrefsHelper.getPreferences(ctx).getString(getCurrentKey(ctx)+SPKEY_CERTIFICATENO, "");
		if(!uidString.equals(""))
			uidString = LoginCrypt.DESDecrypt("DES_KEY_PLACEHOLDER", uidString);
		return uidString;
	}

	/**
	 * Stored encrypted under current key + "CertificateNo". Null or empty input clears the entry
	 * to "".
	 */
	public void setCertificateNo(Context ctx, String uid) {
		if(uid!=null && !uid.equals(""))
		{
			String uidString = LoginCrypt.DESEncrypt("DES_KEY_PLACEHOLDER", uid);
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_CERTIFICATENO, uidString).commit();
		}else
		{
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_CERTIFICATENO, "").commit();
		}
	}

	// 手机号
	public String getMobilePhone(Context ctx) {

		String uidString = "";
		if(getCurrentKey(ctx).equals(""))
			return uidString;
		uidString = PrefsHelper.getPreferences(ctx).getString(getCurrentKey(ctx)+SPKEY_MOBILEPHONE, "");
		if(!uidString.equals(""))
			uidString = LoginCrypt.DESDecrypt("DES_KEY_PLACEHOLDER", uidString);
		return uidString;
	}

	/**
	 * Stored encrypted under current key + "mobilePhone". Null or empty input clears the entry to
	 * "".
	 */
	public void setMobilePhone(Context ctx, String uid) {
		if(uid!=null && !uid.equals(""))
		{
			String uidString = LoginCrypt.DESEncrypt("DES_KEY_PLACEHOLDER", uid);
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_MOBILEPHONE, uidString).commit();
		}else
		{
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_MOBILEPHONE, "").commit();
		}
	}

	// 获取用户Zone
	public String getZone(Context ctx) {
		
		String uidString = "";
		if(getCurrentKey(ctx).equals(""))
			return uidString;
		uidString = PrefsHelper.getPreferences(ctx).getString(getCurrentKey(ctx)+SPKEY_USERZONE, "");
		if(!uidString.equals(""))
			uidString = LoginCrypt.DESDecrypt("DES_KEY_PLACEHOLDER", uidString);
		return uidString;
	}

	/**
	 * The suffix constant is SPKEY_USERZONE, so the entry name is current key + "Zone".
	 */
	public void setZone(Context ctx, String uid) {
		if(uid!=null && !uid.equals(""))
		{
			String uidString = LoginCrypt.DESEncrypt("DES_KEY_PLACEHOLDER", uid);
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_USERZONE, uidString).commit();
		}else
		{
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_USERZONE, "").commit();
		}
	}

	public String getRiskName(Context ctx) {
		
		String uidString = "";
		if(getCurrentKey(ctx).equals(""))
			return uidString;
		uidString = PrefsHelper.getPreferences(ctx).getString(getCurrentKey(ctx)+SPKEY_RISK_NAME, "");
		if(!uidString.equals(""))
			uidString = LoginCrypt.DESDecrypt("DES_KEY_PLACEHOLDER", uidString);
		return uidString;
	}

	/**
	 * Stored encrypted under current key + "RiskName". Null or empty input clears the entry to "".
	 */
	public void setRiskName(Context ctx, String token) {
		if(token!=null && !token.equals(""))
		{
			String uidString = LoginCrypt.DESEncrypt("DES_KEY_PLACEHOLDER", token);
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_RISK_NAME, uidString).commit();
		}else
		{
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_RISK_NAME, "").commit();
		}
	}
	/**
	 * Global, not per-account: it reads the bare ctoken entry even when no current key is set, and
	 * returns DEFAULTCTOKEN instead of "" when that entry is empty.
	 */
	public String getcToken(Context ctx) {
		
		String uidString = PrefsHelper.getPreferences(ctx).getString(SPKEY_CTOKEN, "");
		if(!uidString.equals(""))
			uidString = LoginCrypt.DESDecrypt("DES_KEY_PLACEHOLDER", uidString);
		else
			uidString = DEFAULTCTOKEN;
		return uidString;
	}

	/**
	 * Clearing stores "", which makes getcToken fall back to DEFAULTCTOKEN.
	 */
	public void setcToken(Context ctx, String token) {
		if(token!=null && !token.equals(""))
		{
			String uidString = LoginCrypt.DESEncrypt("DES_KEY_PLACEHOLDER", token);
			PrefsHelper.getPreferences(ctx).edit().putString(SPKEY_CTOKEN, uidString).commit();
		}else
		{
			PrefsHelper.getPreferences(ctx).edit().putString(SPKEY_CTOKEN, "").commit();
		}
	}

	/**
	 * Global like getcToken, but a missing utoken comes back as "" with no default.
	 */
	public String getuToken(Context ctx) {

		String uidString = PrefsHelper.getPreferences(ctx).getString(SPKEY_UTOKEN, "");
		if(!uidString.equals(""))
			uidString = LoginCrypt.DESDecrypt("DES_KEY_PLACEHOLDER", uidString);
	
		return uidString;
	}

	/**
	 * Writes the shared utoken entry, which all accounts read.
	 */
	public void setuToken(Context ctx, String token) {
		if(token!=null && !token.equals(""))
		{
			String uidString = LoginCrypt.DESEncrypt("DES_KEY_PLACEHOLDER", token);
			PrefsHelper.getPreferences(ctx).edit().putString(SPKEY_UTOKEN, uidString).commit();
		}else
		{
			PrefsHelper.getPreferences(ctx).edit().putString(SPKEY_UTOKEN, "").commit();
		}
	}

	/**
	 * Returns "" when no current key is set; otherwise returns the decrypted per-account
	 * mLoginName entry.
	 */
	public String getmLoginName(Context ctx) {
		
		String uidString = "";
		if(getCurrentKey(ctx).equals(""))
			return uidString;
		uidString = PrefsHelper.getPreferences(ctx).getString(getCurrentKey(ctx)+SPKEY_MLOGINNAME, "");
		if(!uidString.equals(""))
			uidString = LoginCrypt.DESDecrypt("DES_KEY_PLACEHOLDER", uidString);
		return uidString;
	}

	/**
	 * Stores the given value encrypted under current key + "mLoginName". Null or empty input
	 * clears the entry to "".
	 */
	public void setmLoginName(Context ctx, String md5Token) {
		if(md5Token!=null && !md5Token.equals(""))
		{
			String uidString = LoginCrypt.DESEncrypt("DES_KEY_PLACEHOLDER", md5Token);
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_MLOGINNAME, uidString).commit();
		}else
		{
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_MLOGINNAME, "").commit();
		}
	}

	/**
	 * Differs from the other setters in three ways: the value is logged through DebugLogger.info,
	 * it is stored unencrypted, and null or empty input writes nothing, so any earlier time is
	 * kept.
	 */
	public void setCaifubiTime(Context ctx, String time) {
		DebugLogger.info("time",time);
		if(time!=null && !time.equals(""))
		{
			// The prefix comes from getCurrentKey, so the time is kept per account.
			PrefsHelper.getPreferences(ctx).edit().putString(getCurrentKey(ctx)+SPKEY_CAIFUBITIME, time).commit();
		}
	}
	// 获取CaifubiTime
	public String getCaifubiTime(Context ctx) {
		
		// Returns the stored string without decrypting it, to match the plain write in
		// setCaifubiTime. Returns "" when no account is current or no time has been stored.
		String uidString = "";
		if(getCurrentKey(ctx).equals(""))
			return uidString;
		uidString = PrefsHelper.getPreferences(ctx).getString(getCurrentKey(ctx)+SPKEY_CAIFUBITIME, "");
		return uidString;
	}
}

// Stand-in for the app's backend: the trade account service, login and passwords (tests only).
package com.elveza.android.stub;

import com.elveza.android.fund.util.Md5Digest;
import com.elveza.android.util.ndk.crypt.LoginCrypt;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static com.elveza.android.stub.ConfigHandler.map;
import static com.elveza.android.stub.TradeHandler.failure;
import static com.elveza.android.stub.TradeHandler.success;

/**
 * The account service under /User/home/ of the saved trade base address: login
 * (LoginCheckForMobile) against the accounts held here, a wrong password refused; password change,
 * password checks and the CToken. An account logs in by its ID number, its customer number or its
 * mobile number. The app sends the trade password as its MD5 hex, and a new password DES-encrypted
 * (LoginCrypt, key "DES_KEY_PLACEHOLDER"); the accounts keep the MD5 of their password.
 */
public class AccountHandler {
    /** The key FundModifyPasswordActivity encrypts the new password with. */
    static final String DES_KEY = "DES_KEY_PLACEHOLDER";

    /** One trade account. */
    public static class Account {
        public final String customerNo, name, certificateNo, mobile;
        public String riskName = "稳健型";
        public String passwordMd5;
        public String cToken = "", uToken = "";
        public int failures;

        Account(String customerNo, String name, String certificateNo, String mobile, String password) {
            this.customerNo = customerNo;
            this.name = name;
            this.certificateNo = certificateNo;
            this.mobile = mobile;
            this.passwordMd5 = Md5Digest.md5Hex(password);
        }

        boolean answersTo(String loginName) {
            return customerNo.equals(loginName) || certificateNo.equalsIgnoreCase(loginName) || mobile.equals(loginName);
        }
    }

    /** The accounts that exist from the start: ID 110101199001011234, mobile 13800000001, password a1234567. */
    public final List<Account> accounts = new ArrayList<>();

    public AccountHandler(StubServer server) {
        accounts.add(new Account("100001", "张三", "110101199001011234", "13800000001", "a1234567"));
        accounts.add(new Account("100002", "李四", "310101198502025678", "13800000002", "b7654321"));
        server.on("/User/home/LoginCheckForMobile", this::login);
        server.on("/User/home/ChangePassword", this::changePassword);
        server.on("/User/home/VerifyPassword", this::verifyPassword);
        server.on("/User/home/VerifyPasswordExt", this::verifyPassword);
        server.on("/User/home/GetCToken", this::cToken);
    }

    public synchronized Account account(String customerNo) {
        for (Account a : accounts) {
            if (a.customerNo.equals(customerNo)) {
                return a;
            }
        }
        return null;
    }

    /** The account that the request's customer number (CustomerNo or Uid) names, if its token is current. */
    Account caller(StubRequest request) {
        Account a = account(request.param("CustomerNo", request.param("Uid", "")));
        String uToken = request.param("uToken");
        if (a != null && uToken != null && !uToken.isEmpty() && !uToken.equals(a.uToken)) {
            return null;
        }
        return a;
    }

    synchronized String login(StubRequest request) {
        String loginName = request.param("LoginName", "");
        String password = request.param("Password", "");
        if (loginName.isEmpty() || password.isEmpty()) {
            return failure(1, "请输入账号和交易密码");
        }
        Account found = null;
        for (Account a : accounts) {
            if (a.answersTo(loginName)) {
                found = a;
            }
        }
        if (found == null) {
            return failure(2, "账号不存在");
        }
        if (!found.passwordMd5.equalsIgnoreCase(password)) {
            found.failures++;
            return failure(3, "交易密码错误，您还可以尝试" + Math.max(0, 5 - found.failures) + "次");
        }
        found.failures = 0;
        found.cToken = UUID.randomUUID().toString().replace("-", "");
        found.uToken = UUID.randomUUID().toString().replace("-", "");
        return success(map("CustomerNo", found.customerNo, "CustomerName", found.name,
                "CertificateNo", found.certificateNo, "MobilePhone", found.mobile, "RiskName", found.riskName,
                "CToken", found.cToken, "UToken", found.uToken));
    }

    synchronized String changePassword(StubRequest request) {
        Account a = caller(request);
        if (a == null) {
            return failure(4, "请重新登录");
        }
        if (!a.passwordMd5.equalsIgnoreCase(request.param("OldPassword", ""))) {
            return failure(3, "当前密码错误");
        }
        String newPassword = LoginCrypt.DESDecrypt(DES_KEY, request.param("NewPassword", ""));
        if (newPassword.isEmpty()) {
            return failure(5, "新密码无效");
        }
        a.passwordMd5 = Md5Digest.md5Hex(newPassword);
        return success(true);
    }

    synchronized String verifyPassword(StubRequest request) {
        Account a = caller(request);
        if (a == null) {
            return failure(4, "请重新登录");
        }
        if (!a.passwordMd5.equalsIgnoreCase(request.param("Pwd", ""))) {
            return failure(3, "交易密码错误");
        }
        return success(true);
    }

    synchronized String cToken(StubRequest request) {
        Account a = caller(request);
        String token = UUID.randomUUID().toString().replace("-", "");
        if (a != null) {
            a.cToken = token;
        }
        return success(token);
    }
}

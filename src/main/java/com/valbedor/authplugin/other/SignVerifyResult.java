package com.valbedor.authplugin.other;

/**
 * The answer of one request: its respCode ("0000" is success) and respDesc. Made empty (no code)
 * for a response whose signature does not check.
 */
public class SignVerifyResult {
    final EmptyResponse owner;
    private String code;
    private String message;

    public SignVerifyResult(EmptyResponse response) {
        owner = response;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

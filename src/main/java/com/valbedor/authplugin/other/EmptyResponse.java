package com.valbedor.authplugin.other;

/**
 * 空的对象
 */
public class EmptyResponse {
}

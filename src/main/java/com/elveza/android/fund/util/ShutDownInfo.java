/*
 * Result of getShutDownInfo: a shut-down flag and a message, both set directly by the manager.
 */
package com.elveza.android.fund.util;

/**
 * 关闭应用的信息类
 */
public class ShutDownInfo
{
    final GlobalConfigManager owner;
    boolean shutDown;
    String shutDownMessage;

    public ShutDownInfo(GlobalConfigManager owner)
    {
        this.owner = owner;
    }

    public boolean isShutDown()
    {
        return shutDown;
    }

    public String getShutDownMessage()
    {
        // An empty or null message is replaced by the fixed default text and stored, so later
        // calls return that same text.
        if (TextFormatUtil.isEmptyValue(shutDownMessage))
        {
            shutDownMessage = "手动停库测试";
        }
        return shutDownMessage;
    }
}

// Stand-in for the AnyChat video-chat SDK's AnyChatBaseEvent: the connection, login, room and
// link events the SDK reports to the screen that registered itself.
package com.soltetra.anychat;

public interface AnyChatBaseEvent {
    void OnAnyChatConnectMessage(boolean bSuccess);

    void OnAnyChatLoginMessage(int dwUserId, int dwErrorCode);

    void OnAnyChatEnterRoomMessage(int dwRoomId, int dwErrorCode);

    void OnAnyChatOnlineUserMessage(int dwUserNum, int dwRoomId);

    void OnAnyChatUserAtRoomMessage(int dwUserId, boolean bEnterRoom);

    void OnAnyChatLinkCloseMessage(int dwErrorCode);
}
